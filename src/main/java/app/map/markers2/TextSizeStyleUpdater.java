/*
 * A style-load callback that reapplies a marker layer's text size. It scales the given zoom stops
 * by the layer's textSizeValue and interpolates them, matching how MapLayerBuilder builds
 * text-size at install time.
 */
package app.map.markers2;

import androidx.annotation.NonNull;

import com.mapbox.maps.Style;

import map.MapHelper;

import java.util.LinkedHashMap;
import java.util.Map;

public final class TextSizeStyleUpdater implements Style.OnStyleLoaded {

    public final MapLayerState layerState;
    public final Map textSizes;

    public TextSizeStyleUpdater(MapLayerState layerState, Map textSizes) {
        super();
        this.layerState = layerState;
        this.textSizes = textSizes;
    }

    @Override
    public void onStyleLoaded(@NonNull Style style) {
        final MapLayerState layerState = this.layerState;
        // Unboxing requires textSizeValue to be non-null; MapLayerBuilder sets it to 10 unless
        // changed.
        final float scale = layerState.textSizeValue;
        LinkedHashMap textSizes = MapHelper.scaleValues(this.textSizes, scale);
        style.setStyleLayerProperty(layerState.layerId, "text-size", MapHelper.zoomInterpolate(textSizes));
    }

}
