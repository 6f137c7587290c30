/*
 * Once a style is available, sets the visibility of each overlay layer id held in the fragment's
 * overlayLayers, using the visible flag given at construction.
 */
package app.hunting.map;

import androidx.annotation.NonNull;

import com.mapbox.maps.Style;
import map.MapHelper;

import java.util.Map;
import java.util.Set;

public final class StyleLayerVisibilityListener implements Style.OnStyleLoaded {
    public final HuntingMapFragment fragment;
    public final boolean visible;

    public StyleLayerVisibilityListener(HuntingMapFragment fragment, boolean visible) {
        this.fragment = fragment;
        this.visible = visible;
    }

    @Override
    public void onStyleLoaded(@NonNull Style style) {
        for (Map.Entry nextMapLayer : fragment.overlayLayers.entrySet()) {
            String layerId = (String) nextMapLayer.getKey();
            // Ids that are missing from the loaded style are skipped, so entries without a
            // matching style layer lead to no visibility call.
            if (style.styleLayerExists(layerId)) {
                MapHelper.setLayerVisibility(style, layerId, visible);
            }
        }
    }
}
