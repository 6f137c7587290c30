package app.selection;

import com.application.hunting.network.model.etracks.ETracker;

/**
 * Told when a tracker row is tapped, or when its phone button is.
 */
public interface TrackerCallback {
    void onTrackerSelected(ETracker tracker);

    void onTrackerDial(ETracker tracker);
}
