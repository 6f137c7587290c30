/*
 * A LoadMoreListener whose onLoadMore does nothing, so the grid reporting its end never starts a
 * request from here.
 */
package androidx.work.impl;

import app.recycler.LoadMoreListener;

/**
 * The image grid's load-more listener (the shrinker moved it into this package). The grid lies
 * inside the feed's scroll view and never scrolls on its own, so the next page of images is asked
 * for by FeedScrollListener when the feed reaches its end; this listener leaves paging to it.
 */
public final class b_2 implements LoadMoreListener {

    @Override
    public void onLoadMore() {
        // Paging of the grid is FeedScrollListener's (see above).
    }
}
