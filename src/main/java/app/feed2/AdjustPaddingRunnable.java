/*
 * Sets the top padding of the feed's empty view. The padding is the adapter's headerHeight, capped
 * at the screen height left over after the empty view's first child.
 */
package app.feed2;

import android.view.View;
import android.view.ViewGroup;

public final class AdjustPaddingRunnable implements Runnable {
    public final FeedAdapter adapter;

    public AdjustPaddingRunnable(FeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        final int screenHeight = adapter.context.getResources().getDisplayMetrics().heightPixels;
        View emptyView = adapter.recyclerView.getEmptyView();
        // Assumes the empty view is a ViewGroup with at least one child. Example: a 1920 px screen
        // and a 600 px child leave 1320. A headerHeight of 400 gives padding 400, and a
        // headerHeight of 1500 gives 1320.
        int availableHeight = screenHeight - ((ViewGroup) emptyView).getChildAt(0).getHeight();
        int paddingTop = Math.min(adapter.headerHeight, availableHeight);
        // Bottom padding is always reset to 0; left and right padding are kept.
        emptyView.setPadding(emptyView.getPaddingLeft(), paddingTop, emptyView.getPaddingRight(), 0);
    }
}
