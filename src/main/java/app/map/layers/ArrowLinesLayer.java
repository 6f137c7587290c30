/*
 * Loads the current team's arrows and emits one open polyline per arrow, 2 wide, in the arrow's
 * own colour at full opacity. Stored Mercator positions are converted to longitude/latitude points
 * first. Unlike borders and circles, the line is not closed back to its start.
 */
package app.map.layers;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHArrow;
import com.application.hunting.dao.EHArrowDao;
import com.application.hunting.dao.EHLinePosition;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

import app.hunting.dbupdate.AnimalRepository;
import map.MapHelper;

/**
 * Shafts of the current team's arrows, from the first to the last point; ArrowHeadsLayer draws the
 * heads.
 */
public final class ArrowLinesLayer extends LineLayer {

    public ArrowLinesLayer(MapboxMap mapboxMap, String sourceId, String layerId) {
        super(mapboxMap, sourceId, layerId);
    }

    @Override
    public final List createFeatures() {
        final List<EHArrow> shapes = AnimalRepository.getDaoSession().getEHArrowDao().queryBuilder()
                .where(EHArrowDao.Properties.TeamId.eq((long) AppPreferences.getTeamId())).list();
        final ArrayList result = new ArrayList();
        for (EHArrow shape : shapes) {
            final List<EHLinePosition> positions = shape.getPositions();
            // An arrow with no stored positions gets no shaft.
            if (positions == null) {
                continue;
            }
            // Positions are stored in Web Mercator metres, latitude first.
            final ArrayList<Point> points = new ArrayList<>();
            for (EHLinePosition position : positions) {
                points.add(MapHelper.mercatorToPoint(position.getLatitude(), position.getLongitude()));
            }
            // A line needs at least two points.
            if (points.size() > 1) {
                // An arrow with a single position gets neither a shaft here nor a head in
                // ArrowHeadsLayer.
                result.add(LineLayer.createLine(points, 2d, ColorUtils.formatColor(shape.getColor()), 1.0f));
            }
        }
        return result;
    }
}
