/*
 * Handles the positive answer by sending an API request through the profile presenter's client. It
 * does so only when a presenter exists and shows the user's own profile; otherwise nothing
 * happens. The presenter is called with false first, and a ProfileRefreshCallback built around the
 * presenter receives the outcome.
 */
package app.feed2;

import androidx.appcompat.app.AlertDialog;

import com.application.hunting.feed.FeedFragment;
import com.application.hunting.network.retrofit2.EmptyJsonCallable2;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;

import app.dialogs2.AnswerListenerAdapter;
import app.feed3.ProfilePresenter;
import app.feed3.ProfileRefreshCallback;

public final class LikersRefreshConfirmListener extends AnswerListenerAdapter {

    public final FeedFragment fragment;

    public LikersRefreshConfirmListener(FeedFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final void onPositiveAnswer(AlertDialog dialog) {
        if (fragment.getProfilePresenter() != null) {
            ProfilePresenter presenter = (ProfilePresenter) fragment.getProfilePresenter();
            if (presenter.isOwnProfile()) {
                presenter.onEnabledChanged(false);
                ProfileRefreshCallback callback = new ProfileRefreshCallback(presenter);
                HuntingApiClient apiClient = (HuntingApiClient) presenter.apiClient;
                // The callback is handed both to the client's request builder and to the executor,
                // so both paths report to that one callback.
                RequestExecutor.enqueue(new EmptyJsonCallable2(apiClient), apiClient.buildCallbackRequest(callback, true), callback);
            }
        }
    }

}
