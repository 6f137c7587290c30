/*
 * API callback that hides the screen's progress and then shows either the received users or an
 * error dialog; subclasses only change hasMore.
 */
package search;

import apicallback.BaseApiCallback;

import com.application.hunting.feed.search.SearchFragment;
import com.application.hunting.feed.search.SearchPresenter;
import com.application.hunting.network.error.EHAPIError;

import java.util.List;

/**
 * Result of the suggested-people request of the search screen: the list is shown whole, so there
 * is no next page.
 */
public class UsersCallback extends BaseApiCallback {
    public final SearchPresenter presenter;
    /**
     * Passed through unchanged to setUsers as its second argument.
     */
    public final boolean isLoadMore;

    public UsersCallback(SearchPresenter presenter, boolean isLoadMore) {
        super(null);
        this.presenter = presenter;
        this.isLoadMore = isLoadMore;
    }

    /** Whether the server may hold more users after this page. */
    public boolean hasMore(List users) {
        // Always false here, so the list's load-more stays off; SearchCallback overrides it.
        return false;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is taken as a List, possibly null; hasMore receives it as is.
        List users = (List) result;
        presenter.hideViewProgress();
        // The reply can arrive after the screen is gone; in that case only the progress is hidden.
        if (presenter.hasView()) {
            // The third argument turns the list's load-more on when another page may follow.
            ((SearchFragment) presenter.view).setUsers(users, isLoadMore, hasMore(users));
        }
    }

    @Override
    public void onError(EHAPIError error) {
        // Progress is hidden on failure too, so the spinner does not stay after an error.
        presenter.hideViewProgress();
        presenter.showErrorDialog(error, false);
    }
}
