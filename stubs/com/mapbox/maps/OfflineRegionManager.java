// Stand-in for com.mapbox.maps.OfflineRegionManager of the Mapbox SDK: creates offline regions and
// keeps them for the life of the process, shared by every manager as the SDK's database is.
// Answers come on the main thread.
package com.mapbox.maps;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.bindgen.Expected;

import java.util.ArrayList;
import java.util.List;

public final class OfflineRegionManager {
    private static final List<OfflineRegion> REGIONS = new ArrayList<>();
    private static long nextIdentifier = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public OfflineRegionManager() {
    }

    public void getOfflineRegions(OfflineRegionCallback callback) {
        List<OfflineRegion> regions;
        synchronized (REGIONS) {
            regions = new ArrayList<>(REGIONS);
        }
        handler.post(() -> callback.run(Expected.createValue(regions)));
    }

    public void createOfflineRegion(OfflineRegionGeometryDefinition definition, OfflineRegionCreateCallback callback) {
        OfflineRegion region;
        synchronized (REGIONS) {
            region = new OfflineRegion(nextIdentifier++, definition);
            REGIONS.add(region);
        }
        handler.post(() -> callback.run(Expected.createValue(region)));
    }

    static void remove(OfflineRegion region) {
        synchronized (REGIONS) {
            REGIONS.remove(region);
        }
    }
}
