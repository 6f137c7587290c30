package app.selteria;

import androidx.annotation.NonNull;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.CoordinateBounds;
import com.mapbox.maps.EdgeInsets;
import com.mapbox.maps.GlyphsRasterizationMode;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.OfflineRegionGeometryDefinition;
import com.mapbox.maps.ScreenCoordinate;
import com.mapbox.maps.Style;

import app.hunting.presenters.DogMenuOpener;
import map.MapHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * After a map style loads, starts an offline download for one hunting ground. It fits a camera to
 * the ground's bounding box to choose the minimum zoom, then builds a polygon region from the
 * ground's coordinates. The region spans that zoom up to two levels higher, is capped at 22, and
 * is created through the offline manager's region manager with a DownloadStartCallback. Without
 * bounds the minimum zoom stays 0; without a coordinate list nothing is created.
 */
public final class OfflineRegionStyleLoader implements Style.OnStyleLoaded
{
	public final SelteRiaPresenter presenter;
	public final HuntingGroundItem item;

	public OfflineRegionStyleLoader(@NonNull SelteRiaPresenter presenter, @NonNull HuntingGroundItem item)
	{
		this.presenter = presenter;
		this.item = item;
	}

	@Override
	public final void onStyleLoaded(@NonNull Style style)
	{
		SelteRiaPresenter presenter = this.presenter;
		presenter.getClass();
		HuntingGroundItem item = this.item;
		CoordinateBounds bounds = item.getBounds();
		// Kept at 0 when the item has no bounds, so such a region starts at the widest zoom.
		int zoom = 0;

		if (bounds != null)
		{
			MapboxMap map = presenter.map;
			List paddingIds = MapHelper.viewIds;
			int i = 10;
			EdgeInsets padding = new EdgeInsets(i, i, i, i);
			ArrayList<Point> list = new ArrayList<>();
			// The four corners, NW, NE, SE and SW, form the box the camera must fit on screen.
			list.add(Point.fromLngLat(bounds.west(), bounds.north()));
			list.add(Point.fromLngLat(bounds.east(), bounds.north()));
			list.add(Point.fromLngLat(bounds.east(), bounds.south()));
			list.add(Point.fromLngLat(bounds.west(), bounds.south()));
			// The camera is anchored at the screen pixel of the box's center.
			ScreenCoordinate screenCoordinate = map.pixelForCoordinate(bounds.center());
			// The fit keeps 10 pixels of padding on each side and allows at most zoom 22; the
			// fitted zoom becomes the region's minimum zoom.
			CameraOptions cameraOptions = map.cameraForCoordinates(list, map.getStyleDefaultCamera(), padding, 22.0, screenCoordinate);

			if (cameraOptions.getZoom() != null)
			{
				zoom = cameraOptions.getZoom().intValue();
			}
			else
			{
				// When the fit yields no zoom, 14 is used as the minimum.
				zoom = 14;
			}
		}

		OfflineMapManager offlineRegionManager = presenter.offlineRegionManager;
		String styleUri = style.getStyleURI();
		DogMenuOpener listener = presenter.downloadListener;
		offlineRegionManager.getClass();

		// Checked only after the camera work, so a ground with bounds but no coordinate list still
		// downloads nothing.
		if (item.getLatLngList() == null)
		{
			return;
		}

		// Example: a fitted zoom of 12.7 truncates to 12, giving levels 12 to 14; a fitted 21
		// gives 23, which the cap below lowers to 22.
		int maxZoom = zoom + 2;

		if (maxZoom > 22)
		{
			maxZoom = 22;
		}

		// The pixel ratio is the screen density, so stored tiles match the display, and ideograph
		// glyphs are set to be rasterized on the device.
		OfflineRegionGeometryDefinition definition =
			new OfflineRegionGeometryDefinition.Builder().geometry(Polygon.fromLngLats(Collections.singletonList(item.getLatLngList()))).
				minZoom(zoom).maxZoom(maxZoom).styleURL(styleUri).
					pixelRatio(EasyhuntApp.appContext.getResources().getDisplayMetrics().density).
						glyphsRasterizationMode(GlyphsRasterizationMode.IDEOGRAPHS_RASTERIZED_LOCALLY).build();
		// The creation result goes to DownloadStartCallback together with the manager, the item
		// and the presenter's shared download listener.
		offlineRegionManager.regionManager.
			createOfflineRegion(definition, new DownloadStartCallback(offlineRegionManager, item, listener));
	}
}
