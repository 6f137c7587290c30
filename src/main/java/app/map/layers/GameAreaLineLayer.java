/*
 * Turns the game areas from the repository into outline features for a line layer. Each polygon of
 * an area becomes its own MultiLineString whose lines are that polygon's rings. Every feature gets
 * the same black colour through setLineProperties.
 */
package app.map.layers;

import androidx.annotation.NonNull;

import com.application.hunting.dao.EHGameArea;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.MultiLineString;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import app.hunting.dbupdate.AnimalRepository;
import app.map.geometry.GameAreaGeometry;
import map.MapConstants;
import map.MapHelper;

import java.util.ArrayList;
import java.util.List;

public final class GameAreaLineLayer extends LineLayer {

    @Override
    public final List createFeatures () {

        List<EHGameArea> gameAreas = AnimalRepository.getGameAreas();
        List<Feature> features = new ArrayList<>();
        // Converted once and shared by all features.
        final String colorString = ColorUtils.toCssColor(MapConstants.BLACK_COLOR);

        for (EHGameArea area : gameAreas) {

            GameAreaGeometry geometry = area.getGeometry();

            // Areas without geometry or coordinates add nothing.
            if (geometry != null && geometry.getCoordinates() != null) {
                List<List<List<Point>>> boundaries =
                        (List) MapHelper.toPolygonPoints(geometry.getCoordinates());

                // One outline feature per polygon
                List<Feature> lineFeatures = new ArrayList<>();
                // Example: an area of two polygons, the first with a hole, yields two features,
                // the first holding two lines, so holes are outlined too.
                for (List<List<Point>> boundary : boundaries) {
                    Feature line = Feature.fromGeometry(MultiLineString.fromLngLats(boundary));
                    setLineProperties(line, 1d, colorString, 1f);
                    lineFeatures.add(line);
                }
                features.addAll(lineFeatures);
            }
        }

        return features;
    }

    public GameAreaLineLayer(@NonNull MapboxMap mapboxMap, String source, String layer) {
        super(mapboxMap, source, layer);
    }
}
