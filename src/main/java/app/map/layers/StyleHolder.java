/*
 * Base for a symbol layer drawing pulsing rings from a sequence of frame images. The constructor
 * gets the context from AppComponent, wraps itself in a MapHolder, asks the subclass once for its
 * PulseAnimator and starts from the first frame's name. setPulsing starts or cancels that
 * animator. updateLayer loads the frame images and installs a symbol layer that reads icon-image
 * per feature.
 */
package app.map.layers;

import android.content.Context;

import com.mapbox.bindgen.Value;
import com.mapbox.maps.MapboxMap;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.map.markers.PulseAnimator;
import app.map.markers.PulseFrame;
import app.map.markers2.StyleImageLoader;
import app.map.style.LayerConfig;
import app.style.expression.Expression;
import di.AppComponent;
import map.MapConstants;
import map.MapHelper;

/**
 * A symbol layer of pulsing rings. createFeatures fills features, each showing iconImage; while
 * pulsing is on, the animator from getSource swaps every feature's image through its frames.
 */
public abstract class StyleHolder extends FeatureLayer {
    public final Context context;
    /**
     * A copy-on-write list, so the list can be iterated while features are added or removed.
     */
    public final CopyOnWriteArrayList features = new CopyOnWriteArrayList();
    public final MapHolder markers;
    public final PulseAnimator pulseFrames;
    public String iconImage;

    public StyleHolder(MapboxMap mapboxMap, String sourceId, String layerId) {
        super(mapboxMap, sourceId, layerId);
        this.context = (Context) AppComponent.getInstance().contextProvider.get();
        // Created before getSource runs, so a subclass's getSource can already reach markers.
        this.markers = new MapHolder(this);
        // getSource builds a new animator on each call, so it is called once here.
        this.pulseFrames = getSource();
        // The animator must have at least one frame, or this throws.
        this.iconImage = ((PulseFrame) pulseFrames.frames.get(0)).name;
        LayerStyle style = getLayerStyle();
        // The rings lie under the marker layers.
        style.layerName = "BASE_3_LAYER";
        style.visible = false;
    }

    public abstract PulseAnimator getSource();

    public final boolean getPulsing() {
        return pulseFrames.animator.isStarted();
    }

    public final void setPulsing(boolean pulsing) {
        // Start only when not already started, so repeated true calls leave a running cycle alone;
        // false always cancels.
        if (pulsing && !pulseFrames.animator.isStarted()) {
            pulseFrames.animator.start();
        } else if (!pulsing) {
            pulseFrames.animator.cancel();
        }
    }

    /**
     * Adds the frame images to the style, then installs the layer. Icons are four times the marker
     * icon size, following zoom the same way.
     */
    public final void updateLayer() {
        mapboxMap.getStyle(new StyleImageLoader(this, 1));
        LayerStyle style = getLayerStyle();
        HashMap layerProperties = new HashMap();
        layerProperties.put("id", Value.valueOf(layerId));
        layerProperties.put("source", Value.valueOf(sourceId));
        layerProperties.put("type", Value.valueOf("symbol"));
        // The image is read per feature, so changing a feature's icon-image property changes what
        // that ring shows.
        layerProperties.put("icon-image", Expression.ofGet("icon-image"));
        layerProperties.put("icon-size", MapHelper.zoomInterpolate(MapHelper.scaleValues(MapConstants.DEFAULT_CONVERTER.getScales(), 4f)));
        layerProperties.put("icon-allow-overlap", Value.valueOf(true));
        // Rings draw even where they collide with other symbols, and never push other symbols out.
        layerProperties.put("icon-ignore-placement", Value.valueOf(true));
        HashMap sourceProperties = new HashMap();
        sourceProperties.put("id", Value.valueOf(sourceId));
        sourceProperties.put("type", Value.valueOf("geojson"));
        sourceProperties.put("data", Value.valueOf("{\"type\": \"FeatureCollection\", \"features\" : []}"));
        new LayerConfig(sourceId, layerProperties, sourceProperties, style.layerName, style.visible).install(mapboxMap);
    }
}
