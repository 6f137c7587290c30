/*
 * Implements the Mapbox OfflineRegionObserver for one HuntingGroundItem. Each status change logs
 * the status, stores the computed percentage and a DOWNLOADED or DOWNLOADING status on the item,
 * and asks the listener's owner, which must be a SelteRiaPresenter, to refresh its adapter.
 * Response errors and a tile-limit overrun both go to the listener's onDownloadError.
 */
package app.measurement;

import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.mapbox.maps.OfflineRegionDownloadState;
import com.mapbox.maps.OfflineRegionError;
import com.mapbox.maps.OfflineRegionObserver;
import com.mapbox.maps.OfflineRegionStatus;

import app.hunting.presenters.DogMenuOpener;
import app.selteria.OfflineMapManager;
import app.selteria.SelteRiaPresenter;
import com.application.hunting.map.offline.enums.DownloadStatus;

/**
 * Follows the download of one hunting ground's offline region: keeps the row's percentage and
 * status up to date and hands errors to the download listener.
 */
public final class DownloadProgressObserver implements OfflineRegionObserver {
    public final OfflineMapManager manager;
    public final HuntingGroundItem item;
    public final DogMenuOpener listener;

    public DownloadProgressObserver(OfflineMapManager manager, HuntingGroundItem item, DogMenuOpener listener) {
        this.manager = manager;
        this.item = item;
        this.listener = listener;
    }

    @Override
    public void statusChanged(OfflineRegionStatus status) {
        // The status is logged before the item changes, so the log shows what led to the new
        // values.
        OfflineMapManager.logDownloadStatus(item, status);
        item.setProgress(OfflineMapManager.computeDownloadPercent(status));
        // The region stops itself once every resource is in.
        boolean finished = status.getDownloadState() == OfflineRegionDownloadState.INACTIVE
                && status.getCompletedResourceCount() >= status.getRequiredResourceCount();
        // Worked example: INACTIVE with 120 of 120 resources gives DOWNLOADED; INACTIVE with 80 of
        // 120, or any ACTIVE state, gives DOWNLOADING.
        item.setDownloadStatus(finished ? DownloadStatus.DOWNLOADED : DownloadStatus.DOWNLOADING);
        ((SelteRiaPresenter) listener.owner).notifyAdapter();
    }

    @Override
    public void responseError(OfflineRegionError error) {
        // Only the listener is told; the item's progress and status are left unchanged here.
        listener.onDownloadError(item, error);
    }

    @Override
    public void mapboxTileCountLimitExceeded(long limit) {
        // Past the tile limit the download cannot finish: the row shows an error.
        listener.onDownloadError(item, null);
    }
}
