/*
 * Each check change posts one event carrying the dialog's deviceId and the new state, and only
 * then dismisses the dialog, so a single toggle closes it.
 */
package app.dialogs2;

import android.widget.CompoundButton;

import com.application.hunting.EasyhuntApp;

/**
 * Posts the toggle state for this dialog's device as a BooleanTextItem.
 */
public final class TrackerToggleListener implements CompoundButton.OnCheckedChangeListener {

    public final TrackerSettingsDialog dialog;

    public TrackerToggleListener(TrackerSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        String deviceEui = this.dialog.deviceId;

        EasyhuntApp.eventBus.post(new BooleanTextItem(deviceEui, isChecked));
        this.dialog.dismiss();
    }
}
