/*
 * Loads every border from AnimalRepository.getBorders, with no team filter in this call. Each
 * border's Mercator positions are converted to points, and outlines with three or more points are
 * closed. Each border becomes one black line, 2 wide.
 */
package app.map.layers;

import com.application.hunting.dao.EHBorder;
import com.application.hunting.dao.EHLinePosition;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import java.util.ArrayList;
import java.util.List;

import app.hunting.dbupdate.AnimalRepository;
import map.MapConstants;
import map.MapHelper;

/**
 * Black outlines of the hunting ground borders.
 */
public final class BordersLayer extends LineLayer {

    public BordersLayer(MapboxMap mapboxMap, String sourceId, String layerId) {
        super(mapboxMap, sourceId, layerId);
    }

    @Override
    public final List createFeatures() {
        final List<EHBorder> borders = AnimalRepository.getBorders();
        // One colour is shared by all borders, so it is computed once.
        final String color = ColorUtils.toCssColor(MapConstants.BLACK_COLOR);
        final ArrayList result = new ArrayList();
        for (EHBorder border : borders) {
            final List<EHLinePosition> positions = border.getPositions();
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
            if (points.size() > 1) {
                // A border with a single point is dropped.
                result.add(LineLayer.createLine(points, 2d, color, 1.0f));
            }
        }
        return result;
    }
}
