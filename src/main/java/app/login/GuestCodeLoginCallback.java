/*
 * Adapts the API's guest-code login result to a LoginCallback, turning errors into a localized
 * title and message. On success it marks the manager authenticated, resets the guest-code state
 * and forwards the response body. On error it updates the login state first and then picks display
 * strings by error type.
 */
package app.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import apicallback.BaseApiCallback;
import apicallback.UseGuestCodeCallback;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import localization.StringProvider;

public final class GuestCodeLoginCallback extends BaseApiCallback {

    public final LoginManager manager;
    public final LoginCallback callback;

    public GuestCodeLoginCallback(@NonNull LoginManager manager, @NonNull LoginCallback callback) {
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
        // A null error gives a null type. The switch below then treats it as
        // INVALID_CREDENTIALS_ERROR and reaches the default branch.
        EHAPIErrorType errorType = error != null ? error.getErrorType() : null;
        AppPreferences.isLoggedIn();

        // While stopped, the logged-out flag becomes true only for a network or server error while
        // preferences report a login, and false otherwise. When not stopped, invalid credentials
        // clear session data, and other errors change no state.
        if (manager.stopped) {
            manager.setLoggedOut(error != null && error.isNetworkOrServerError() && AppPreferences.isLoggedIn());
        } else if (errorType == EHAPIErrorType.INVALID_CREDENTIALS_ERROR) {
            EasyhuntApp.apiClient.clearSessionData(false, error.getErrorType());
        }

        final StringProvider resources = manager.resources;

        // The title comes from the error, except for a null error or a duplicate account, which
        // both use the generic login-failed string.
        final String errorTitle = error != null && errorType != EHAPIErrorType.DUPLICATE_ACCOUNT_EXCEPTION ?
                error.getErrorTitle() : manager.resources.getString(R.string.error_login_failed_message);
        String errorMessage = null;

        // An invalid-data error means a wrong guest code, and a duplicate account means an
        // existing user. Every other case joins the login-failed and set-team messages.
        switch (errorType != null ? errorType : EHAPIErrorType.INVALID_CREDENTIALS_ERROR) {
            case INVALID_DATA_EXCEPTION:
                errorMessage = resources.getString(R.string.error_wrong_guest_code_message);
                break;
            case DUPLICATE_ACCOUNT_EXCEPTION:
                errorMessage = resources.getString(R.string.error_login_with_guest_code_existing_user);
                break;
            default:
                String prefix = resources.getString(R.string.error_login_failed_message);
                String suffix = resources.getString(R.string.error_set_team_message);

                // Example: a prefix "X" becomes "X." followed by a newline and the suffix. A
                // prefix already ending in a period is kept as it is.
                if (!prefix.endsWith(".")) {
                    prefix += ".";
                }

                errorMessage = prefix + "\n" + suffix;
        }

        callback.onError(error, errorTitle, errorMessage);
    }

    @Override
    public void onSuccess(Object obj) {
        UsernameAndPasswordLogin$Response body = (UsernameAndPasswordLogin$Response) obj;
        // This flag lets later reconnects in onNetworkStateChanged2 skip credentials and go
        // straight to the team fetch.
        manager.authenticated = true;
        UseGuestCodeCallback.getInstance().resetAndPublish();
        callback.onSuccess(body);
    }
}
