package app.hunting.map;

import androidx.annotation.NonNull;

import com.mapbox.maps.Style;

/**
 * Stores the loaded style URL and sets up the map plugins again.
 */
public final class StyleRestoreListener implements Style.OnStyleLoaded {
    public final HuntingMapFragment fragment;
    public final String styleUri;

    public StyleRestoreListener(HuntingMapFragment fragment, String styleUri) {
        this.fragment = fragment;
        this.styleUri = styleUri;
    }

    @Override
    public void onStyleLoaded(@NonNull Style style) {
        // The restored style URL is recorded before the plugins are set up again with the true
        // flag.
        fragment.loadedStyleUrl = styleUri;
        fragment.setupMapPlugins(true);
    }
}
