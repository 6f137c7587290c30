/*
 * Handles the reply to the tracker list's load. Success keeps the non-Garmin trackers, sorts them
 * by name and stores them on the fragment; error shows the error and leaves the stored list as it
 * was. Either way the progress is closed first when showProgress is set, and the screen parts are
 * redrawn only while the fragment has a view.
 */
package trackerlist;

import apicallback.BaseApiCallback;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.etracks.ETracker;
import com.application.hunting.ui.map.menu_forms.ETrackerListFragment;

import java.util.ArrayList;
import java.util.List;

import navigation.FragmentNavigator;

/**
 * Result of the own eTrackers request of the tracker list: the non-Garmin trackers, sorted by
 * name, become the list's content. The progress indicator is closed only when this load showed it.
 */
public final class ETrackersCallback extends BaseApiCallback {
    public final ETrackerListFragment fragment;
    public final boolean showProgress;

    public ETrackersCallback(ETrackerListFragment fragment, boolean showProgress) {
        super("eTrackers loading");
        this.fragment = fragment;
        this.showProgress = showProgress;
    }

    @Override
    public void onSuccess(Object result) {
        if (showProgress) {
            FragmentNavigator.hideProgress();
        }
        // A reply that is null or not a List leaves the list empty instead of failing, and null
        // elements are skipped.
        List trackers = new ArrayList();
        if (result instanceof List) {
            for (Object item : (List) result) {
                ETracker tracker = (ETracker) item;
                // Garmin trackers are listed under their handheld devices, not here.
                if (tracker != null && !tracker.isGarminTracker()) {
                    trackers.add(tracker);
                }
            }
        }
        // The sort ignores case and treats a null name as "": trackers named null, "alpha" and
        // "Bravo" sort in that order.
        trackers.sort((a, b) -> String.CASE_INSENSITIVE_ORDER.compare(nameOf(a), nameOf(b)));
        // The field is set even when the fragment has no view; only the redraw waits on a view.
        fragment.eTrackers = trackers;
        if (fragment.getView() != null) {
            fragment.refreshETrackers();
            fragment.updateNoNetworkWarning();
        }
    }

    @Override
    public void onError(EHAPIError error) {
        if (showProgress) {
            FragmentNavigator.hideProgress();
        }
        // fragment.eTrackers is not touched here, so the previously loaded list stays.
        fragment.showError(error);
        if (fragment.getView() != null) {
            fragment.updateNoNetworkWarning();
        }
    }

    private static String nameOf(Object tracker) {
        String name = ((ETracker) tracker).getName();
        return name != null ? name : "";
    }
}
