/*
 * A runnable that hands a captured list to the fragment's eTrackers adapter and tells the adapter
 * that its data changed.
 */
package trackerlist;

import com.application.hunting.ui.map.menu_forms.ETrackerListFragment;

import java.util.List;

/**
 * Posted by ETrackerListFragment.refreshETrackers: puts the list into the eTrackers adapter and
 * redraws it.
 */
public final class ETrackersUpdater implements Runnable {
    public final ETrackerListFragment fragment;
    public final List eTrackers;

    public ETrackersUpdater(ETrackerListFragment fragment, List eTrackers) {
        this.fragment = fragment;
        this.eTrackers = eTrackers;
    }

    @Override
    public void run() {
        // If no adapter exists when the post runs, the list is dropped and nothing is redrawn.
        if (fragment.eTrackersAdapter != null) {
            fragment.eTrackersAdapter.items = eTrackers;
            fragment.eTrackersAdapter.notifyDataSetChanged();
        }
    }
}
