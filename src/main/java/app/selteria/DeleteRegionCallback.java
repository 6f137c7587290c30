package app.selteria;

import com.application.hunting.R;
import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.AsyncOperationResultCallback;
import com.mapbox.maps.OfflineRegion;

import app.holder.DeleteRegionState;

/**
 * Callback for deleting an offline region from the map SDK.
 *
 * On success resets the item's state and refreshes the adapter, otherwise refreshes the adapter
 * and shows a failure message.
 */
public final class DeleteRegionCallback implements AsyncOperationResultCallback {
    public final DeleteRegionState state;
    public final OfflineRegion region;

    public DeleteRegionCallback(DeleteRegionState state, OfflineRegion region) {
        this.state = state;
        this.region = region;
    }

    @Override
    public final void run(Expected expected) {
        // With no continuation, neither outcome updates the presenter.
        TaskCompletionContinuation continuation = (TaskCompletionContinuation) state.continuation;
        if (!expected.isError()) {
            region.getIdentifier();
            if (continuation != null) {
                // Clear the item's state and notify the adapter
                SelteRiaPresenter presenter = (SelteRiaPresenter) continuation.task;
                // The item is reset by its id, not by the region identifier.
                presenter.resetItemStatus(((HuntingGroundItem) continuation.source).getId());
                presenter.notifyAdapter();
            }
            return;
        }
        // On failure the adapter is refreshed before a fixed message is shown; the SDK error text
        // is not displayed.
        if (continuation != null) {
            String error = (String) expected.getError();
            SelteRiaPresenter presenter = (SelteRiaPresenter) continuation.task;
            presenter.notifyAdapter();
            presenter.showStatus(R.string.text_failed_delete_offline_region);
        }
    }
}
