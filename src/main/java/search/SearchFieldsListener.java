/*
 * Radio-group listener that runs the search again through SearchQueryListener.apply whenever the
 * checked field changes.
 */
package search;

import android.widget.RadioGroup;

import com.application.hunting.feed.search.SearchFragment;

/**
 * Choosing another search field searches the current text again in that field.
 */
public final class SearchFieldsListener implements RadioGroup.OnCheckedChangeListener {
    public final SearchFragment fragment;

    public SearchFieldsListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // checkedId is not read here; apply takes the whole current request from the presenter.
        SearchQueryListener.apply(fragment);
    }
}
