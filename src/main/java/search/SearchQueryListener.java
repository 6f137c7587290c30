/*
 * Search-text listener whose static apply saves the current request as JSON and hands it to the
 * presenter; the field listener reuses apply.
 */
package search;

import androidx.appcompat.widget.SearchView;

import com.application.hunting.AppPreferences;
import com.application.hunting.feed.search.SearchFragment;
import com.application.hunting.feed.search.SearchPresenter;

/**
 * Each change of the search text is remembered and searched again (SearchPresenter decides
 * between results, suggestions or nothing).
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final SearchFragment fragment;

    public SearchQueryListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    /** Stores the screen's current request and applies it. */
    public static void apply(SearchFragment fragment) {
        SearchPresenter presenter = fragment.presenter;
        // Until the presenter exists, nothing is stored or searched.
        if (presenter == null) {
            return;
        }
        SearchRequest request = presenter.getCurrentRequest();
        // Saved first, so the stored request is always the one being searched.
        AppPreferences.putJson(request, "searchRequestPref");
        presenter.applySearchRequest(request);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        apply(fragment);
        // Returning true tells SearchView the submit is handled, so it performs no default action
        // of its own.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Every keystroke runs a full apply, storing and searching again; returning true keeps
        // SearchView from its default suggestion handling.
        apply(fragment);
        return true;
    }
}
