/*
 * A thin front over NotificationHelper: it forwards the manager lookup, and it re-posts the
 * position service's ongoing notification with new text, but only while
 * SendPositionToServerService.running is set.
 */
package notifications;

import android.app.NotificationManager;

import com.application.hunting.timers.SendPositionToServerService;

import helpers.HuntingHelper;

/**
 * Access to the system notification manager, and the text of the position service's notification.
 */
public final class NotificationManagerProvider {

    private NotificationManagerProvider() {
    }

    /** Null before the app context exists. */
    public static NotificationManager getNotificationManager() {
        return NotificationHelper.getNotificationManager();
    }

    /**
     * Shows text in the position service's notification (same id, so it replaces the previous
     * text); nothing while the service is not running.
     */
    public static void showNotification(String text) {
        NotificationManager manager = getNotificationManager();
        // Checking running stops a late text update from bringing the notification back after the
        // service has stopped.
        if (manager == null || !SendPositionToServerService.running) {
            return;
        }
        manager.notify(HuntingHelper.SERVICE_NOTIFICATION_ID, NotificationHelper.createServiceNotification(text));
    }
}
