/*
 * Static helpers for a Mapbox map: zooming and moving the camera through the camera plugin,
 * turning numbers into JSON arrays and zoom-based style expressions, converting between Web
 * Mercator metres and degrees, and turning nested coordinate arrays into Point lists. It also
 * builds icon and symbol names, toggles layer visibility and starts style loading from the stored
 * map config. The class is abstract and every member is static, so callers use it without an
 * instance.
 */
package map;

import android.location.Location;

import com.application.hunting.R;
import com.application.hunting.dao.EHStand;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.network.model.map.MapConfig;
import com.application.hunting.network.model.map.MapRepository;
import com.google.gson.JsonArray;
import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.CameraState;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.mapbox.maps.StyleObjectInfo;
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin;
import com.mapbox.maps.plugin.animation.CameraAnimationsPluginImpl;
import com.mapbox.maps.plugin.animation.MapAnimationOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.style.expression.Expression;
import app.style.expression.ExpressionBuilder;

public abstract class MapHelper {

    /**
     * Five view ids wrapped in an unmodifiable list, so add or remove throws
     * UnsupportedOperationException.
     */
    public static final List viewIds =
            Collections.unmodifiableList(new ArrayList(Arrays.asList(
                    R.id.info_image_view, R.id.icon_image_view,
                    R.id.callUserImageButton, R.id.syledorUserImageButton,
                    R.id.deleteMessageButton)));

    /**
     * Adds deltaZoom to the current zoom and animates there; when no plugin is registered under
     * "MAPBOX_CAMERA_PLUGIN_ID", nothing happens.
     */
    public static void zoomBy(MapView map, double deltaZoom) {
        double newZoom;

        CameraAnimationsPlugin cameraPlugin = (CameraAnimationsPlugin) map
                .getPlugin("MAPBOX_CAMERA_PLUGIN_ID");
        if (cameraPlugin != null) {
            newZoom = map.getMapboxMap().getCameraState().getZoom() +
                    deltaZoom;

            // Clamps to 0–22, e.g. current 21.5 plus 1 gives 22, and 0.4 minus 1 gives 0.
            if (newZoom < 0) newZoom = 0;
            else if (newZoom > 22) newZoom = 22;

            CameraOptions options = new CameraOptions.Builder()
                    .zoom(newZoom)
                    .build();

            Long duration = 300L;
            ((CameraAnimationsPluginImpl) cameraPlugin).h(options,
                    new MapAnimationOptions(null, duration, null, null),
                    null);
        }
    }

    /**
     * Moves to center and zoom while keeping the current bearing and pitch; a null map or center
     * returns without effect.
     */
    public static void animateCamera(MapView map, Point center, double zoom, boolean animated,
                                     int duration) {
        if (map == null || center == null) {
            return;
        }

        CameraState tmpCamera = map.getMapboxMap().getCameraState();

        CameraOptions cameraPosition = new CameraOptions.Builder()
                .center(center)
                .zoom(zoom)
                .bearing(tmpCamera.getBearing())
                .pitch(tmpCamera.getPitch()).build();

        CameraAnimationsPlugin cameraPlugin = (CameraAnimationsPlugin) map
                .getPlugin("MAPBOX_CAMERA_PLUGIN_ID");
        if (cameraPlugin != null) {
            if (animated) {
                // A zero or negative duration falls back to 300 ms; duration is ignored when
                // animated is false.
                if (duration <= 0) {
                    duration = 300;
                }
                Long duration1 = (long) duration;
                ((CameraAnimationsPluginImpl) cameraPlugin).i(cameraPosition,
                        new MapAnimationOptions(null, duration1,
                                null, null));
            } else {
                ((CameraAnimationsPluginImpl) cameraPlugin).i(cameraPosition, null);
            }
        }
    }

