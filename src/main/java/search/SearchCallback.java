/*
 * Search-page variant of UsersCallback that only changes how a page decides whether another page
 * may follow.
 */
package search;

import com.application.hunting.feed.search.SearchPresenter;

import java.util.List;

/**
 * Result of one page of a people search: a full page means another one may follow.
 */
public final class SearchCallback extends UsersCallback {

    public SearchCallback(SearchPresenter presenter, boolean isLoadMore) {
        super(presenter, isLoadMore);
    }

    @Override
    public boolean hasMore(List users) {
        // A null list or a non-positive pageSize means no more. With pageSize 20, a page of 20
        // users turns load-more on and a page of 7 turns it off.
        return users != null && presenter.pageSize > 0 && users.size() >= presenter.pageSize;
    }
}
