/*
 * Handles the reply to a comment request made for feed entry feedId. A failure shows a status
 * message through the presenter. A success first drops that entry's cached comments from the
 * footer binder of the attached FeedFragment, if there is one. It then passes feedId to the API
 * client's deleteFeedItem with a j1_2 handler built on this callback.
 */
package app.feed2;

import androidx.appcompat.widget.j1_2;

import com.application.hunting.R;
import com.application.hunting.feed.FeedBase;
import com.application.hunting.feed.FeedFragment;
import com.application.hunting.fragments.feed.FeedEntryFooterAdapter;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.retrofit2.HuntingApiClient;

import apicallback.ApiCallback;

public final class AddCommentCallback implements ApiCallback {

    public final FeedBase presenter;
    public final long feedId;

    public AddCommentCallback(FeedBase presenter, long feedId) {
        this.presenter = presenter;
        this.feedId = feedId;
    }

    @Override
    public final void onError(EHAPIError error) {
        presenter.showStatus(R.string.feed_add_comment_failed_message);
    }

    @Override
    public final void onSuccess(Object result) {
        if (presenter.hasView()) {
            FeedFragment view = (FeedFragment) presenter.view;
            // The adapter may not exist yet. Only this entry's key is removed, so other entries
            // keep their cached comments.
            if (view.feedAdapter != null) {
                ((FeedEntryFooterAdapter) view.feedAdapter.viewBinders
                        .get(FeedAdapter.ViewType.FOOTER))
                        .commentsMap
                        .remove(Long.valueOf(feedId));
            }
        }
        ((HuntingApiClient) presenter.apiClient).deleteFeedItem(feedId, new j1_2(this));
    }
}
