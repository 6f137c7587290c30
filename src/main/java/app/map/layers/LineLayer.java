/*
 * Base for line layers whose features carry their own style. Subclasses supply features, typically
 * built with createLine or createCircle, which write width, colour and opacity as feature
 * properties. updateLayer installs a line layer that reads those properties per feature and takes
 * dashes, caps and joins from the layer style. It also installs a GeoJSON source that starts with
 * an empty FeatureCollection.
 */
package app.map.layers;

import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.geojson.Polygon;
import com.mapbox.maps.MapboxMap;
import com.mapbox.turf.TurfConstants;
import com.mapbox.turf.TurfTransformation;

import java.util.HashMap;
import java.util.List;

import app.map.style.LayerConfig;
import app.map.style.LineMode;
import app.style.expression.Expression;

/**
 * A line layer whose features carry their own width, colour and opacity (see createLine). Dashes,
 * caps and joins come from the layer style.
 */
public abstract class LineLayer extends FeatureLayer {

    public LineLayer(MapboxMap mapboxMap, String sourceId, String layerId) {
        super(mapboxMap, sourceId, layerId);
        // Shapes go below BASE_LAYER, under every marker layer, unless a layer says otherwise.
        LayerStyle style = getLayerStyle();
        style.layerName = "BASE_LAYER";
        style.visible = false;
    }

    /**
     * Builds the layer and source property maps from the current LayerStyle and hands them to
     * LayerConfig, so style fields must be set before this runs.
     */
    public final void updateLayer() {
        LayerStyle style = getLayerStyle();
        HashMap layerProperties = new HashMap();
        layerProperties.put("id", Value.valueOf(layerId));
        layerProperties.put("source", Value.valueOf(sourceId));
        layerProperties.put("type", Value.valueOf("line"));
        // The layer is visible over the whole zoom range, 0 to 22.
        layerProperties.put("minzoom", Value.valueOf(0L));
        layerProperties.put("maxzoom", Value.valueOf(22L));
        // Colour, width and opacity are read from each feature through get expressions, so lines
        // in one layer can differ.
        layerProperties.put("line-color", Expression.ofGet("line-color"));
        layerProperties.put("line-width", Expression.ofGet("line-width"));
        layerProperties.put("line-opacity", Expression.ofGet("line-opacity"));
        // An empty dash list draws a solid line.
        if (style.dashArray != null && !style.dashArray.isEmpty()) {
            layerProperties.put("line-dasharray", Value.valueOf((List<Value>) style.dashArray));
        }
        if (style.lineCap != null) {
            // A lineMode of ARROW_LINE overrides this cap a few lines below, because its put comes
            // later under the same key.
            layerProperties.put("line-cap", Value.valueOf(style.lineCap.value));
        }
        if (style.lineJoin != null) {
            layerProperties.put("line-join", Value.valueOf(style.lineJoin.value));
        }
        // An arrow's shaft ends flat where its head is drawn.
        if (style.lineMode == LineMode.ARROW_LINE) {
            layerProperties.put("line-cap", Value.valueOf("butt"));
        }
        HashMap sourceProperties = new HashMap();
        sourceProperties.put("id", Value.valueOf(sourceId));
        sourceProperties.put("type", Value.valueOf("geojson"));
        // The source starts with an empty FeatureCollection, so the layer draws nothing until the
        // source data is replaced.
        sourceProperties.put("data", Value.valueOf("{\"type\": \"FeatureCollection\", \"features\" : []}"));
        // The style's layerName and visible are passed on as the anchor layer and the
        // above-or-below flag.
        new LayerConfig(sourceId, layerProperties, sourceProperties, style.layerName, style.visible).install(mapboxMap);
    }

    /**
     * A line through the points, in the order given.
     */
    public static Feature createLine(List points, double width, String color, Float opacity) {
        // The points must be geojson Point objects in longitude-latitude order; the generic cast
        // is unchecked.
        Feature feature = Feature.fromGeometry(LineString.fromLngLats((List<Point>) points));
        setLineProperties(feature, width, color, opacity);
        return feature;
    }

    /**
     * The outline of a circle of radius metres around center.
     */
    public static Feature createCircle(Point center, double radius, double width, String color, float opacity) {
        // The circle is approximated with 64 steps. Its outer ring, index 0, becomes the line, and
        // since a GeoJSON ring ends where it starts, the outline is closed.
        Polygon circle = TurfTransformation.circle(center, radius, 64, TurfConstants.UNIT_METERS);
        Feature feature = Feature.fromGeometry(LineString.fromLngLats(circle.coordinates().get(0)));
        setLineProperties(feature, width, color, opacity);
        return feature;
    }

    /**
     * Writes the properties the line layer reads. An empty colour leaves the property unset.
     */
    public static void setLineProperties(Feature feature, double width, String color, Float opacity) {
        // Keys match the get expressions in updateLayer, so renaming one here requires the same
        // change there.
        feature.addNumberProperty("line-width", width);
        if (color != null && !color.isEmpty()) {
            feature.addStringProperty("line-color", color);
        }
        feature.addNumberProperty("line-opacity", opacity);
    }
}
