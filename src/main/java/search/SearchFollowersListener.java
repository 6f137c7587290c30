/*
 * Adapter observer that drops the sticky header decoration's cached header rectangles when the
 * search results change.
 */
package search;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.feed.search.SearchFragment;

/**
 * Watches the search results adapter: when its data changes, the sticky header decoration forgets
 * the header positions it measured, so the header is placed again.
 */
public final class SearchFollowersListener extends RecyclerView.AdapterDataObserver {
    public final SearchFragment fragment;

    public SearchFollowersListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        // Only the whole-data onChanged is handled, so range notifications such as inserts leave
        // headerRects as they are. With no wrapper yet there is nothing to clear.
        if (fragment.adapterWrapper != null) {
            fragment.adapterWrapper.headerRects.clear();
        }
    }
}
