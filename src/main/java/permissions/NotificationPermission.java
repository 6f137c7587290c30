/*
 * Handles the notification permission for the feed screen. isGranted asks
 * NotificationManagerCompat whether notifications are enabled, which works at every API level. The
 * request and rationale paths apply only from API 33, where POST_NOTIFICATIONS exists. The grant,
 * denial and permanent denial hooks do nothing in this class.
 */
package permissions;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.FeedActivity;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.ActivityCompat;

import localization.StringProvider;

import navigation.FragmentNavigator;

public final class NotificationPermission extends FragmentNavigator {

    /**
     * The value is null below API 33, and each use of it sits behind a matching SDK check.
     */
    public static final String NOTIFICATION_PERMISSION;
    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            NOTIFICATION_PERMISSION = Manifest.permission.POST_NOTIFICATIONS;
        }
        else {
            NOTIFICATION_PERMISSION = null;
        }
    }
    public static final String NOTIFICATION_EXPLANATION_DIALOG_TAG = NotificationPermission.class.getName() +
            ":PERMISSIONS_EXPLANATION_DIALOG";

    public final FeedActivity activity;

    public NotificationPermission(FeedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean isGranted() {
        // This checks whether notifications are enabled rather than checking the permission
        // itself, so below API 33 it reflects the app's notification setting.
        Context context = EasyhuntApp.appContext;
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    public final void onPermissionGranted() {
    }

    @Override
    public final void onPermissionDenied() {
    }

    @Override
    public final void onPermissionPermanentlyDenied() {
    }

    @Override
    public final void requestSystemPermission() {
        // Below API 33 nothing is requested, because posting notifications needs no runtime
        // permission there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            String[] permissions = {NOTIFICATION_PERMISSION};
            ActivityCompat.requestPermissions(activity, permissions,
                    8004);
        }
    }

    @Override
    public final boolean shouldShowRationale() {
        // The SDK check comes first, so isRationaleRequired never receives the null permission
        // value used below API 33.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                isRationaleRequired(activity, NOTIFICATION_PERMISSION);
    }

    @Override
    public final void showExplanation(GeometryLayer onPositiveAnswer) {
        FragmentManager fm = activity.getSupportFragmentManager();
        StringProvider strings = StringProvider.getInstance();
        String title = strings.getString(R.string.dialog_explanation_notification_permissions_title);
        String message = strings.getString(R.string.dialog_explanation_notification_permissions_message);

        // The class-prefixed tag keeps this dialog distinct from the other permission explanation
        // dialogs, and the strings come from StringProvider.
        showExplanationDialog(fm, NOTIFICATION_EXPLANATION_DIALOG_TAG, title, message,
                true, onPositiveAnswer);
    }
}
