/*
 * Reacts to the outcome of the background location permission request. Granting or skipping starts
 * hunting through MapActivity.startHunting. Denying clears the hunting-started flag and, if the
 * position service is running, stops it and withdraws its allowed-to-run flag. Both denying and
 * skipping mark the first background request as done.
 */
package com.application.hunting.activities;

import com.application.hunting.AppPreferences;
import com.application.hunting.timers.SendPositionToServerService;
import navigation.FragmentNavigator;
import permissions.BackgroundLocationPermission;

public final class BackgroundPermissionCallbacks extends BackgroundLocationPermission {

    @Override
    public void onPermissionGranted() {
        MapActivity.startHunting();
    }

    @Override
    public void onPermissionDenied() {
        AppPreferences.putBoolean("firstBgLocationPermRequestPref", false);
        String string = MapActivity.NEW_MAP_OBJECT_TAG;
        AppPreferences.putBoolean("huntingStartedPref", false);
        if (SendPositionToServerService.running) {
            FragmentNavigator.stopBackgroundService();
            // The flag is written before updateServiceState so that the service reads false.
            AppPreferences.getPrefs().edit().putBoolean("sendPositionServiceAllowedToRunPref", false).apply();
            SendPositionToServerService.updateServiceState();
        }
    }

    @Override
    public void onPermissionSkipped() {
        AppPreferences.putBoolean("firstBgLocationPermRequestPref", false);
        MapActivity.startHunting();
    }
}
