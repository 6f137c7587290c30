/*
 * A style-load callback that sets the icon-size property of one marker layer. The value is a
 * zoom-interpolated expression built from the given stop map, so it can only take effect once the
 * style is ready.
 */
package app.map.markers2;

import androidx.annotation.NonNull;

import com.mapbox.maps.Style;

import map.MapHelper;

import java.util.Map;

public final class IconSizeStyleUpdater implements Style.OnStyleLoaded {

    public final MapLayerState layerState;
    public final Map iconSizes;

    public IconSizeStyleUpdater(MapLayerState layerState, Map iconSizes) {
        super();
        this.layerState = layerState;
        this.iconSizes = iconSizes;
    }

    @Override
    public void onStyleLoaded(@NonNull Style style) {
        // The layer is addressed through the state's layerId, so the layer must already have been
        // installed by MapLayerBuilder.build.
        style.setStyleLayerProperty(layerState.layerId, "icon-size", MapHelper.zoomInterpolate(this.iconSizes));
    }

}
