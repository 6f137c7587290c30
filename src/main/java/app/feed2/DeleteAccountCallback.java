/*
 * Plays two roles that depend on what the target is. As a password-confirm listener, it treats the
 * target as a FeedFragment and starts account deletion through the profile presenter. As a
 * Retrofit callback, it treats the target as a coroutine continuation and resumes it with the
 * response or the failure. The delete request is enqueued only when a presenter exists and shows
 * the user's own profile, but the password dialog is dismissed in every case.
 */
package app.feed2;

import com.application.hunting.AppPreferences;
import com.application.hunting.feed.FeedFragment;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.ServiceCallLongB;

import app.dialogs2.PasswordConfirmListener;
import app.dialogs2.PasswordDialogFragment;
import app.feed3.ProfilePresenter;

import kotlin.Result;
import kotlin.ResultKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class DeleteAccountCallback implements PasswordConfirmListener, Callback {

    public final Object target;

    public DeleteAccountCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onConfirm() {
        FeedFragment target = (FeedFragment) this.target;
        if (target.getProfilePresenter() != null) {
            ProfilePresenter presenter = (ProfilePresenter) target.getProfilePresenter();
            if (presenter.isOwnProfile()) {
                // The presenter is called with false before the request goes out; the app.feed3
                // callback created next holds the presenter, so the request's outcome reaches it.
                presenter.onEnabledChanged(false);
                // The user id comes from stored preferences, not from the presenter.
                long userId = AppPreferences.getFeedProfileId();
                app.feed3.DeleteAccountCallback callback = new app.feed3.DeleteAccountCallback(presenter);
                HuntingApiClient apiClient = (HuntingApiClient) presenter.apiClient;
                RequestExecutor.enqueue(new ServiceCallLongB(apiClient, userId), apiClient.buildCallbackRequest(callback, true), callback);
            }
        }
        // This tag must equal the one DeleteAccountConfirmListener shows the dialog under, or the
        // lookup finds nothing and the dialog stays open.
        PasswordDialogFragment passwordDialog = (PasswordDialogFragment) target.getChildFragmentManager().findFragmentByTag("m3.y0".concat("DeleteAccount"));
        if (passwordDialog != null) {
            passwordDialog.dismiss();
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        ((kotlinx.coroutines.CancellableContinuation) target).resumeWith(response);
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        ((kotlinx.coroutines.CancellableContinuation) target).resumeWith(ResultKt.createFailure(throwable));
    }

}