    /**
     * Returns null when both sizes are null; otherwise it returns [width, height] with a missing
     * one as 0, e.g. (2.5, null) gives [2.5, 0.0].
     */
    public static JsonArray toJsonArray(Float width, Float height) {
        JsonArray result = null;
        if (width != null || height != null) {
            result = new JsonArray();
            float val = 0;
            if (width != null) {
                val = width;
            }
            result.add(val);
            val = 0;
            if (height != null) {
                val = height;
            }
            result.add(val);
        }
        return result;
    }

    /**
     * Writes interpolate-by-zoom JSON with exponential base 1.0, adding stops in map iteration
     * order, e.g. {10.0=1.0, 15.0=4.0} gives [..., 10.0, 1.0, 15.0, 4.0]. Mapbox requires
     * ascending stop inputs, so pass an ordered map.
     */
    public static Expression zoomInterpolate(Map values) {
        String expr = "[\"interpolate\",[\"exponential\",1.0],[\"zoom\"]";
        for (Object value : values.entrySet()) {
            Map.Entry entry = (Map.Entry) value;
            // Keys must be Double, or ClassCastException escapes, since this is outside the try;
            // values are written with toString and must form valid JSON.
            expr += ", " + ((Double) entry.getKey()).toString() + ", " +
                    entry.getValue().toString();
        }
        expr += "]";
        try {
            return Expression.parseJson(expr);
        } catch (Exception e) {
            // On a parse failure it returns interpolate with only the exponential base and zoom
            // input, without any stops.
            Expression[] args = new Expression[2];
            ExpressionBuilder exponential = new ExpressionBuilder("exponential");
            exponential.addArgument(new Expression(1.0));
            args[0] = exponential.build();
            args[1] = new ExpressionBuilder("zoom").build();
            ExpressionBuilder interpolate = new ExpressionBuilder("interpolate");
            for (int i = 0; i < args.length; i++) {
                interpolate.addArgument(args[i]);
            }
            return interpolate.build();
        }
    }

    /**
     * Multiplies each Float value by factor and keeps key order, e.g. {10.0=2.0} times 1.5 gives
     * {10.0=3.0}; other key or value types throw ClassCastException.
     */
    public static LinkedHashMap scaleValues(Map values, float factor) {
        LinkedHashMap result = new LinkedHashMap();
        for (Object value : values.entrySet()) {
            Map.Entry entry = (Map.Entry) value;
            result.put((Double) entry.getKey(), (Float) entry.getValue() * factor);
        }

        return result;
    }

    /**
     * Copies exactly the first four entries; a shorter array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static ArrayList toList(Double[] bbox) {
        ArrayList result = new ArrayList();
        result.add(bbox[0]);
        result.add(bbox[1]);
        result.add(bbox[2]);
        result.add(bbox[3]);
        return result;
    }

    // Converts Web Mercator metres to a geographic point.
    public static Point mercatorToPoint(double mercatorY, double mercatorX) {
        // Half the Web Mercator world width in metres, which maps to 180 degrees.
        double earthRad = 20037508.342789244;
        double lon = mercatorX / earthRad * 180;
        double lat = mercatorY / earthRad * 180;

        // Inverse Mercator in degrees, e.g. y 0 gives lat 0, and y equal to earthRad gives about
        // 85.05.
        lat = 180 / Math.PI * (2 * Math.atan(Math.exp(lat * Math.PI / 180)) - Math.PI / 2);

        return Point.fromLngLat(lon, lat);
    }

    // Converts a latitude in degrees to a Web Mercator y coordinate in metres.
    public static double latToMercator(double lat) {
        double earthRad = 20037508.342789244;
        // Forward Mercator: lat 0 gives 0 and about 85.05 gives earthRad; values near ±90 grow
        // without bound.
        lat = Math.log(Math.tan(lat * (Math.PI / 180) / 2 + Math.PI / 4)) * (180 / Math.PI);
        lat = lat / 180 * earthRad;

        return lat;
    }

    /**
     * Returns layer ids in style order, or an empty list when the map or its style is null.
     */
    public static ArrayList getLayerIds(MapboxMap map) {
        ArrayList result = new ArrayList();
        if (map != null && map.getStyle() != null) {
            List<StyleObjectInfo> layers = map.getStyle().getStyleLayers();
            for (StyleObjectInfo layer : layers) {
                result.add(layer.getId());
            }
        }
        return result;
    }

