/*
 * Finishes a re-login by handling the fetch of the saved team. On success it marks the manager
 * logged in, resets the guest-code state, allows the position-sending service in preferences and
 * refreshes that service's state. Errors go to the manager's retry logic.
 */
package app.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import apicallback.BaseApiCallback;
import apicallback.UseGuestCodeCallback;

import com.application.hunting.AppPreferences;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.timers.SendPositionToServerService;

public final class TeamSelectionCallback extends BaseApiCallback {
    public final LoginManager manager;

    public TeamSelectionCallback(@NonNull LoginManager manager) {
        super(null);
        this.manager = manager;
    }

    @Override
    public void onError(@Nullable EHAPIError error) {
        // Only network or server errors schedule a retry, and none does while the manager is
        // stopped. Any other error leaves the manager logged out until the next status change.
        manager.scheduleRetry(error);
    }

    @Override
    public void onSuccess(Object obj) {
        UsernameAndPasswordLogin$Response.Team body = (UsernameAndPasswordLogin$Response.Team) obj;
        manager.setLoggedOut(false);
        UseGuestCodeCallback.getInstance().resetAndPublish();
        String tag = SendPositionToServerService.TAG;
        AppPreferences.getPrefs().edit().putBoolean("sendPositionServiceAllowedToRunPref", true).apply();
        SendPositionToServerService.updateServiceState();
    }
}
