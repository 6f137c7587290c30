/*
 * Acts on the result of looking up a hunting ground's offline region. A found region is purged. A
 * missing region, or a not-found error, clears the ground's status in the presenter held by
 * continuation. Any other error refreshes the list and shows a failed-deletion status.
 */
package app.holder;

import app.selteria.DeleteRegionCallback;
import app.selteria.OfflineRegionListener;
import app.selteria.SelteRiaPresenter;
import app.selteria.TaskCompletionContinuation;

import com.application.hunting.R;
import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.mapbox.maps.OfflineRegion;
import com.mapbox.maps.OfflineRegionErrorType;

/**
 * Deletes the offline region of one hunting ground once OfflineRegionMatcher has found it
 * (continuation holds the presenter and the ground's item). A ground with no stored region has
 * nothing to delete: its status is simply reset.
 */
public final class DeleteRegionState implements OfflineRegionListener {
    public final TaskCompletionContinuation continuation;
    public final Long id;

    public DeleteRegionState(TaskCompletionContinuation continuation, Long id) {
        this.continuation = continuation;
        this.id = id;
    }

    @Override
    public void onRegion(OfflineRegion region) {
        if (region == null) {
            resetItem();
            return;
        }
        // DeleteRegionCallback resets the item or reports the failure.
        region.purge(new DeleteRegionCallback(this, region));
    }

    @Override
    public void onError(String message) {
        if (continuation == null) {
            return;
        }
        // The error arrives as text, so it is matched against the enum's toString. A ground whose
        // region cannot be found counts as already deleted.
        if (OfflineRegionErrorType.NOT_FOUND.toString().equals(message)) {
            resetItem();
            return;
        }
        SelteRiaPresenter presenter = (SelteRiaPresenter) continuation.task;
        presenter.notifyAdapter();
        presenter.showStatus(R.string.text_failed_delete_offline_region);
    }

    /**
     * Without a continuation there is no presenter to update, so nothing happens.
     */
    private void resetItem() {
        if (continuation != null) {
            SelteRiaPresenter presenter = (SelteRiaPresenter) continuation.task;
            presenter.resetItemStatus(((HuntingGroundItem) continuation.source).getId());
            presenter.notifyAdapter();
        }
    }
}
