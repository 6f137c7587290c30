/*
 * Handles the reply to a comment request for commentId. A failure shows a status message. A
 * success passes commentId to the API client's deleteFeedItem with a CommentDeleteHandler wrapping
 * this callback, so that handler receives the next result.
 */
package app.feed2;

import com.application.hunting.R;
import com.application.hunting.feed.FeedBase;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.HuntingApiClient;

import apicallback.ApiCallback;
import handlers.CommentDeleteHandler;

public final class DeleteCommentCallback implements ApiCallback {

    public final FeedBase presenter;
    public final long commentId;

    public DeleteCommentCallback(FeedBase presenter, long commentId) {
        this.presenter = presenter;
        this.commentId = commentId;
    }

    @Override
    public final void onError(EHAPIError error) {
        presenter.showStatus(R.string.feed_delete_comment_failed_message);
    }

    @Override
    public final void onSuccess(Object result) {
        ((HuntingApiClient) presenter.apiClient).deleteFeedItem(commentId, new CommentDeleteHandler(this));
    }
}
