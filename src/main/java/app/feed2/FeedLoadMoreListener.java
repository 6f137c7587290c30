/*
 * Loads the next feed page, keyed by the last loaded entry's id. It acts only after the presenter
 * has been refreshed and when that last id is positive.
 */
package app.feed2;

import com.application.hunting.feed.FeedBase;
import com.application.hunting.feed.FeedFragment;
import com.application.hunting.network.model.feed.FeedEntry;

import java.util.ArrayList;

import app.recycler.LoadMoreListener;

public final class FeedLoadMoreListener implements LoadMoreListener {

    public final FeedFragment fragment;

    public FeedLoadMoreListener(FeedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore() {
        FeedBase presenter = (FeedBase) fragment.feedPresenter;
        boolean refreshed = presenter.refreshed;
        if (refreshed) {
            // -1 stands for an empty list and fails the positive-id check below, so nothing is
            // loaded.
            long lastEntryId = -1;
            ArrayList<FeedEntry> items = presenter.entries;
            int itemsSize = items.size();
            if (itemsSize > 0) {
                lastEntryId = items.get(itemsSize - 1).id;
            }
            if (lastEntryId > 0) {
                // Any earlier page loader is cancelled and replaced, so only the newest
                // FeedRefreshCallback is kept on the presenter.
                if (presenter.pageLoader != null) {
                    presenter.pageLoader.cancel();
                }
                presenter.pageLoader = new FeedRefreshCallback(presenter);
                presenter.showLoadingMore(true);
                // Users without premium never fetch: the new loader receives an empty list at
                // once, through the same success path a fetched page would use.
                if (presenter.isPremiumUser()) {
                    presenter.fetchPage(lastEntryId, presenter.pageLoader);
                } else {
                    ArrayList<FeedEntry> entries = new ArrayList<>();
                    presenter.pageLoader.onSuccess(entries);
                }
            }
        }
    }

}
