/*
 * After a new style loads, records its URL on the fragment, posts MapStyleLoadedEvent on the event
 * bus and recreates the map layers. Then it either reloads the whole map state after a team
 * change, or initialises the layers and refreshes the hunting items.
 */
package app.hunting.map;

import androidx.annotation.NonNull;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.MapStyleLoadedEvent;
import com.mapbox.maps.Style;

/**
 * Stores the loaded style URL and rebuilds the map layers.
 */
public final class StyleLoadedSaveListener implements Style.OnStyleLoaded {
    public final HuntingMapFragment fragment;
    public final String styleUri;

    public StyleLoadedSaveListener(HuntingMapFragment fragment, String styleUri) {
        this.fragment = fragment;
        this.styleUri = styleUri;
    }

    @Override
    public void onStyleLoaded(@NonNull Style style) {
        fragment.loadedStyleUrl = styleUri;
        EasyhuntApp.eventBus.post(new MapStyleLoadedEvent());
        fragment.createMapLayers();
        // A team change takes the full reload path in place of initLayers and refreshHuntingItems.
        if (fragment.teamChanged) {
            fragment.reloadMapState();
        } else {
            fragment.initLayers();
            fragment.refreshHuntingItems();
        }
    }
}
