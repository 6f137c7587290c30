package app.dialogs2;

import androidx.appcompat.app.AlertDialog;

import com.application.hunting.EasyhuntApp;

/**
 * Confirms the tracker restart and closes the tracker dialog.
 */
public final class PositiveAnswerAction extends AnswerListenerAdapter {
    public final TrackerSettingsDialog fragment;

    public PositiveAnswerAction(TrackerSettingsDialog fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final void onPositiveAnswer(AlertDialog dialog) {
        // The restart event is built from deviceId before the dialog is dismissed.
        EasyhuntApp.eventBus.post(new RestartTrackerEvent(fragment.deviceId));
        fragment.dismiss();
    }
}
