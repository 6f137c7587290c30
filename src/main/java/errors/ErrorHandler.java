/*
 * A static helper that presenters call after a failed request, turning an EHAPIError into calls on
 * their ProgressListener view.
 */
package errors;

import android.text.TextUtils;

import com.application.hunting.network.error.EHAPIError;

import presenter.ProgressListener;

/**
 * Shows a failed request on its view: the progress goes away and the error's message is shown.
 */
public final class ErrorHandler {

    private ErrorHandler() {
    }

    /**
     * With showCause, the server's own explanation is shown when it sent one, instead of the
     * message for the error type.
     */
    public static void showError(EHAPIError error, ProgressListener view, boolean showCause) {
        view.hideProgress();
        String cause = error.getCauseString();
        // Example: with showCause true and an empty cause string, the error type's message is
        // shown instead.
        view.showErrorMessage(showCause && !TextUtils.isEmpty(cause) ? cause : error.getErrorMessage());
    }
}