    public static Location createLocation(double latitude, double longitude) {
        // The provider name is left empty; only latitude and longitude are set.
        Location location = new Location("");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /**
     * Input is polygons, then rings, then positions of [lng, lat(, alt)], as in GeoJSON
     * MultiPolygon coordinates; each level keeps its order.
     */
    public static ArrayList<ArrayList<ArrayList<Point>>> toPolygonPoints(double[][][][] coordinates) {
        ArrayList<ArrayList<ArrayList<Point>>> result =
                new ArrayList(coordinates.length);
        for (int i = 0; i < coordinates.length; i++) {
            ArrayList<ArrayList<Point>> polPoints =
                    new ArrayList(coordinates[i].length);
            for (int j = 0; j < coordinates[i].length; j++) {
                ArrayList<Point> rinPoints =
                        new ArrayList(coordinates[i][j].length);
                for (int k = 0; k < coordinates[i][j].length; k++) {
                    rinPoints.add(MapHelper.toPoint(coordinates[i][j][k]));
                }
                polPoints.add(rinPoints);
            }
            result.add(polPoints);
        }

        return result;
    }

    /**
     * Two numbers give lng/lat, three or more add altitude with extras ignored, and fewer than two
     * give null, which then sits in the ring list.
     */
    public static Point toPoint(double[] value) {
        if (value.length == 2) {
            return Point.fromLngLat(value[0], value[1]);
        } else if (value.length > 2) {
            return Point.fromLngLat(value[0], value[1], value[2]);
        } else {
            return null;
        }
    }

    /**
     * Uses a "tower_" prefix for type "TOWER" in any case and "stand_" otherwise, then the stand
     * color or MapConstants.LABEL_COLOR_NAME, all lowercased. A null type throws
     * NullPointerException.
     */
    public static String standIconName(EHStand stand) {
        String typePrefix = "stand_";

        if (stand.getType().equalsIgnoreCase("TOWER")) {
            typePrefix = "tower_";
        }
        ColorEnum color = ColorEnum.fromColorName(stand.getColor());
        StringBuilder sb = new StringBuilder();
        sb.append(typePrefix).append(ColorEnum.isStandColor(color) ? color.getColorName() :
                MapConstants.LABEL_COLOR_NAME);
        return sb.toString().toLowerCase();
    }

    /**
     * E.g. "Wild Boar-2" becomes "symbol_wild_boar_2"; null stays null.
     */
    public static String toSymbolName(String name) {
        if (name == null) {
            return null;
        }
        return "symbol_" + name.replace("-", "_").replace(" ", "_").toLowerCase();
    }

    public static void setLayerVisibility(Style style, String layerId, boolean visible) {
        if (style != null && layerId != null) {
            // Sets Mapbox's layout visibility to "visible" or "none"; a null style or id does
            // nothing.
            style.setStyleLayerProperty(layerId, "visibility",
                    Value.valueOf(visible ? "visible" : "none"));
        }
    }

    public static void loadStyle(MapboxMap map, ArrayList overlayLayers) {
        new MapRepository();
        // When loadMapConfig returns null, the style URI is the empty string.
        MapConfig mapConfig = MapRepository.loadMapConfig();
        String styleUri = (mapConfig != null) ? mapConfig.getMapboxStyleUrl() : "";
        // The URI, map and overlay layers go to a StyleLoadListener registered through
        // map.getStyle.
        map.getStyle(new StyleLoadListener(styleUri, map, overlayLayers));
    }

}
