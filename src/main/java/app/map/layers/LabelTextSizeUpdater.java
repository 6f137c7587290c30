/*
 * A style-loaded callback that rewrites the text-size of the label layer, found by its layerId,
 * with a zoom-interpolated expression.
 */
package app.map.layers;

import androidx.annotation.NonNull;

import com.mapbox.maps.Style;

import map.MapConstants;
import map.MapHelper;

/**
 * Reapplies the label layer's zoom text sizes scaled by its base text size, so a changed text
 * scale preference takes effect.
 */
public final class LabelTextSizeUpdater implements Style.OnStyleLoaded {
    public final LabelLayer layer;
    public final float textSize;

    public LabelTextSizeUpdater(LabelLayer layer, float textSize) {
        this.layer = layer;
        this.textSize = textSize;
    }

    @Override
    public void onStyleLoaded(@NonNull Style style) {
        // Each zoom-stop scale of DEFAULT_CODEC goes with textSize through scaleValues, and the
        // result replaces whatever text-size the layer had.
        style.setStyleLayerProperty(layer.layerId, "text-size",
                MapHelper.zoomInterpolate(MapHelper.scaleValues(MapConstants.DEFAULT_CODEC.getScales(), textSize)));
    }
}
