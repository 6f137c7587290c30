/*
 * Receives a login attempt's outcome: onStarted when a request begins, then onSuccess, onError
 * with display strings, or onSkipped when offline auto-login is skipped.
 */
package app.login;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

public interface LoginCallback {
    void onSuccess(@NonNull UsernameAndPasswordLogin$Response body);

    void onError(@Nullable EHAPIError error, @Nullable String errorTitle, @Nullable String errorMessage);

    void onSkipped();

    void onStarted();
}
