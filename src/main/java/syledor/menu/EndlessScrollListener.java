/*
 * Scroll listener that asks a subclass for the next page through loadMore once the last item is
 * first visible and the item count, less startPage, is a whole multiple of visibleThreshold. A
 * loading flag blocks repeat calls until the item count grows past previousTotal. It also sums the
 * vertical scroll and, on a drag with zero net scroll, posts a delayed runnable.
 */
package syledor.menu;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.OnScrollListener;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    public final LinearLayoutManager layoutManager;
    public final Integer visibleThreshold;
    public int previousTotal = 0; // The total number of items in the dataset after the last load
    public boolean loading = true; // True if we are still waiting for the last set of data to load.
    public Integer startPage;
    public boolean firstLoad = true;
    /**
     * -1 means onScrolled has not run yet; after that the field holds the sum of every dy.
     */
    public int scrollDirection = -1;

    public EndlessScrollListener(LinearLayoutManager layoutManager, Integer visibleThreshold, Integer startPage) {
        this.layoutManager = layoutManager;
        this.visibleThreshold = visibleThreshold;
        this.startPage = startPage;
    }

    public abstract void loadMore();
    public abstract void reset();

    @Override public final void onScrollStateChanged(RecyclerView view, int scrollState) {
        if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            firstLoad = true;
        }
        // Runs only when the summed scroll is zero and the state is 1, RecyclerView's dragging
        // state; the runnable is posted with a 30 ms delay.
        if (scrollDirection == 0 && scrollState == 1) {
            view.postDelayed(new com.soundcloud.android.crop.g_2(this, view), 30L);
        }
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        if (scrollDirection == -1) {
            scrollDirection = 0;
        } else {
            firstLoad = false;
        }
        scrollDirection += dy;

        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        int totalItemCount = layoutManager.getItemCount();

        // A list that has shrunk resets the baseline, and a list that is empty also sets loading,
        // so its next growth counts as a finished load.
        if (totalItemCount < previousTotal) {
            this.previousTotal = totalItemCount;
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }
        if (loading && (totalItemCount > previousTotal)) {
            loading = false;
            previousTotal = totalItemCount;
        }
        // Example: with startPage 0 and visibleThreshold 20, 40 items with item 39 first visible
        // gives 40 % 20 == 0, so loadMore runs; with 45 items it does not.
        if (!loading && (firstVisibleItem == totalItemCount - 1)
                && ((totalItemCount - startPage.intValue()) % visibleThreshold.intValue() == 0)) {
            // End has been reached
            this.loadMore();
            loading = true;
        }
    }
}
