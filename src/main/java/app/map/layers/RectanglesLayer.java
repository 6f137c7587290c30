/*
 * Produces outline features for the current team's rectangles. createFeatures queries the team's
 * rectangles, converts each stored position to a map point and closes the ring. It passes the
 * result to LineLayer.createLine with a fixed width and opacity and the rectangle's formatted
 * colour.
 */
package app.map.layers;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHRectangle;
import com.application.hunting.dao.EHRectangleDao;
import com.application.hunting.dao.EHLinePosition;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

import app.hunting.dbupdate.AnimalRepository;
import map.MapHelper;

/**
 * Outlines of the current team's rectangles, in each rectangle's colour.
 */
public final class RectanglesLayer extends LineLayer {

    public RectanglesLayer(MapboxMap mapboxMap, String sourceId, String layerId) {
        super(mapboxMap, sourceId, layerId);
    }

    @Override
    public final List createFeatures() {
        final List<EHRectangle> shapes = AnimalRepository.getDaoSession().getEHRectangleDao().queryBuilder()
                .where(EHRectangleDao.Properties.TeamId.eq((long) AppPreferences.getTeamId())).list();
        final ArrayList result = new ArrayList();
        for (EHRectangle shape : shapes) {
            final List<EHLinePosition> positions = shape.getPositions();
            // A rectangle with no position list yields no feature.
            if (positions == null) {
                continue;
            }
            // Positions are stored in Web Mercator metres, latitude first.
            final ArrayList<Point> points = new ArrayList<>();
            for (EHLinePosition position : positions) {
                points.add(MapHelper.mercatorToPoint(position.getLatitude(), position.getLongitude()));
            }
            // The outline is closed back to its first corner.
            if (points.size() > 2) {
                points.add(points.get(0));
            }
            // A line needs at least two points.
            if (points.size() > 1) {
                // Width 2 and opacity 1 are fixed. An empty formatted colour leaves line-color
                // unset, per setLineProperties.
                result.add(LineLayer.createLine(points, 2d, ColorUtils.formatColor(shape.getColor()), 1.0f));
            }
        }
        return result;
    }
}
