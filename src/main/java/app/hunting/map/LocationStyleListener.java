/*
 * Once a style has loaded, sets the BASE_LAYER layer's visibility to visible. Then, if the map
 * view has the location component plugin, it calls l(true) on it.
 */
package app.hunting.map;

import androidx.annotation.NonNull;

import com.mapbox.bindgen.Value;
import com.mapbox.maps.Style;
import com.mapbox.maps.plugin.locationcomponent.q_2;

public final class LocationStyleListener implements Style.OnStyleLoaded {
    public final MapBaseFragment fragment;

    public LocationStyleListener(MapBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStyleLoaded(@NonNull Style style) {
        style.setStyleLayerProperty("BASE_LAYER", "visibility", Value.valueOf("visible"));
        q_2 locationComponent = (q_2)
                fragment.mapView.getPlugin("MAPBOX_LOCATION_COMPONENT_PLUGIN_ID");
        // The plugin lookup can yield null, and then only the layer visibility change takes place.
        if (locationComponent != null) {
            locationComponent.l(true);
        }
    }
}
