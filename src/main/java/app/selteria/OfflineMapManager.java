package app.selteria;

import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.mapbox.maps.OfflineRegionDownloadState;
import com.mapbox.maps.OfflineRegionManager;
import com.mapbox.maps.OfflineRegionStatus;

/**
 * Singleton holder of the Mapbox {@link OfflineRegionManager}, with helpers for offline region
 * download progress.
 */
public final class OfflineMapManager {
    /**
     * Created lazily by getInstance; direct access to this field bypasses that synchronization.
     */
    public static OfflineMapManager instance;
    public final OfflineRegionManager regionManager;

    public OfflineMapManager() {
        this.regionManager = new OfflineRegionManager();
    }

    /**
     * Returns the download progress in percent; an inactive region counts as complete.
     */
    public static int computeDownloadPercent(OfflineRegionStatus status) {
        // Truncates toward zero: 30 of 120 gives 25, and 199 of 200 gives 99. With no required
        // resources an active region reports 0.
        return status.getDownloadState() == OfflineRegionDownloadState.INACTIVE ? 100 :
                (status.getRequiredResourceCount() > 0
                        ? (int) (status.getCompletedResourceCount() * 100.0 / status.getRequiredResourceCount())
                        : 0);
    }

    /**
     * Synchronized so concurrent first calls create only one instance.
     */
    public static synchronized OfflineMapManager getInstance() {
        if (instance == null) {
            instance = new OfflineMapManager();
        }
        return instance;
    }

    /**
     * Reads the item's name and id; fails with a NullPointerException on a missing id.
     */
    public static void validateItem(HuntingGroundItem item) {

        final String name = item.getName();
        final long key = item.getId();
    }

    /**
     * Reads the item's and the region's progress values; the results are not used.
     */
    public static void logDownloadStatus(HuntingGroundItem item, OfflineRegionStatus status) {

        final String name = item.getName();
        final Long key = item.getId();
        final OfflineRegionDownloadState state = status.getDownloadState();
        final int percent = computeDownloadPercent(status);
        final long completedTiles = status.getCompletedTileCount();
        final long completedBytes = status.getCompletedResourceSize();
        final long completedResources = status.getCompletedResourceCount();
        final long requiredResources = status.getRequiredResourceCount();
        final boolean requiredResourcesPrecise = status.getRequiredResourceCountIsPrecise();
    }
}
