/*
 * Posts a FeedUserHolder with the creator of one feed comment on the app event bus when the view
 * is clicked; the comment is fixed at construction.
 */
package app.hunting.report;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.FeedUserHolder;
import com.application.hunting.network.model.feed.FeedComment;

public final class FeedCreatorClickListener implements View.OnClickListener {
    public final FeedComment feedItem;

    public FeedCreatorClickListener(FeedComment feedItem) {
        this.feedItem = feedItem;
    }

    @Override
    public final void onClick(View view) {
        EasyhuntApp.eventBus.post(new FeedUserHolder(feedItem.creator));
    }
}
