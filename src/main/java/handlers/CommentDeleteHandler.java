/*
 * Handles the answer to fetching a feed entry again after one of its comments was deleted. A
 * successful fetch goes to the presenter held by the owning DeleteCommentCallback, which swaps in
 * the updated entry, and a failed one goes to the same presenter's error dialog. The owner must
 * therefore have its presenter set before either callback arrives.
 */
package handlers;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.feed.FeedEntry;

import apicallback.ApiCallback;
import app.feed2.DeleteCommentCallback;

/**
 * Gets the entry fetched again after one of its comments was deleted and puts it in place of the
 * shown one, so the comment disappears.
 */
public final class CommentDeleteHandler implements ApiCallback {
    public final DeleteCommentCallback owner;

    public CommentDeleteHandler(DeleteCommentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast to FeedEntry, so any other result type throws a ClassCastException
        // here rather than reaching the presenter.
        owner.presenter.updateEntry((FeedEntry) result, false);
    }

    @Override
    public void onError(EHAPIError error) {
        // As after a comment update (CommentUpdateCallback kind 1), the failed fetch is shown.
        owner.presenter.showErrorDialog(error, false);
    }
}
