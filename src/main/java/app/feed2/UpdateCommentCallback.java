/*
 * Handles the reply to a comment request for commentId. A failure shows a status message. A
 * success shows a toast on the attached FeedFragment, if any, then passes commentId to
 * deleteFeedItem with a CommentUpdateCallback built on this callback and 1.
 */
package app.feed2;

import com.application.hunting.R;
import com.application.hunting.feed.FeedBase;
import com.application.hunting.feed.FeedFragment;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.CommentUpdateCallback;
import com.application.hunting.network.retrofit2.HuntingApiClient;

import apicallback.ApiCallback;

public final class UpdateCommentCallback implements ApiCallback {

    public final FeedBase presenter;
    public final long commentId;

    public UpdateCommentCallback(FeedBase presenter, long commentId) {
        this.presenter = presenter;
        this.commentId = commentId;
    }

    @Override
    public final void onError(EHAPIError error) {
        presenter.showStatus(R.string.feed_update_comment_failed_message);
    }

    @Override
    public final void onSuccess(Object result) {
        if (presenter.hasView()) {
            FeedFragment view = (FeedFragment) presenter.view;
            view.showToast("com.application.hunting.fragments.feed.UpdateFeedCommentFragment");
        }
        ((HuntingApiClient) presenter.apiClient).deleteFeedItem(commentId, new CommentUpdateCallback(this, 1));
    }
}
