/*
 * Tracker callbacks for the collar rows of the Garmin handheld form. A row tap either opens the
 * tracker details through FragmentNavigator or shows a snackbar on the owning fragment, and a dial
 * request opens the phone dialer. The fragment field must be set before any callback arrives,
 * because both callbacks use it without a null check.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.application.hunting.R;
import com.application.hunting.map.etrackers.GarminTrackerDetailsFragment;
import com.application.hunting.network.model.etracks.ETracker;
import com.application.hunting.ui.map.menu_forms.EditETrackerFragment;

import app.garmin.GarminDeviceDetailsFragment;
import app.selection.TrackerCallback;
import navigation.FragmentNavigator;

/**
 * A collar row of the Garmin handheld form. A saved collar without a pending subscription opens
 * its tracker details; any other collar only shows that this is not available yet.
 */
public final class CollarClickListener implements TrackerCallback {
    public GarminDeviceDetailsFragment fragment;

    @Override
    public void onTrackerSelected(ETracker tracker) {
        // Both conditions must hold. An unsaved collar, or one that still needs a subscription,
        // falls through to the snackbar.
        if (tracker.isSaved() && !tracker.isNeedSubscription()) {
            // The details screen gets arguments built from the tracker returned by loadTracker,
            // not from the row's own object.
            ETracker loadedTracker = EditETrackerFragment.loadTracker(tracker);
            GarminTrackerDetailsFragment detailsFragment = new GarminTrackerDetailsFragment();
            detailsFragment.setArguments(EditETrackerFragment.createArguments(loadedTracker));
            FragmentNavigator.navigate(detailsFragment);
            return;
        }
        fragment.showSnackbar(fragment.getString(R.string.text_not_implemented_yet), false);
    }

    @Override
    public void onTrackerDial(ETracker tracker) {
        // Only trackers with their own SIM are dialled; ACTION_DIAL opens the dialer without
        // placing the call.
        String deviceNumber = tracker.getDeviceNumber();
        if (!tracker.isGarminTracker() && !TextUtils.isEmpty(deviceNumber)) {
            // Uri.fromParts encodes the number as the scheme-specific part, so characters such as
            // "+" reach the dialer intact.
            fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", deviceNumber, null)));
        }
    }
}
