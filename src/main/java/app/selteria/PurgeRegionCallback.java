package app.selteria;

import com.application.hunting.R;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.AsyncOperationResultCallback;
import com.mapbox.maps.OfflineRegion;

import java.util.List;

/**
 * Handles the purge result of a single offline region. Errors are collected in the parent; once
 * every region has been processed, either an error is shown or the local offline data is deleted.
 */
public final class PurgeRegionCallback implements AsyncOperationResultCallback {
    public final PurgeAllRegionsCallback parent;
    public final List pendingRegions;
    public final OfflineRegion region;
    public final AllOfflineDataDeleter callbacks;

    public PurgeRegionCallback(PurgeAllRegionsCallback parent, List pendingRegions, OfflineRegion region,
                               AllOfflineDataDeleter callbacks) {
        this.parent = parent;
        this.pendingRegions = pendingRegions;
        this.region = region;
        this.callbacks = callbacks;
    }

    @Override
    public final void run(Expected expectedPurge) {
        // Aggregate errors in the parent and decide once all regions are processed.
        pendingRegions.remove(region.getIdentifier());
        if (!expectedPurge.isError()) {
            region.getIdentifier();
        } else {
            // Only the last error is kept; any single failure is enough to skip the data deletion.
            parent.errorMessage = (String) expectedPurge.getError();
        }
        if (pendingRegions.isEmpty()) {
            if (parent.errorMessage != null) {
                // A purge failed: refresh the statuses and show an error.
                SelteRiaPresenter presenter = callbacks.presenter;
                presenter.refreshDownloadStatuses();
                presenter.hideViewProgress();
                presenter.showStatus(R.string.text_failed_delete_all_offline_data);
            } else {
                // Local data is deleted only when no purge reported an error.
                callbacks.deleteData();
            }
        }
    }
}
