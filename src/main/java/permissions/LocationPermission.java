/*
 * Handles the foreground location permissions for the map screen. isGranted holds only when both
 * coarse and fine location are granted, and a rationale is due if either permission needs one. The
 * system request asks for both together with request code 8001, and the explanation dialog uses
 * fixed title and message resources.
 */
package permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.MapActivity;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

import navigation.FragmentNavigator;

public abstract class LocationPermission extends FragmentNavigator {

    public static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION
    };

    public MapActivity activity;

    public static boolean hasLocationPermissions(Context context) {
        // Both checks must pass, so having coarse location granted without fine location returns
        // false.
        return ContextCompat.checkSelfPermission(context,
                LOCATION_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context,
                LOCATION_PERMISSIONS[1]) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public final boolean isGranted() {
        return hasLocationPermissions(activity);
    }

    @Override
    public final boolean shouldShowRationale() {
        // One permission needing a rationale is enough, so the rationale path is taken even when
        // the other permission does not need one.
        return isRationaleRequired(activity, LOCATION_PERMISSIONS[0]) ||
                isRationaleRequired(activity, LOCATION_PERMISSIONS[1]);
    }

    @Override
    public final void requestSystemPermission() {
        ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 8001);
    }

    @Override
    public final void showExplanation(GeometryLayer onPositiveAnswer) {
        FragmentManager fm = activity.getSupportFragmentManager();
        // Unlike the other permission classes, this tag is a plain literal rather than being
        // prefixed with a class name.
        String tag = "LOCATION_PERMISSIONS_EXPLANATION_DIALOG_TAG";
        // Title and message come from the application context instead of the activity or
        // StringProvider.
        Context context = EasyhuntApp.appContext;
        String title = context.getString(R.string.dialog_explanation_location_permissions_title);
        String message = context.getString(R.string.dialog_explanation_location_permissions_message);

        showExplanationDialog(fm, tag, title, message, false, onPositiveAnswer);
    }
}
