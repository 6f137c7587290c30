/*
 * LoadMoreListener that repeats the last search request to get the following page of results.
 */
package search;

import app.recycler.LoadMoreListener;

import com.application.hunting.feed.search.SearchFragment;
import com.application.hunting.feed.search.SearchPresenter;

/**
 * Scrolling to the end of the search results asks for the next page, starting after the users
 * already shown (the server's startWith is an offset).
 */
public final class SearchLoadMoreListener implements LoadMoreListener {
    public final SearchFragment fragment;

    public SearchLoadMoreListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        SearchPresenter presenter = fragment.presenter;
        SearchRequest request = presenter != null ? presenter.lastRequest : null;
        // Without an earlier request, or with one the presenter calls invalid, nothing is asked
        // for.
        if (request == null || !SearchPresenter.isValidQuery(request)) {
            return;
        }
        // The offset is the number of users the adapter already holds; for example, 40 users shown
        // gives page 40. It is set before the request goes out.
        presenter.page = fragment.getAdapter().users.size();
        presenter.searchUsers(request, true);
    }
}
