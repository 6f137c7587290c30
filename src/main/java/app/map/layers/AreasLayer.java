/*
 * Loads the current team's areas from the local database and builds one GeoJSON polygon feature
 * for each. Stored Mercator positions are converted to longitude/latitude points and the ring is
 * closed. Each feature carries its fill colour, a shared black outline colour and opacity 0.2 as
 * properties, for the fill layer to read. Areas with fewer than three positions are skipped.
 */
package app.map.layers;

import android.text.TextUtils;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHArea;
import com.application.hunting.dao.EHAreaDao;
import com.application.hunting.dao.EHLinePosition;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.hunting.dbupdate.AnimalRepository;
import map.MapConstants;
import map.MapHelper;

/**
 * One filled polygon per area of the current team, with colours and opacity stored as feature
 * properties. The fill layer itself is installed by the map fragment.
 */
public final class AreasLayer extends FeatureLayer {

    public AreasLayer(MapboxMap mapboxMap, String sourceId, String layerId) {
        super(mapboxMap, sourceId, layerId);
    }

    @Override
    public final List createFeatures() {
        // The team id from preferences is widened to long to match the TeamId column in the query.
        final List<EHArea> areas = AnimalRepository.getDaoSession().getEHAreaDao().queryBuilder()
                .where(EHAreaDao.Properties.TeamId.eq((long) AppPreferences.getTeamId())).list();
        // Every area gets the same outline colour, so it is computed once before the loop.
        final String outlineColor = ColorUtils.toCssColor(MapConstants.BLACK_COLOR);
        final List<Feature> features = new ArrayList<>();
        for (EHArea area : areas) {
            final List<EHLinePosition> positions = area.getPositions();
            // A polygon needs at least three corners.
            if (positions == null || positions.size() < 3) {
                continue;
            }
            // Positions are stored in Web Mercator metres, latitude first. The ring is closed.
            final List<Point> ring = new ArrayList<>();
            for (EHLinePosition position : positions) {
                ring.add(MapHelper.mercatorToPoint(position.getLatitude(), position.getLongitude()));
            }
            // A GeoJSON linear ring must end on its first position. Three stored corners become
            // four ring points.
            ring.add(ring.get(0));
            final Feature feature = Feature.fromGeometry(Polygon.fromLngLats(Collections.singletonList(ring)));
            // When formatColor gives an empty string, no fill-color property is added and the
            // layer decides the fill.
            final String color = ColorUtils.formatColor(area.getColor());
            if (!TextUtils.isEmpty(outlineColor)) {
                feature.addStringProperty("fill-outline-color", outlineColor);
            }
            if (!TextUtils.isEmpty(color)) {
                feature.addStringProperty("fill-color", color);
            }
            // Opacity is fixed at 0.2 for every area, whatever its colour.
            feature.addNumberProperty("fill-opacity", 0.2f);
            features.add(feature);
        }
        return features;
    }
}
