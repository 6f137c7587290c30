/*
 * Confirmation listener bound to one TrackerSettingsDialog. onConfirm posts a ShutdownTrackerEvent
 * carrying the dialog's deviceId on the app event bus before dismissing, so the id is read while
 * the dialog is still open.
 */
package androidx.room.driver;

import com.application.hunting.EasyhuntApp;

import app.dialogs2.PasswordConfirmListener;
import app.dialogs2.ShutdownTrackerEvent;
import app.dialogs2.TrackerSettingsDialog;

/**
 * The app's own password confirmation of a tracker shutdown (the shrinker moved it into this
 * package): asks HuntingMapFragment to turn the dialog's tracker off and closes the dialog.
 */
public final class f_2 implements PasswordConfirmListener {
    public final TrackerSettingsDialog dialog;

    public f_2(TrackerSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        EasyhuntApp.eventBus.post(new ShutdownTrackerEvent(dialog.deviceId));
        dialog.dismiss();
    }
}
