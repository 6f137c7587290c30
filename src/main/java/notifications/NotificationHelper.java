package notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.application.hunting.EasyhuntApp;

import localization.StringProvider;

/**
 * The notification of the position service, shown while hunting mode keeps the app alive.
 */
public final class NotificationHelper {
    public static final String SERVICE_CHANNEL_ID = "hunting_mode";

    private NotificationHelper() {
    }

    public static NotificationManager getNotificationManager() {
        Context context = EasyhuntApp.appContext;
        return context != null ? (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE) : null;
    }

    /**
     * An ongoing notification with the given text; a tap opens the app.
     */
    public static Notification createServiceNotification(String text) {
        Context context = EasyhuntApp.appContext;
        NotificationManager manager = getNotificationManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager != null
                && manager.getNotificationChannel(SERVICE_CHANNEL_ID) == null) {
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
        return builder.build();
    }
}
