// Stand-in for com.mapbox.maps.MapProvider of the Mapbox SDK. b is the step that receives the
// result of flushing pending map data; a failure is logged.
package com.mapbox.maps;

import android.util.Log;

import com.mapbox.bindgen.Expected;

public final class MapProvider {
    private MapProvider() {
    }

    public static void b(Expected expected) {
        if (expected.isError()) {
            Log.w("MapProvider", "Flushing map data failed: " + expected.getError());
        }
    }
}
