/*
 * Replaces the presenter's entries with a freshly loaded feed. Errors show an error dialog. On
 * success the entries are refilled, refreshed is set, postFeedResult receives the append flag, and
 * onNoFeed runs last.
 */
package app.feed2;

import com.application.hunting.feed.FeedBase;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.feed.FeedEntry;

import apicallback.BaseApiCallback;

import java.util.ArrayList;
import java.util.List;

public final class FeedLoadCallback extends BaseApiCallback {

    public final FeedBase presenter;
    public final boolean append;

    public FeedLoadCallback(FeedBase presenter, boolean append) {
        super(null);
        this.presenter = presenter;
        this.append = append;
    }

    @Override
    public final void onError(EHAPIError error) {
        presenter.showErrorDialog(error, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onSuccess(Object result) {
        List<FeedEntry> entryList = (List<FeedEntry>) result;
        ArrayList<FeedEntry> entries = presenter.entries;
        // The list is cleared even when append is true, and a null result leaves it empty.
        entries.clear();
        if (entryList != null) {
            entries.addAll(entryList);
        }
        // refreshed is true only for a non-empty result: 0 entries or null give false, and 1 or
        // more give true.
        presenter.refreshed = entryList != null && entryList.size() > 0;
        presenter.postFeedResult(append);
        presenter.onNoFeed();
    }
}
