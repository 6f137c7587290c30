package app.selteria;

import com.mapbox.maps.OfflineRegion;

/**
 * Listener for offline region operations, returning the raw OfflineRegion or an error message.
 */
public interface OfflineRegionListener {
    /**
     * Called with the region on success.
     */
    void onRegion(OfflineRegion region);

    /**
     * Called instead of onRegion on failure.
     */
    void onError(String message);
}
