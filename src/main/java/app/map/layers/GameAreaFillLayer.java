/*
 * Turns every game area from the repository into one filled MultiPolygon feature for a fill layer.
 * Each feature carries its style as properties: a black outline colour shared by all areas, the
 * area's own colour and a fixed opacity of 0.2.
 */
package app.map.layers;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.application.hunting.dao.EHGameArea;
import com.application.hunting.utils.ColorUtils;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.MultiPolygon;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapboxMap;

import app.hunting.dbupdate.AnimalRepository;
import app.map.geometry.GameAreaGeometry;
import map.MapConstants;
import map.MapHelper;

import java.util.ArrayList;
import java.util.List;

public final class GameAreaFillLayer extends FeatureLayer {

    @Override
    public final List createFeatures() {

        List<EHGameArea> gameAreas = AnimalRepository.getGameAreas();
        List<Feature> features = new ArrayList<>();

        for (EHGameArea area : gameAreas) {
            String outlineColor = ColorUtils.toCssColor(MapConstants.BLACK_COLOR);
            String color = ColorUtils.toCssColor(area.getColor());

            GameAreaGeometry geometry = area.getGeometry();
            double[][][][] coordinates = geometry.getCoordinates();

            float opacity = 0.2f;

            // Raw cast; the result is used as polygons of rings of points, the nesting that
            // MultiPolygon.fromLngLats expects.
            List<List<List<Point>>> boundaries = (List) MapHelper.toPolygonPoints(coordinates);

            Feature feature = Feature.fromGeometry(MultiPolygon.fromLngLats(boundaries));
            // A colour that converts to an empty string is left out, but the feature still gets
            // its opacity and is added to the list.
            if (!TextUtils.isEmpty(outlineColor)) {
                feature.addStringProperty("fill-outline-color", outlineColor);
            }
            if (!TextUtils.isEmpty(color)) {
                feature.addStringProperty("fill-color", color);
            }
            feature.addNumberProperty("fill-opacity", opacity);
            features.add(feature);
        }

        return features;
    }

    public GameAreaFillLayer(@NonNull MapboxMap mapboxMap, String source, String layer) {
        super(mapboxMap, source, layer);
    }
}
