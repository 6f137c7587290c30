/*
 * Runs when a map style finishes loading and matches the location display to the current
 * permission state. With permission and location not yet ready, it applies the puck options and
 * camera for the controller's tracking mode and refreshes the activity's tracking button. Without
 * permission but with location ready, it resets the mode to NOT_FOLLOWING and updates the button
 * to match.
 */
package app.map.location;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.map.enums.UserTrackingMode;
import com.mapbox.maps.Style;

import permissions.LocationPermission;

public final class StyleLoadedListener implements Style.OnStyleLoaded {
    public final UserLocationController owner;

    public StyleLoadedListener(UserLocationController owner) {
        this.owner = owner;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        UserLocationController userLocationController = this.owner;
        LocationListener2 callback = userLocationController.getHost();
        // l(false) is called on the plugin whenever location is ready, before the permission
        // check.
        if (userLocationController.isLocationReady()) {
            userLocationController.getLocationPlugin().l(false);
        }
        if (LocationPermission.hasLocationPermissions(EasyhuntApp.appContext)) {
            // When location is already ready, nothing beyond the call above happens.
            if (userLocationController.isLocationReady()) {
                return;
            }
            // Options and camera both use the stored tracking mode, so they stay consistent with
            // the button update below.
            userLocationController.applyPuckOptions(userLocationController.trackingMode);
            userLocationController.updateCamera(userLocationController.trackingMode);
            if (callback != null) {
                ((MapActivity) callback).updateCameraTrackingButton(userLocationController.trackingMode);
                return;
            }
            return;
        }
        if (userLocationController.isLocationReady()) {
            userLocationController.getLocationPlugin().l(false);
            UserTrackingMode userTrackingMode = UserTrackingMode.NOT_FOLLOWING;
            userLocationController.trackingMode = userTrackingMode;
            if (callback != null) {
                ((MapActivity) callback).updateCameraTrackingButton(userTrackingMode);
            }
        }
    }
}
