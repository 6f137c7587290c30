/*
 * Decides which adapter positions start a header group and which visible child sits just past a
 * given header. The decoration uses both to place and push sticky headers.
 */
package sticky;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.measurement.MarginHelper;
import app.recycler.ItemViewBinder;
import stacktrace.RepeatCollapsingTrimmer;

public final class StickyHeaderLocator {
    public final ItemViewBinder headerProvider;
    public final StickyHeaderAdapter adapter;

    /**
     * Only the adapter and the view binder are kept; the other two arguments are not stored.
     */
    public StickyHeaderLocator(StickyHeaderAdapter stickyHeaderAdapter, ItemViewBinder defaultViewBinder, RepeatCollapsingTrimmer repeatCollapsingTrimmer, MarginHelper stickyHeaderMarginHelper) {
        this.adapter = stickyHeaderAdapter;
        this.headerProvider = defaultViewBinder;
    }

    /**
     * Scans children in layout order and returns the first one that has no adapter position, or
     * whose header is a different view instance. It also returns a child that starts beyond the
     * header's bottom (its right edge in horizontal lists) after taking off that child's leading
     * margin and the header's margins. Returns null when every child sits under this header.
     */
    public final View findCoveredChild(RecyclerView recyclerView, View header) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int orientation = RepeatCollapsingTrimmer.getOrientation(recyclerView);
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            Rect headerMargins = MarginHelper.getMargins(header);
            int adapterPosition = recyclerView.getChildAdapterPosition(child);
            if (adapterPosition == -1 || this.headerProvider.getView(adapterPosition, recyclerView) != header) {
                return child;
            }
            if (orientation == 1) {
                if (((child.getTop() - layoutParams.topMargin) - headerMargins.bottom) - headerMargins.top > header.getBottom()) {
                    return child;
                }
            } else if (((child.getLeft() - layoutParams.leftMargin) - headerMargins.right) - headerMargins.left > header.getRight()) {
                return child;
            }
        }
        return null;
    }

    /**
     * Position i starts a group when it is in range, q(i) is not negative, and it is either
     * position 0 or q(i) differs from q(i - 1). Example: q values 5, 5, 7 make positions 0 and 2
     * headers.
     */
    public final boolean isHeaderPosition(int i) {
        if (i >= 0 && i < this.adapter.getItemCount()) {
            long headerId = ((com.marshalchen.ultimaterecyclerview.c_2) this.adapter).q(i);
            if (headerId < 0) {
                return false;
            }
            return i == 0 || headerId != ((com.marshalchen.ultimaterecyclerview.c_2) this.adapter).q(i - 1);
        }
        return false;
    }
}
