// Stand-in for com.mapbox.maps.OfflineRegionStatus of the Mapbox SDK: a download's state and
// progress, in resources (tiles and the style's other files) and tiles.
package com.mapbox.maps;

public final class OfflineRegionStatus {
    private final OfflineRegionDownloadState downloadState;
    private final long completedResourceCount;
    private final long completedResourceSize;
    private final long completedTileCount;
    private final long requiredTileCount;
    private final long completedTileSize;
    private final long requiredResourceCount;
    private final boolean requiredResourceCountIsPrecise;

    public OfflineRegionStatus(OfflineRegionDownloadState downloadState, long completedResourceCount,
                               long completedResourceSize, long completedTileCount, long requiredTileCount,
                               long completedTileSize, long requiredResourceCount,
                               boolean requiredResourceCountIsPrecise) {
        this.downloadState = downloadState;
        this.completedResourceCount = completedResourceCount;
        this.completedResourceSize = completedResourceSize;
        this.completedTileCount = completedTileCount;
        this.requiredTileCount = requiredTileCount;
        this.completedTileSize = completedTileSize;
        this.requiredResourceCount = requiredResourceCount;
        this.requiredResourceCountIsPrecise = requiredResourceCountIsPrecise;
    }

    public OfflineRegionDownloadState getDownloadState() {
        return downloadState;
    }

    public long getCompletedResourceCount() {
        return completedResourceCount;
    }

    public long getCompletedResourceSize() {
        return completedResourceSize;
    }

    public long getCompletedTileCount() {
        return completedTileCount;
    }

    public long getRequiredTileCount() {
        return requiredTileCount;
    }

    public long getCompletedTileSize() {
        return completedTileSize;
    }

    public long getRequiredResourceCount() {
        return requiredResourceCount;
    }

    public boolean getRequiredResourceCountIsPrecise() {
        return requiredResourceCountIsPrecise;
    }

    @Override
    public String toString() {
        return "OfflineRegionStatus{" + downloadState + ", " + completedResourceCount + "/" + requiredResourceCount + "}";
    }
}
