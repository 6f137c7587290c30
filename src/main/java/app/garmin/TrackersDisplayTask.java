/*
 * Gives a list of collars to the form's ETrackerAdapter and redraws the list. Nothing happens if
 * the fragment's binding is gone or the list has no adapter.
 */
package app.garmin;

import java.util.List;

import app.selection.ETrackerAdapter;

/**
 * Shows a handheld's collars in the form's list (posted by FormStateConsumer; removed with the
 * view's pending posts when the view goes).
 */
public final class TrackersDisplayTask implements Runnable {
    public final GarminDeviceDetailsFragment fragment;
    public final List collars;

    public TrackersDisplayTask(GarminDeviceDetailsFragment fragment, List collars) {
        this.fragment = fragment;
        this.collars = collars;
    }

    @Override
    public void run() {
        if (fragment.binding == null) {
            return;
        }
        ETrackerAdapter adapter = (ETrackerAdapter) fragment.binding.collarsRecyclerView.getAdapter();
        if (adapter != null) {
            // The list object itself becomes the adapter's items, and notifyDataSetChanged rebinds
            // every row.
            adapter.items = collars;
            adapter.notifyDataSetChanged();
        }
    }
}
