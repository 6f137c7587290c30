/*
 * Runs a user search on every change to a SearchView's text, through the UserListPresenter that
 * the fragment holds in searchFilter.
 */
package syledor.menu;

import android.widget.SearchView;

import com.application.hunting.syledor.SyledorUserListFragment;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SyledorUserListFragment fragment;

    public SearchQueryListener(SyledorUserListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit returns false and leaves handling to the SearchView, since each text change has
        // already searched.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        UserListPresenter presenter = fragment.searchFilter;
        presenter.searchString = newText;
        presenter.searchUsers(newText, presenter.teams);
        return true;
    }
}
