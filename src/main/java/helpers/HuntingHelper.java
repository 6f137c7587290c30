/*
 * Static helpers that the map screen calls around switching hunting mode. resetPositionState
 * clears the shared TrackingController's timer and flags so that the position service restarts
 * cleanly. updateNotification refreshes the service notification only while the service runs, and
 * showInfoDialog shows a one-button dialog at most once per tag.
 */
package helpers;

import android.app.NotificationManager;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.timers.SendPositionToServerService;

import app.map.location.TrackingController;
import localization.StringProvider;
import notifications.NotificationHelper;

/**
 * What the map screen does around hunting mode: resets the position tracking before the mode
 * changes, keeps the service notification in step and shows plain info dialogs.
 */
public final class HuntingHelper {
    /** The position service's notification id. */
    public static final int SERVICE_NOTIFICATION_ID = 100;

    private HuntingHelper() {
    }

    /**
     * Stops the position upload timer and clears its flags; the service starts it again with the
     * new mode.
     */
    public static void resetPositionState() {
        // The controller is a shared singleton, so this reset affects every part of the app that
        // reads its timer or flags.
        TrackingController controller = TrackingController.getInstance();
        controller.stopTimer();
        controller.positionsSynced.set(false);
        controller.paused.set(false);
    }

    /**
     * Shows a dialog with a title, a message and an OK button, unless one is shown under the tag.
     * The OK button only closes it; requestCode is -1 from every caller.
     */
    public static void showInfoDialog(FragmentManager fragmentManager, String tag, String title, String message,
                                      int requestCode) {
        // Showing a dialog after the fragment manager has saved its state would throw, and a
        // fragment already under this tag means the dialog is on screen, so both cases return
        // without showing a second one.
        if (fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        String ok = StringProvider.getInstance().getString(R.string.ok_button);
        SimpleDialog.create(title, message, ok, "", -1, null).show(fragmentManager, tag);
    }

    /**
     * While the position service runs, its notification tells that hunting mode is on.
     */
    public static void updateNotification() {
        NotificationManager manager = NotificationHelper.getNotificationManager();
        // No manager, or a service that is not running, leaves the notification untouched, so this
        // call never creates a notification for a stopped service.
        if (manager == null || !SendPositionToServerService.running) {
            return;
        }
        String text = StringProvider.getInstance().getString(R.string.notification_text_service_running);
        // Reusing the service's id replaces the notification it already shows instead of adding a
        // second one.
        manager.notify(SERVICE_NOTIFICATION_ID, NotificationHelper.createServiceNotification(text));
    }
}
