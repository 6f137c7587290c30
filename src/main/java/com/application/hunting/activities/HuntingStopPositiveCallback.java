/*
 * Positive answer for stopping a hunt. It always sets "huntingStartedPref" to false. Only while
 * the position-sending service reports running does it stop the tracking session, set
 * "sendPositionServiceAllowedToRunPref" to false and ask the service to update its state.
 */
package com.application.hunting.activities;

import com.application.hunting.AppPreferences;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.timers.SendPositionToServerService;

import java.io.Serializable;

import tracking.TrackingSession;

public final class HuntingStopPositiveCallback implements SimpleDialog.PositiveCallback, Serializable {
    @Override
    public final void onPositiveAnswer() {
        String str = MapActivity.NEW_MAP_OBJECT_TAG;
        AppPreferences.putBoolean("huntingStartedPref", false);
        if (SendPositionToServerService.running) {
            TrackingSession.stop();
            AppPreferences.getPrefs().edit().putBoolean("sendPositionServiceAllowedToRunPref", false).apply();
            SendPositionToServerService.updateServiceState();
        }
    }
}
