/*
 * Builds pulsing icon features for hunt report items of the not-found-game type, when the shot
 * games preference is on. createFeatures clears and refills the inherited features list from every
 * stored report item and returns it. getSource wraps the inherited markers in a red pulse
 * animation.
 */
package app.map.layers;

import app.hunting.dbupdate.AnimalRepository;
import app.map.markers.PulseAnimator;
import app.map.markers.RedPulseFrames;
import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHMapHuntReportItem;
import com.application.hunting.team.reports.helpers.HuntingReportHelper;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;
import map.MapHelper;

import java.util.List;

public final class HuntGameFeatureSource extends StyleHolder {

    public HuntGameFeatureSource(MapboxMap map, String source, String layer) {
        super(map, source, layer);
    }

    @Override
    public final List createFeatures() {
        features.clear();
        // With the preference off, the cleared list comes back empty. The preference is on by
        // default.
        final boolean showGames = AppPreferences.prefs.getBoolean("shotGamesPref", true);
        if (showGames) {
            final List<EHMapHuntReportItem> items = AnimalRepository.getDaoSession()
                .getEHMapHuntReportItemDao().queryBuilder().list();

            for (EHMapHuntReportItem item : items) {
                // Only items of type HUNT_ITEM_NOT_FOUND_GAME become features; all other report
                // types are ignored here.
                if (item.getItemType() == HuntingReportHelper.ReportItemType.HUNT_ITEM_NOT_FOUND_GAME) {
                    // Latitude and longitude are stored as strings. A non-numeric value throws
                    // NumberFormatException, and a null one throws NullPointerException.
                    final Point p = MapHelper.mercatorToPoint(Double.parseDouble(item.getLat()), Double.parseDouble(item.getLon()));
                    // iconImage must be set on the holder before this call; otherwise the first
                    // matching item throws.
                    if (p == null || iconImage == null) {
                        throw new IllegalArgumentException("Arguments 'latLng' and 'iconImage' can not be null");
                    }
                    Feature feature = Feature.fromGeometry(Point.fromLngLat(p.longitude(), p.latitude()));
                    feature.addStringProperty("icon-image", iconImage);
                    features.add(feature);
                }
            }
        }
        return features;
    }

    @Override
    public final PulseAnimator getSource() {
        // A new animator is created on every call.
        return new RedPulseFrames(markers);
    }
}
