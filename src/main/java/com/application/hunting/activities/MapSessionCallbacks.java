/*
 * Responds to location permission outcomes for a MapActivity. Each outcome first calls
 * SendPositionToServerService.updateServiceState and, for premium users, refreshes the hunting
 * mode menu item. A denial dismisses the shown dialog and shows the start-hunting warning. A
 * revocation detaches the location observer from its provider. A grant resets the warning state
 * and starts observing locations unless the position service is both enabled and running.
 */
package com.application.hunting.activities;

import com.application.hunting.AppPreferences;
import com.application.hunting.timers.SendPositionToServerService;
import com.mapbox.common.location.LocationProvider;
import app.map.location.LocationRequestManager;
import permissions.LocationPermission;

public final class MapSessionCallbacks extends LocationPermission {
    public final MapActivity mapActivity;

    /**
     * The first argument is used by these callbacks, and the second is stored in the inherited
     * activity field.
     */
    public MapSessionCallbacks(
        MapActivity mapActivity, MapActivity activity
    ) {
        this.mapActivity = mapActivity;
        this.activity = activity;
    }

    @Override
    public void onPermissionDenied() {
        SendPositionToServerService.updateServiceState();
        boolean premium = AppPreferences.isUserPremium();
        MapActivity mapActivity = this.mapActivity;
        if (premium) {
            String string = MapActivity.NEW_MAP_OBJECT_TAG;
            mapActivity.updateHuntingModeMenuItem();
        }
        mapActivity.shownDialogHelper.dismiss();
        mapActivity.showStartHuntingWarning();
    }

    @Override
    public void onPermissionRevoked() {
        SendPositionToServerService.updateServiceState();
        boolean premium = AppPreferences.isUserPremium();
        MapActivity mapActivity = this.mapActivity;
        if (premium) {
            String string = MapActivity.NEW_MAP_OBJECT_TAG;
            mapActivity.updateHuntingModeMenuItem();
        }
        // The request manager and its provider may each be null. Either one ends the cleanup
        // without an error.
        LocationRequestManager requestManager = (LocationRequestManager) mapActivity.locationController.value;
        if (requestManager != null) {
            LocationProvider locationProvider = requestManager.locationProvider;
            if (locationProvider != null) {
                locationProvider.removeLocationObserver(requestManager.locationObserver);
            }
        }
    }

    @Override
    public void onPermissionGranted() {
        SendPositionToServerService.updateServiceState();
        boolean premium = AppPreferences.isUserPremium();
        MapActivity mapActivity = this.mapActivity;
        if (premium) {
            String string = MapActivity.NEW_MAP_OBJECT_TAG;
            mapActivity.updateHuntingModeMenuItem();
        }

        // Resets the warning state: a check is marked pending and the warning counts as not yet
        // shown.
        mapActivity.pendingWarningCheck = true;
        mapActivity.startHuntingWarningShown = false;
        // Example: a service that is enabled but not running still leads to observing. Observing
        // is skipped only when both flags are true.
        if (!SendPositionToServerService.isEnabled || !SendPositionToServerService.running) {
            LocationRequestManager requestManager =
                (LocationRequestManager) mapActivity.locationController.value;
            if (requestManager != null) {
                requestManager.startObserving();
            }
        }
    }
}
