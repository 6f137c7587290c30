package app.selteria;

import com.application.hunting.R;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.OfflineRegion;
import com.mapbox.maps.OfflineRegionCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Retrieves all local offline regions and purges each of them; local offline data is deleted only
 * after all purges finish without error, or right away when there are no regions.
 */
public final class PurgeAllRegionsCallback implements OfflineRegionCallback {
    public final AllOfflineDataDeleter controller;
    /**
     * Written from the purge callbacks; volatile so the last callback sees earlier writes. Null
     * means no failure so far.
     */
    public volatile String errorMessage;

    public PurgeAllRegionsCallback(AllOfflineDataDeleter controller) {
        this.controller = controller;
        this.errorMessage = null;
    }

    @Override
    public final void run(Expected expected) {
        // A null or empty list counts as nothing to purge, so the data is deleted at once.
        if (expected.isError() || expected.getValue() == null || ((List) expected.getValue()).isEmpty()) {
            if (expected.isError()) {
                // Retrieval failed: refresh the statuses and show an error.
                String error = (String) expected.getError();
                SelteRiaPresenter presenter = controller.presenter;
                presenter.refreshDownloadStatuses();
                presenter.hideViewProgress();
                presenter.showStatus(R.string.text_failed_delete_all_offline_data);
            } else {
                // No local regions exist, proceed with deleting local persisted data.
                controller.deleteData();
            }
            return;
        }
        // Track the purge operations for all local offline regions.
        List pendingRegions = Collections.synchronizedList(new ArrayList());
        // All ids are added before any purge starts, so an early callback cannot empty the list
        // while other purges are still pending.
        for (OfflineRegion region : (List<OfflineRegion>) expected.getValue()) {
            pendingRegions.add(region.getIdentifier());
        }
        for (OfflineRegion region : (List<OfflineRegion>) expected.getValue()) {
            region.purge(new PurgeRegionCallback(this, pendingRegions, region, controller));
        }
    }
}
