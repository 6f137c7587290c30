package app.dialogs2;

import androidx.appcompat.app.AlertDialog;

import com.application.hunting.EasyhuntApp;

/**
 * Confirms removal of the tracked device and closes the tracker dialog.
 */
public final class PositiveAnswerAction extends AnswerListenerAdapter {
    public final DogTrackerDialog fragment;

    public PositiveAnswerAction(DogTrackerDialog fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final void onPositiveAnswer(AlertDialog dialog) {
        // The removal event is built from deviceId before the dialog is dismissed.
        EasyhuntApp.eventBus.post(new DeviceRemovedEvent(fragment.deviceId));
        fragment.dismissDialog(false, false);
    }
}
