/*
 * Scroll listener that asks conversationLoader for the next page when the last visible row gets
 * near the end.
 */
package syledor;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.syledor.SyledorListFragment;

/**
 * Pages the conversation list: scrolling down to the last few rows asks the list's loader for the
 * next page.
 */
public final class FeedScreen extends RecyclerView.OnScrollListener {
    /** How many rows before the end the next page is asked for. */
    public static final int THRESHOLD = 3;

    public final SyledorListFragment fragment;
    public final LinearLayoutManager layoutManager;

    public FeedScreen(SyledorListFragment fragment, LinearLayoutManager layoutManager) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Upward scrolls and calls with no vertical movement are ignored, as is a screen without a
        // loader.
        if (dy <= 0 || fragment.conversationLoader == null) {
            return;
        }
        int lastVisible = layoutManager.findLastVisibleItemPosition();
        // With 20 rows and THRESHOLD 3, a load starts once row 17 is visible. Calls repeated on
        // every scroll step are dropped by the loader's loading flag.
        if (lastVisible >= layoutManager.getItemCount() - THRESHOLD) {
            fragment.conversationLoader.load();
        }
    }
}
