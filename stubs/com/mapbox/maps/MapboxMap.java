// Stand-in for com.mapbox.maps.MapboxMap of the Mapbox SDK. It renders nothing: it keeps the style
// it is given (sources, layers, images), the camera, and the callbacks, and calls them as the SDK
// does, style-loaded and idle callbacks posted to the main thread after a style load or a camera
// change. Screen positions use Web Mercator on 512-pixel tiles over the map view's size.
package com.mapbox.maps;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.Value;
import com.mapbox.common.Cancelable;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.Point;
import com.mapbox.maps.interactions.QueryRenderedFeaturesetFeaturesCallback;
import com.mapbox.maps.interactions.TypedFeaturesetDescriptor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapboxMap {
    static final double TILE_SIZE = 512.0;
    static final double MAX_ZOOM = 22.0;
    /** How far from a point feature, in pixels, a point query still finds it. */
    static final double QUERY_RADIUS = 20.0;

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Style style;
    private boolean styleLoaded;
    private final List<Style.OnStyleLoaded> pendingStyleCallbacks = new ArrayList<>();
    private final List<MapIdleCallback> idleCallbacks = new CopyOnWriteArrayList<>();
    private final List<CameraChangedCoalescedCallback> cameraCallbacks = new CopyOnWriteArrayList<>();
    private final List<StyleDataLoadedCallback> styleDataCallbacks = new CopyOnWriteArrayList<>();
    private CameraState cameraState = new CameraState(Point.fromLngLat(0.0, 0.0), new EdgeInsets(0, 0, 0, 0), 0.0, 0.0, 0.0);
    private boolean idlePending;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    // ---- style

    /** Replaces the style with an empty one for styleUri; onStyleLoaded runs once it is loaded. */
    public void loadStyle(String styleUri, Style.OnStyleLoaded onStyleLoaded) {
        Style loading = new Style(styleUri);
        synchronized (this) {
            style = loading;
            styleLoaded = false;
        }
        if (styleUri != null && (styleUri.startsWith("http://") || styleUri.startsWith("https://"))) {
            // A style on a web server: its JSON is fetched off the main thread, as the SDK does,
            // and its sources and layers are in the style when it has loaded.
            new Thread(() -> {
                loading.addStyleJson(fetch(styleUri));
                mainHandler.post(() -> finishStyleLoad(loading, onStyleLoaded));
            }, "style-load").start();
            return;
        }
        mainHandler.post(() -> finishStyleLoad(loading, onStyleLoaded));
    }

    /** The text at the URL, or null when it can't be had (the style then stays empty). */
    private static String fetch(String url) {
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
            try (java.io.InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
        } catch (java.io.IOException e) {
            // A failed fetch still ends in finishStyleLoad and calls onStyleLoaded with an empty
            // style in this stub, while the SDK reports a map loading error and does not call the
            // style-loaded callback.
            return null;
        }
    }

    public void loadStyle(String styleUri) {
        loadStyle(styleUri, null);
    }

    private void finishStyleLoad(Style loaded, Style.OnStyleLoaded onStyleLoaded) {
        List<Style.OnStyleLoaded> waiting;
        synchronized (this) {
            // A newer loadStyle replaced this style before it finished.
            if (style != loaded) {
                return;
            }
            styleLoaded = true;
            waiting = new ArrayList<>(pendingStyleCallbacks);
            pendingStyleCallbacks.clear();
        }
        for (StyleDataLoadedCallback callback : styleDataCallbacks) {
            callback.run(new StyleDataLoaded(StyleDataLoadedType.STYLE, SystemClock.elapsedRealtime()));
        }
        if (onStyleLoaded != null) {
            onStyleLoaded.onStyleLoaded(loaded);
        }
        for (Style.OnStyleLoaded callback : waiting) {
            callback.onStyleLoaded(loaded);
        }
        scheduleIdle();
    }

    /** The loaded style, or null while none is loaded. */
    public synchronized Style getStyle() {
        return styleLoaded ? style : null;
    }

    /** Runs at once when a style is loaded, else when the next one finishes loading. */
    public void getStyle(Style.OnStyleLoaded onStyleLoaded) {
        Style loaded;
        synchronized (this) {
            if (!styleLoaded) {
                pendingStyleCallbacks.add(onStyleLoaded);
                return;
            }
            loaded = style;
        }
        onStyleLoaded.onStyleLoaded(loaded);
    }

    public synchronized boolean isStyleLoaded() {
        return styleLoaded;
    }

    /** The camera the style asks for when shown: the current center and zoom, no rotation. */
    public CameraOptions getStyleDefaultCamera() {
        // The SDK takes this camera from the style's own center, zoom, bearing and pitch; this
        // stub ignores the style and returns the current center and zoom with bearing and pitch 0.
        CameraState state = getCameraState();
        return new CameraOptions.Builder().center(state.getCenter()).zoom(state.getZoom()).bearing(0.0).pitch(0.0).build();
    }

    // ---- camera

    public synchronized CameraState getCameraState() {
        return cameraState;
    }

    /** Moves the camera at once; parts left null keep their value. */
    public void setCamera(CameraOptions options) {
        CameraState changed;
        synchronized (this) {
            CameraState old = cameraState;
            double zoom = options.getZoom() != null ? clamp(options.getZoom(), 0.0, MAX_ZOOM) : old.getZoom();
            double bearing = options.getBearing() != null ? normalizeBearing(options.getBearing()) : old.getBearing();
            double pitch = options.getPitch() != null ? clamp(options.getPitch(), 0.0, 85.0) : old.getPitch();
            Point center = options.getCenter() != null ? options.getCenter() : old.getCenter();
            EdgeInsets padding = options.getPadding() != null ? options.getPadding() : old.getPadding();
            changed = new CameraState(center, padding, zoom, bearing, pitch);
            cameraState = changed;
        }
        CameraChangedCoalesced event = new CameraChangedCoalesced(changed, SystemClock.elapsedRealtime());
        for (CameraChangedCoalescedCallback callback : cameraCallbacks) {
            callback.run(event);
        }
        scheduleIdle();
    }

    private static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    private static double normalizeBearing(double bearing) {
        double value = bearing % 360.0;
        return value < 0 ? value + 360.0 : value;
    }

    // ---- events

    public Cancelable subscribeMapIdle(MapIdleCallback callback) {
        idleCallbacks.add(callback);
        return () -> idleCallbacks.remove(callback);
    }

    public Cancelable subscribeCameraChangedCoalesced(CameraChangedCoalescedCallback callback) {
        cameraCallbacks.add(callback);
        return () -> cameraCallbacks.remove(callback);
    }

    public Cancelable subscribeStyleDataLoaded(StyleDataLoadedCallback callback) {
        styleDataCallbacks.add(callback);
        return () -> styleDataCallbacks.remove(callback);
    }

    /** One idle event follows any number of changes made before it runs. */
    private void scheduleIdle() {
        synchronized (this) {
            if (idlePending) {
                return;
            }
            idlePending = true;
        }
        mainHandler.post(() -> {
            synchronized (MapboxMap.this) {
                idlePending = false;
            }
            MapIdle idle = new MapIdle(SystemClock.elapsedRealtime());
            for (MapIdleCallback callback : idleCallbacks) {
                callback.run(idle);
            }
        });
    }

    // ---- projection

    double viewWidth() {
        if (mapView != null && mapView.getWidth() > 0) {
            return mapView.getWidth();
        }
        return displayMetrics().widthPixels;
    }

    double viewHeight() {
        if (mapView != null && mapView.getHeight() > 0) {
            return mapView.getHeight();
        }
        return displayMetrics().heightPixels;
    }

    private DisplayMetrics displayMetrics() {
        return mapView.getContext().getResources().getDisplayMetrics();
    }

    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double mercatorY(double latitude) {
        double lat = clamp(latitude, -85.051128779806, 85.051128779806) * Math.PI / 180.0;
        return (1.0 - Math.log(Math.tan(lat) + 1.0 / Math.cos(lat)) / Math.PI) / 2.0;
    }

    static double longitudeOf(double x) {
        return x * 360.0 - 180.0;
    }

    static double latitudeOf(double y) {
        double n = Math.PI * (1.0 - 2.0 * y);
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    public ScreenCoordinate pixelForCoordinate(Point coordinate) {
        // Pitch and padding play no part in this stub's projection, unlike the SDK's, where pitch
        // tilts the map and padding moves the center on screen.
        CameraState state = getCameraState();
        double scale = TILE_SIZE * Math.pow(2.0, state.getZoom());
        double dx = (mercatorX(coordinate.longitude()) - mercatorX(state.getCenter().longitude())) * scale;
        double dy = (mercatorY(coordinate.latitude()) - mercatorY(state.getCenter().latitude())) * scale;
        // The map turns against the bearing, so a point east of the center moves up at bearing 90.
        double angle = -Math.toRadians(state.getBearing());
        double rx = dx * Math.cos(angle) - dy * Math.sin(angle);
        double ry = dx * Math.sin(angle) + dy * Math.cos(angle);
        return new ScreenCoordinate(viewWidth() / 2.0 + rx, viewHeight() / 2.0 + ry);
    }

    public Point coordinateForPixel(ScreenCoordinate pixel) {
        // The inverse of pixelForCoordinate, so it too ignores pitch and padding, unlike the SDK.
        CameraState state = getCameraState();
        double scale = TILE_SIZE * Math.pow(2.0, state.getZoom());
        double rx = pixel.getX() - viewWidth() / 2.0;
        double ry = pixel.getY() - viewHeight() / 2.0;
        double angle = Math.toRadians(state.getBearing());
        double dx = rx * Math.cos(angle) - ry * Math.sin(angle);
        double dy = rx * Math.sin(angle) + ry * Math.cos(angle);
        double x = mercatorX(state.getCenter().longitude()) + dx / scale;
        double y = mercatorY(state.getCenter().latitude()) + dy / scale;
        return Point.fromLngLat(longitudeOf(x), latitudeOf(y));
    }

    /**
     * The camera that shows all coordinates inside the view less the padding, at most maxZoom,
     * with the bearing and pitch of camera; offset moves the fitted center by that many pixels.
     */
    public CameraOptions cameraForCoordinates(List<Point> coordinates, CameraOptions camera, EdgeInsets coordinatesPadding,
                                              Double maxZoom, ScreenCoordinate offset) {
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (Point point : coordinates) {
            double x = mercatorX(point.longitude());
            double y = mercatorY(point.latitude());
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }
        // The bearing and pitch of camera are only copied into the result and play no part in the
        // fit, unlike the SDK, which fits the coordinates as seen under them.
        CameraOptions.Builder builder = camera != null ? camera.toBuilder() : new CameraOptions.Builder();
        if (coordinates.isEmpty()) {
            return builder.build();
        }
        EdgeInsets padding = coordinatesPadding != null ? coordinatesPadding : new EdgeInsets(0, 0, 0, 0);
        double width = Math.max(1.0, viewWidth() - padding.getLeft() - padding.getRight());
        double height = Math.max(1.0, viewHeight() - padding.getTop() - padding.getBottom());
        double limit = maxZoom != null ? Math.min(maxZoom, MAX_ZOOM) : MAX_ZOOM;
        double spanX = (maxX - minX) * TILE_SIZE;
        double spanY = (maxY - minY) * TILE_SIZE;
        double zoom = limit;
        if (spanX > 0 || spanY > 0) {
            double fitX = spanX > 0 ? width / spanX : Double.MAX_VALUE;
            double fitY = spanY > 0 ? height / spanY : Double.MAX_VALUE;
            zoom = clamp(Math.log(Math.min(fitX, fitY)) / Math.log(2.0), 0.0, limit);
        }
        double scale = TILE_SIZE * Math.pow(2.0, zoom);
        // The padded area's center lies (left - right) / 2 and (top - bottom) / 2 from the view's.
        double shiftX = (padding.getLeft() - padding.getRight()) / 2.0;
        double shiftY = (padding.getTop() - padding.getBottom()) / 2.0;
        if (offset != null) {
            shiftX += offset.getX();
            shiftY += offset.getY();
        }
        double centerX = (minX + maxX) / 2.0 - shiftX / scale;
        double centerY = (minY + maxY) / 2.0 - shiftY / scale;
        return builder.center(Point.fromLngLat(longitudeOf(centerX), latitudeOf(centerY))).zoom(zoom).build();
    }

    // ---- queries

    /** Features of the GeoJSON sources shown by the queried layers, near the queried point. */
    public Cancelable queryRenderedFeatures(RenderedQueryGeometry geometry, RenderedQueryOptions options,
                                            QueryRenderedFeaturesCallback callback) {
        Style current = getStyle();
        List<QueriedRenderedFeature> found = new ArrayList<>();
        if (current != null) {
            List<StyleObjectInfo> layers = new ArrayList<>(current.getStyleLayers());
            // The top layer's features come first.
            Collections.reverse(layers);
            for (StyleObjectInfo layer : layers) {
                // Only the layer ids of options are used here, while the SDK applies all the query
                // options it is given.
                if (options != null && options.getLayerIds() != null && !options.getLayerIds().contains(layer.getId())) {
                    continue;
                }
                Value source = current.getStyleLayerProperty(layer.getId(), "source");
                Value visibility = current.getStyleLayerProperty(layer.getId(), "visibility");
                if (source == null || (visibility != null && "none".equals(visibility.toString()))) {
                    continue;
                }
                // Features come from the layer's source whether or not they are on screen, while
                // the SDK returns only what it has rendered.
                for (Feature feature : current.getSourceFeatures(source.toString())) {
                    if (geometry == null || isNear(feature.geometry(), geometry.getScreenCoordinate())) {
                        found.add(new QueriedRenderedFeature(new QueriedFeature(feature, source.toString()),
                                Collections.singletonList(layer.getId())));
                    }
                }
            }
        }
        mainHandler.post(() -> callback.run(Expected.createValue(found)));
        // The returned Cancelable does nothing, so the callback still runs after cancel, unlike
        // the SDK, where cancel stops the query.
        return () -> { };
    }

    private boolean isNear(Geometry geometry, ScreenCoordinate pixel) {
        // Only point features are matched at a pixel, within QUERY_RADIUS; lines and polygons are
        // found only by queries without a pixel, while the SDK hits them wherever they are drawn.
        if (!(geometry instanceof Point) || pixel == null) {
            return pixel == null;
        }
        ScreenCoordinate at = pixelForCoordinate((Point) geometry);
        return Math.hypot(at.getX() - pixel.getX(), at.getY() - pixel.getY()) <= QUERY_RADIUS;
    }

    /** All features of the descriptor's layer; the result comes through t. */
    public Cancelable queryRenderedFeatures(TypedFeaturesetDescriptor descriptor, QueryRenderedFeaturesetFeaturesCallback callback) {
        RenderedQueryOptions options = new RenderedQueryOptions(Collections.singletonList(descriptor.getLayerId()), null);
        return queryRenderedFeatures(null, options, result -> {
            List<Feature> features = new ArrayList<>();
            for (QueriedRenderedFeature feature : result.getValue()) {
                features.add(feature.getQueriedFeature().getFeature());
            }
            t(callback, descriptor, features);
        });
    }

    /** Hands the features found for a descriptor to its callback. */
    public static void t(QueryRenderedFeaturesetFeaturesCallback callback, TypedFeaturesetDescriptor descriptor, List features) {
        callback.run(features);
    }

    // ---- data

    /**
     * Clears the map's temporary data (its tile and style cache; offline regions stay). The
     * stand-in fetches nothing, so there is no cache to delete and the call always succeeds.
     */
    public static void clearData(AsyncOperationResultCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.run(Expected.createValue(null)));
    }
}
