/*
 * Drives the background location permission flow for the map screen. requestPermission starts
 * hunting at once when access is already held. Otherwise it shows either a required dialog, when
 * the stored preference is false and no rationale is due, or an explanation dialog whose positive
 * action is an s_2 built from this object. buildDisclosureMessage supplies the text for both
 * dialogs. Below API 29, holding the foreground location permissions counts as background access.
 */
package permissions;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.BackgroundPermissionCallbacks;
import com.application.hunting.activities.MapActivity;
import com.mapbox.maps.s_2;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

import localization.StringProvider;

import navigation.FragmentNavigator;

public abstract class BackgroundLocationPermission extends FragmentNavigator {

    /**
     * The value is null below API 29, where this permission constant does not exist, and every use
     * of it below sits behind a matching SDK check.
     */
    public static final String BACKGROUND_LOCATION_PERMISSION;
    static {
        int sdk = android.os.Build.VERSION.SDK_INT;
        BACKGROUND_LOCATION_PERMISSION = (sdk >= 29?
                Manifest.permission.ACCESS_BACKGROUND_LOCATION : null);
    }
    /**
     * The tags are prefixed with the class name so that these dialogs do not clash with tags used
     * by other permission classes.
     */
    public static final String EXPLANATION_DIALOG_TAG = BackgroundLocationPermission.class.getName() +
            ":PERMISSIONS_EXPLANATION_DIALOG";
    public static final String REQUIRED_DIALOG_TAG = BackgroundLocationPermission.class.getName() +
            ":PERMISSIONS_REQUIRED_DIALOG";

    /**
     * @see BackgroundPermissionCallbacks
     */
    public MapActivity activity;
    public String dialogTitle;

    public static String buildDisclosureMessage() {
        PackageManager pm = EasyhuntApp.appContext.getPackageManager();
        StringProvider strings = StringProvider.getInstance();

        String message1 = strings.getString(R.string.text_share_background_location_disclosure_1).trim();
        // The trailing period is dropped so the optional label clause can go before it, and the
        // return adds the period back; e.g. "Allow X." becomes "Allow X (label)." on API 30 and
        // above.
        if (message1.endsWith(".")) {
            message1 = message1.substring(0, message1.length() - 1);
        }
        String message2 = "";
        // From API 30 the system label of the background option is quoted after the permission
        // string, whose first letter is lowercased; e.g. "Location permission" becomes "location
        // permission".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            String permissionString = strings.getString(R.string.text_location_permission);
            permissionString = permissionString.substring(0, 1).toLowerCase() +
                    permissionString.substring(1);
            message2 = String.format(" (%s \"%s\")", permissionString,
                    pm.getBackgroundPermissionOptionLabel());
        }
        String message3 = strings.getString(R.string.text_share_background_location_disclosure_3);
        String hunting = strings.getString(R.string.menu_hunting_mode);
        // If the third string does not accept the argument as a format, the exception is ignored
        // and message3 stays unformatted.
        try {
            hunting = "\"" + hunting + "\"";
            message3 = String.format(message3, hunting);
        }
        catch (Exception ignored) { }

        // Layout: the first sentence with its optional clause and restored period, a blank line,
        // the second disclosure string, a blank line, then the third string.
        return message1 + message2 + ".\n\n" +
                strings.getString(R.string.text_share_background_location_disclosure_2) +
                "\n\n" + message3;
    }

    public static boolean hasBackgroundLocation(android.content.Context context) {
        // From API 29 only the background permission counts; below that, having both foreground
        // location permissions is treated as having background access.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ContextCompat.checkSelfPermission(context, BACKGROUND_LOCATION_PERMISSION) == PackageManager.PERMISSION_GRANTED;
        }
        else {
            return LocationPermission.hasLocationPermissions(context);
        }
    }

    @Override
    public final boolean isGranted() {
        return hasBackgroundLocation(activity);
    }

    @Override
    public final void requestPermission() {
        FragmentActivity activity = this.activity;

        // When access is already held, hunting starts straight away and no dialog is shown.
        if (hasBackgroundLocation(activity)) {
            MapActivity.startHunting();
            return;
        }

        String rqKey = "firstBgLocationPermRequestPref";

        // The preference defaults to true, so the explanation path runs until the preference is
        // stored as false. After that, with no rationale due, the required dialog is shown with
        // request code 8002, the same code requestSystemPermission uses.
        if (!AppPreferences.getPrefs().getBoolean(rqKey, true) && !shouldShowRationale()) {
            FragmentManager fm = activity.getSupportFragmentManager();
            String title = dialogTitle;
            String message = buildDisclosureMessage();

            showRequiredDialog(fm, REQUIRED_DIALOG_TAG, title, message, 8002);
        }
        else {
            // The cast to BackgroundPermissionCallbacks throws ClassCastException if the runtime
            // subclass does not implement that interface.
            showExplanation(new s_2((BackgroundPermissionCallbacks) this));
        }
    }

    @Override
    public final void requestSystemPermission() {
        // Below API 29 nothing is requested, because background access then follows the foreground
        // permissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ActivityCompat.requestPermissions(activity, new String[]{BACKGROUND_LOCATION_PERMISSION},
                    8002);
        }
    }

    @Override
    public final boolean shouldShowRationale() {
        // The SDK check comes first, so isRationaleRequired never receives the null permission
        // value used below API 29.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q &&
                isRationaleRequired(activity, BACKGROUND_LOCATION_PERMISSION);
    }

    @Override
    public final void showExplanation(GeometryLayer onPositiveAnswer) {
        FragmentManager fm = activity.getSupportFragmentManager();
        String message = buildDisclosureMessage();

        showExplanationDialog(fm, EXPLANATION_DIALOG_TAG, dialogTitle, message,
                true, onPositiveAnswer);
    }
}
