/*
 * Builds the app's notifications on two channels: a low-importance one for the ongoing
 * position-service notification and a default-importance one for push messages. Each method
 * creates its channel on Android O and later only the first time it is missing, then reuses it.
 * Both set a tap action that opens the package's launcher activity when one exists. Push messages
 * are posted here, each under a fresh id from a shared counter so they stack. The service
 * notification is only built and returned, for the caller to post under its own fixed id.
 */
package notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;

import localization.StringProvider;

/**
 * The notification of the position service, shown while hunting mode keeps the app alive, and
 * those of push messages.
 */
public final class NotificationHelper {
    /**
     * Channel ids; once a channel exists under an id, later calls find it and skip creating it.
     */
    public static final String SERVICE_CHANNEL_ID = "hunting_mode";
    public static final String MESSAGES_CHANNEL_ID = "messages";
    /** Ids of push message notifications, above the service's id 100. */
    public static final java.util.concurrent.atomic.AtomicInteger nextMessageId = new java.util.concurrent.atomic.AtomicInteger(1000);

    private NotificationHelper() {
    }

    /**
     * Returns null until EasyhuntApp.appContext is set, so every caller has to check the result.
     */
    public static NotificationManager getNotificationManager() {
        Context context = EasyhuntApp.appContext;
        return context != null ? (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE) : null;
    }

    /**
     * Shows a push message. Its extras name what it is about (easyhunt.category, easyhunt.teamId,
     * easyhunt.conversationId), which MessagingUtils.cancelNotifications matches when the user
     * has seen it in the app; a tap opens the app. Each message gets its own id.
     */
    public static void showCloudMessage(String title, String text, String category, int teamId, long conversationId) {
        Context context = EasyhuntApp.appContext;
        NotificationManager manager = getNotificationManager();
        // With no manager the message is dropped silently, before any channel or builder work.
        if (manager == null) {
            return;
        }
        // Channels exist only from Android O; below that the builder's channel id is ignored and
        // no channel is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(MESSAGES_CHANNEL_ID) == null) {
            String name = StringProvider.getInstance().getString(R.string.dialog_explanation_notification_permissions_title);
            manager.createNotificationChannel(new NotificationChannel(MESSAGES_CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Bundle extras = new Bundle();
        extras.putString("easyhunt.category", category);
        extras.putInt("easyhunt.teamId", teamId);
        extras.putLong("easyhunt.conversationId", conversationId);
        // Auto-cancel removes the notification once tapped; the extras are attached so the
        // notification can be identified later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, MESSAGES_CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .addExtras(extras);
        // Null when the package has no launcher activity; the notification is then posted with no
        // tap action.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent != null) {
            // The same request code 0 and launch intent are used for every notification, so they
            // all share one immutable PendingIntent.
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE));
        }
        // A new id each time, so a later message never replaces an earlier one.
        manager.notify(nextMessageId.incrementAndGet(), builder.build());
    }

    /**
     * An ongoing notification with the given text; a tap opens the app.
     */
    public static Notification createServiceNotification(String text) {
        Context context = EasyhuntApp.appContext;
        NotificationManager manager = getNotificationManager();
        // Unlike showCloudMessage, a null manager does not stop the build here; only channel
        // creation is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null
                && manager.getNotificationChannel(SERVICE_CHANNEL_ID) == null) {
            // Low importance keeps the channel silent, and the channel name goes through the
            // translator, not a string resource.
            String name = StringProvider.getInstance().translate("Hunting mode");
            manager.createNotificationChannel(new NotificationChannel(SERVICE_CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, SERVICE_CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_menu_mylocation)
                .setContentText(text)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launchIntent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE));
        }
        // Returned unposted; NotificationManagerProvider.showNotification posts it under
        // HuntingHelper.SERVICE_NOTIFICATION_ID.
        return builder.build();
    }
}
