/*
 * Unlike FeedLoadCallback, this keeps the current entries and adds the new page after them, then
 * posts the result with append false. A failure shows an error dialog and, when a view is
 * attached, posts a RefreshFeedRunnable to the fragment's handler.
 */
package app.feed2;

import com.application.hunting.feed.FeedBase;
import com.application.hunting.feed.FeedFragment;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.feed.FeedEntry;

import apicallback.BaseApiCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback for loading a further page of the feed.
 */
public final class FeedRefreshCallback extends BaseApiCallback {
    public final FeedBase presenter;

    public FeedRefreshCallback(FeedBase presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public final void onError(EHAPIError error) {
        presenter.showErrorDialog(error, false);
        if (presenter.hasView()) {
            FeedFragment view = (FeedFragment) presenter.view;
            view.handler.post(new RefreshFeedRunnable(view));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onSuccess(Object data) {
        List<FeedEntry> result = (List<FeedEntry>) data;
        ArrayList<FeedEntry> entries = presenter.entries;
        if (result != null) {
            entries.addAll(result);
        }
        // An empty or null page leaves the entries unchanged and sets refreshed to false.
        presenter.refreshed = result != null && result.size() > 0;
        presenter.postFeedResult(false);
    }
}
