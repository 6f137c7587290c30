/*
 * Adapts the API's password login result to a LoginCallback. On success it marks the manager
 * authenticated, so later reconnects fetch the team instead of logging in again. It also resets
 * the guest-code state and forwards the response. On error it passes the error's own title and
 * message through unchanged, and both are null when the error is null.
 */
package app.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import apicallback.BaseApiCallback;
import apicallback.UseGuestCodeCallback;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.AppPreferences;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

public final class PasswordLoginCallback extends BaseApiCallback {
    public final LoginManager manager;
    public final LoginCallback callback;

    public PasswordLoginCallback(@NonNull LoginManager manager, @NonNull LoginCallback callback) {
        super(null);
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onError(@Nullable EHAPIError error) {
        if (null != error) {
            error.getErrorType();
            error.toString();
        }
        EHAPIErrorType errorType = null != error ? error.getErrorType() : null;
        AppPreferences.isLoggedIn();

        // While stopped, the logged-out flag becomes true only for a network or server error while
        // preferences report a login, and false otherwise. When not stopped, invalid credentials
        // clear session data, and other errors change no state here.
        if (manager.stopped) {
            manager.setLoggedOut(null != error && error.isNetworkOrServerError() && AppPreferences.isLoggedIn());
        } else if (errorType == EHAPIErrorType.INVALID_CREDENTIALS_ERROR) {
            EasyhuntApp.apiClient.clearSessionData(false, errorType);
        }

        // Unlike the guest-code path, no localized fallback is used, so a null error reaches the
        // callback with null strings.
        final String errorTitle = null != error ? error.getErrorTitle() : null;
        final String errorMessage = null != error ? error.getErrorMessage() : null;

        callback.onError(error, errorTitle, errorMessage);

    }

    @Override
    public void onSuccess(Object obj) {
        UsernameAndPasswordLogin$Response body = (UsernameAndPasswordLogin$Response) obj;
        manager.authenticated = true;
        UseGuestCodeCallback.getInstance().resetAndPublish();
        callback.onSuccess(body);
    }
}
