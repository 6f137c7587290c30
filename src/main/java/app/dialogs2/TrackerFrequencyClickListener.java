/*
 * On click, picks an update-frequency message by tracker type and passes it with a fixed tag to
 * u7_2.h. PRO trackers get one interval message; Garmin trackers get one of two messages depending
 * on device type.
 */
package app.dialogs2;

import android.view.View;

import com.application.hunting.R;
import com.application.hunting.dao.EHTracker;
import com.application.hunting.map.etrackers.GarminDeviceType;
import com.google.android.gms.internal.measurement.u7_2;

public final class TrackerFrequencyClickListener implements View.OnClickListener {
    public final TrackerSettingsDialog dialog;
    public final EHTracker tracker;

    public TrackerFrequencyClickListener(TrackerSettingsDialog dialog, EHTracker tracker) {

        this.dialog = dialog;
        this.tracker = tracker;
    }

    @Override
    public final void onClick(View v) {

        androidx.fragment.app.Fragment trackerDialog = dialog;
        EHTracker selectedTracker = tracker;

        // Stays empty for a null tracker or for types other than PRO and GARMIN. The call at the
        // end still runs with the empty text.
        String description = "";

        if (selectedTracker != null) {
            switch (selectedTracker.getETrackerType()) {
                case PRO:
                    description = trackerDialog.getString(R.string.warning_etrack_pro_interval_message);
                    break;
                case GARMIN:
                    // Garmin LTE trackers get the frequency-management text; other Garmin devices
                    // get the interval warning. The strings come straight from getString, without
                    // formatMessage.
                    description = selectedTracker.getGarminDeviceType() == GarminDeviceType.GARMIN_LTE_TRACKER
                        ? trackerDialog.getString(R.string.text_garmin_lte_frequency_manage)
                        : trackerDialog.getString(R.string.warning_etrack_garmin_interval_message);
                    break;
            }
        }

        u7_2.h(trackerDialog.requireContext(), description, "DogDialog_UpdateFrequencyCannotBeChanged");
    }
}
