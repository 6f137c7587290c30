/*
 * Base map fragment that inflates the map layout and saves the camera center and zoom into the
 * instance-state bundle. On recreation it loads the stored map style URL and hands the saved
 * center and zoom to StyleLoadedCameraListener. That listener subscribes to map-idle events and
 * keeps the subscription in idleCancelable, which onDestroyView cancels. mapReadySubject is the
 * shared channel through which the listeners publish the MapboxMap once a style has loaded and on
 * idle.
 */
package app.hunting.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.application.hunting.R;
import com.application.hunting.network.model.map.MapConfig;
import com.application.hunting.network.model.map.MapRepository;
import com.mapbox.common.Cancelable;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraState;
import com.mapbox.maps.MapView;
import copyright.MapReadySubject;
import eh.StringUtils;

/**
 * Base fragment for creating and restoring map view state.
 */
public class MapBaseFragment extends Fragment {
    public static final int DEFAULT_STATE = 0;
    public final MapRepository mapCache = new MapRepository();
    public MapView mapView;
    /**
     * Set by StyleLoadedCameraListener when it subscribes to map-idle events, and null until a
     * style has loaded through restoreCamera.
     */
    public Cancelable idleCancelable;
    /**
     * Listeners push the current MapboxMap onto its subject after a style load and on map-idle
     * events.
     */
    public final MapReadySubject mapReadySubject = new MapReadySubject();

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hunting_map, container, false);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mapView = view.findViewById(R.id.map_view);
        // mapView must be assigned before restoreCamera runs, because restoreCamera uses it to
        // load the style.
        restoreCamera(savedInstanceState);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On recreation the camera is restored here as well, but only when a stored map config has
        // style URLs. With no saved state nothing happens.
        if (savedInstanceState != null) {
            MapConfig config = MapRepository.loadMapConfig();
            if (config != null && config.hasStyleUrls()) {
                restoreCamera(savedInstanceState);
            }
        }
    }

    /**
     * Reads the three doubles that onSaveInstanceState wrote. A missing key yields 0.0, so a
     * bundle without them gives center (0, 0) at zoom 0. The camera moves only after the style at
     * the stored map URL has loaded, and nothing happens when that URL is empty.
     */
    public final void restoreCamera(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            double longitude = savedInstanceState.getDouble("MAP_TARGET_LONGITUDE_KEY");
            double latitude = savedInstanceState.getDouble("MAP_TARGET_LATITUDE_KEY");
            double zoom = savedInstanceState.getDouble("MAP_ZOOM_KEY");
            Point point = Point.fromLngLat(longitude, latitude);
            String url = MapRepository.getMapUrl();
            if (!StringUtils.isEmpty(url)) {
                mapView.getMapboxMap().loadStyle(url, new StyleLoadedCameraListener(this, point, zoom));
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // idleCancelable is set only once a style has loaded, so it can still be null when the
        // view is destroyed.
        if (mapView != null && idleCancelable != null) {
            idleCancelable.cancel();
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // Center and zoom are stored under the same keys that restoreCamera reads back.
        CameraState cameraState = mapView.getMapboxMap().getCameraState();
        outState.putDouble("MAP_TARGET_LATITUDE_KEY", cameraState.getCenter().latitude());
        outState.putDouble("MAP_TARGET_LONGITUDE_KEY", cameraState.getCenter().longitude());
        outState.putDouble("MAP_ZOOM_KEY", cameraState.getZoom());
    }
}
