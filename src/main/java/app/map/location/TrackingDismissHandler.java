/*
 * Serves as a popup-menu dismiss listener that clears an ETrackerListFragment's menu reference. It
 * is also the RxJava tick filter for TrackingController.
 */
package app.map.location;

import androidx.appcompat.widget.PopupMenu;

import com.application.hunting.ui.map.menu_forms.ETrackerListFragment;

import app.login.LoginManager;

public final class TrackingDismissHandler implements io.reactivex.functions.Predicate, PopupMenu.OnDismissListener {
    public final java.lang.Object owner;

    public TrackingDismissHandler(java.lang.Object owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(PopupMenu menu) {
        ((ETrackerListFragment) this.owner).menu = null;
    }

    @Override
    public final boolean test(Object obj) {
        TrackingController session = (TrackingController) this.owner;
        if (session.trackingActive.get() && LoginManager.getInstance().isLoggedIn()) {
            // compareAndSet lets a tick through only when no upload is running, and marks one as
            // running in the same step. A concurrent tick then reads true and is dropped.
            return session.uploadInProgress.compareAndSet(false, true);
        }
        return false;
    }
}
