/*
 * On click, builds the message about changing a tracker's track colour and passes it with a fixed
 * tag to u7_2.h. Only Garmin trackers get text, which is localized and chosen by device type.
 */
package app.dialogs2;

import android.view.View;

import com.application.hunting.R;
import com.application.hunting.dao.EHTracker;
import com.application.hunting.map.etrackers.GarminDeviceType;
import com.google.android.gms.internal.measurement.u7_2;
import format.FormatUtils;

public final class TrackColorClickListener implements View.OnClickListener {
    public final TrackerSettingsDialog dialog;

    public TrackColorClickListener(TrackerSettingsDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        TrackerSettingsDialog trackerDialog = dialog;

        // Stays empty when there is no tracker or it is not a Garmin type. The call at the end
        // still runs with the empty text.
        String description = "";

        EHTracker tracker = trackerDialog.dog.getTracker();

        if (tracker != null) {
            switch (tracker.getETrackerType()) {
                case GARMIN:
                    String generalWarning = trackerDialog.localizer.getString(R.string.warning_handheld_changing_color_general);
                    // LTE trackers get their own message; other Garmin devices get the general
                    // handheld message.
                    String messageWarning = tracker.getGarminDeviceType() == GarminDeviceType.GARMIN_LTE_TRACKER
                        ? trackerDialog.localizer.getString(R.string.warning_handheld_changing_color_message_for_lte_tracker)
                        : trackerDialog.localizer.getString(R.string.warning_handheld_changing_color_message);

                    // Each part goes through FormatUtils.formatMessage, and the two are joined
                    // with one space.
                    description = FormatUtils.formatMessage(generalWarning) + " " + FormatUtils.formatMessage(messageWarning);

                    break;
            }
        }

        u7_2.h(trackerDialog.requireContext(), description, "DogDialog_TrackColorCannotBeChanged");
    }
}
