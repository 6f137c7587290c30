/*
 * Handles the reply to an email change request on behalf of the edit-user presenter: an error
 * opens the presenter's error dialog with the flag true, and success starts a fresh load of the
 * current user.
 */
package app.ui.callbacks;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.ui.EditCurrentUserPresenter;

import apicallback.BaseApiCallback;

public final class EmailChangeCallback extends BaseApiCallback {

    public final EditCurrentUserPresenter fragment;

    public EmailChangeCallback(EditCurrentUserPresenter editCurrentUserPresenter) {
        super(null);
        this.fragment = editCurrentUserPresenter;
    }

    @Override
    public final void onError(EHAPIError eHAPIError) {
        this.fragment.showErrorDialog(eHAPIError, true);
    }

    @Override
    public final void onSuccess(Object obj) {
        EditCurrentUserPresenter editCurrentUserPresenter = this.fragment;
        // Any earlier profile-load callback is cancelled before its field is replaced, so the
        // presenter keeps a single live load callback, whose result then fills the form.
        BaseApiCallback previousCallback = editCurrentUserPresenter._loadUserCallback;
        if (previousCallback != null) {
            previousCallback.cancel();
        }
        editCurrentUserPresenter._loadUserCallback = new UserProfileLoadCallback(editCurrentUserPresenter);
        editCurrentUserPresenter.refresh();
        ((HuntingApiClient) editCurrentUserPresenter.apiClient).fetchCurrentUser(editCurrentUserPresenter._loadUserCallback);
    }
}
