/*
 * Lists stored hunt report items as map markers, filtered by two display preferences. createSource
 * sets up a symbol layer whose clicks go to a HuntReportClickHandler bound to this layer. It uses
 * bottom-anchored icons, overlapping icons and text, and an 11 pt text size. getItems reads every
 * report item and keeps shot and not-found game items only when shot games are shown. Observed
 * items are kept only when observations are shown. Each kept item's string coordinates go through
 * MapHelper.mercatorToPoint.
 */
package app.map.layers;

import android.content.SharedPreferences;

import app.hunting.dbupdate.AnimalRepository;
import app.hunting.map.HuntingMapFragment;
import app.map.markers2.HuntItemMarker;
import app.map.markers2.MapLayerBuilder;
import app.map.markers2.MapLayerState;
import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHMapHuntReportItem;
import com.application.hunting.team.reports.helpers.HuntingReportHelper;
import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapView;
import map.MapConstants;
import map.MapHelper;
import map.MapResources;
import mapstyle.IconAnchor;

import java.util.ArrayList;
import java.util.List;

public final class HuntReportLayer extends InfoWindowLayerBase {

    public HuntReportLayer(HuntingMapFragment hostFragment, MapView mapView,
                           String sourceId, String layerId) {
        super(hostFragment, mapView, sourceId, layerId);
    }

    @Override
    public final MapLayerState createSource() {
        final HuntReportClickHandler clickHandler = new HuntReportClickHandler(this);
        final MapLayerBuilder builder = new MapLayerBuilder(mapboxMap, sourceId, layerId, clickHandler);
        builder.filter = "BASE_3_LAYER";
        builder.paint = MapConstants.DEFAULT_CONVERTER.getScales();
        builder.sizeScales = MapConstants.DEFAULT_CODEC.getScales();
        builder.textScale = getTextScale();
        builder.anchor = IconAnchor.BOTTOM;
        builder.overlapIcon = Boolean.TRUE;
        // The font family comes from the first entry of MapResources.values. That entry must exist
        // and must be a Value, or the cast or get throws.
        builder.fontFamily = ((Value) MapResources.values.get(0)).toString();
        builder.textSize = 11f;
        builder.overlapText = Boolean.TRUE;
        return builder.build();
    }

    @Override
    public final ArrayList getItems() {
        // All stored report items are loaded with no query filter; filtering happens in the loop.
        List<EHMapHuntReportItem> itemList = AnimalRepository.getDaoSession()
                .getEHMapHuntReportItemDao().queryBuilder().list();
        ArrayList<HuntItemMarker> result = new ArrayList<>();

        final SharedPreferences prefs = AppPreferences.prefs;
        // Both preferences are on by default.
        boolean showObservations = prefs.getBoolean("observationsPref", true);
        boolean showShotGames = prefs.getBoolean("shotGamesPref", true);

        for (EHMapHuntReportItem item : itemList) {
            final HuntingReportHelper.ReportItemType itemType = item.getItemType();
            // Shot items and not-found game items share the shot games flag. Observations have
            // their own flag, and items of any other type never get a marker.
            if ((itemType == HuntingReportHelper.ReportItemType.HUNT_ITEM_NOT_FOUND_GAME
                    || itemType == HuntingReportHelper.ReportItemType.HUNT_ITEM_SHOT) && showShotGames) {
                final HuntItemMarker marker = new HuntItemMarker();
                marker.item = item;
                // Parsing throws on a null or non-numeric coordinate string, which stops the whole
                // list from being built.
                marker.point = MapHelper.mercatorToPoint(
                        Double.parseDouble(item.getLat()),
                        Double.parseDouble(item.getLon()));
                marker.size = null;
                result.add(marker);
            } else if (itemType == HuntingReportHelper.ReportItemType.HUNT_ITEM_OBSERVED && showObservations) {
                final HuntItemMarker marker = new HuntItemMarker();
                marker.item = item;
                marker.point = MapHelper.mercatorToPoint(
                        Double.parseDouble(item.getLat()),
                        Double.parseDouble(item.getLon()));
                marker.size = null;
                result.add(marker);
            }
        }
        return result;
    }


}
