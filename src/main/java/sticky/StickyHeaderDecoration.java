/*
 * Draws sticky section headers over a RecyclerView. getItemOffsets reserves room before each item
 * that starts a header group. onDrawOver draws each such header, plus the first visible item's
 * header, which is held at the padded edge and pushed away by the next header as it arrives.
 * StickyHeaderLocator decides which positions start groups and which child a header covers, the
 * shared ItemViewBinder supplies header views, and MarginHelper supplies their margins. The layout
 * manager must be a LinearLayoutManager.
 */
package sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ItemDecoration;
import androidx.recyclerview.widget.RecyclerView.State;

import app.measurement.MarginHelper;
import app.recycler.ItemViewBinder;
import render.HeaderCanvasHelper;
import stacktrace.RepeatCollapsingTrimmer;

public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    public final StickyHeaderAdapter adapter;
    public final ItemViewBinder headerRenderer;
    /**
     * Used here only as the holder of the static orientation lookup.
     */
    public final RepeatCollapsingTrimmer trimmer;
    public final HeaderCanvasHelper headerCache;
    public final MarginHelper marginHelper;
    /**
     * Cleared at the start of every draw and refilled with each drawn header's bounds, keyed by
     * adapter position.
     */
    public final SparseArray headerRects = new SparseArray();
    public final StickyHeaderLocator headerLocator;

    /**
     * The locator gets the same ItemViewBinder instance as headerRenderer. This means the header
     * views it compares by identity in findCoveredChild are the ones this decoration draws.
     */
    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        super();
        RepeatCollapsingTrimmer trimmer = new RepeatCollapsingTrimmer(3);
        MarginHelper marginHelper = new MarginHelper();
        HeaderCanvasHelper headerCache = new HeaderCanvasHelper();
        ItemViewBinder headerRenderer = new ItemViewBinder(adapter, trimmer);
        StickyHeaderLocator headerLocator = new StickyHeaderLocator(adapter, headerRenderer, trimmer, marginHelper);
        this.adapter = adapter;
        this.headerRenderer = headerRenderer;
        this.trimmer = trimmer;
        this.headerCache = headerCache;
        this.marginHelper = marginHelper;
        this.headerLocator = headerLocator;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // -1 is RecyclerView.NO_POSITION; such children get no inset and no header.
        int position = parent.getChildAdapterPosition(view);
        if (position != -1 && this.headerLocator.isHeaderPosition(position)) {
            View headerView = this.headerRenderer.getView(position, parent);
            this.trimmer.getClass();
            int orientation = RepeatCollapsingTrimmer.getOrientation(parent);
            this.marginHelper.getClass();
            Rect headerMargins = MarginHelper.getMargins(headerView);
            if (orientation == 1) {
                outRect.top = headerView.getHeight() + headerMargins.top + headerMargins.bottom;
            } else {
                outRect.left = headerView.getWidth() + headerMargins.left + headerMargins.right;
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void onDrawOver(Canvas canvas, RecyclerView parent) {
        SparseArray sparseArray = this.headerRects;
        sparseArray.clear();
        if (parent.getChildCount() > 0) {
            StickyHeaderAdapter stickyHeaderAdapter = this.adapter;
            if (stickyHeaderAdapter.getItemCount() > 0) {
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View viewAt = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(viewAt);
                    if (position != -1) {
                        StickyHeaderLocator stickyHeaderLocator = this.headerLocator;
                        // A header is drawn for the first child whenever q of its position is not
                        // negative, which makes the current group's header stick. Any other child
                        // gets a header only if it starts a group.
                        if (((i <= 0 && ((com.marshalchen.ultimaterecyclerview.c_2) stickyHeaderAdapter).q(position) >= 0) || stickyHeaderLocator.isHeaderPosition(position))) {
                            View view = this.headerRenderer.getView(position, parent);
                            boolean isFirstVisible = i <= 0 && ((com.marshalchen.ultimaterecyclerview.c_2) stickyHeaderAdapter).q(position) >= 0;
                            ItemViewBinder defaultViewBinder = stickyHeaderLocator.headerProvider;
                            int orientation = RepeatCollapsingTrimmer.getOrientation(parent);
                            Rect headerMargins = MarginHelper.getMargins(view);
                            int left = 0;
                            int top = 0;
                            // The header sits just above its item but never above the top margin
                            // plus top padding (padding counts only when clipping to padding).
                            // Example: item top -50, header height 40, no margins or padding gives
                            // max(-90, 0) = 0, so the header sticks at the top.
                            if (orientation == 1) {
                                left = viewAt.getLeft() + headerMargins.left;
                                top = Math.max(viewAt.getTop() - view.getHeight() - headerMargins.bottom, headerMargins.top + (parent.getLayoutManager().getClipToPadding() ? parent.getPaddingTop() : 0));
                            } else {
                                // Horizontal layouts apply the same clamp along x, using the left
                                // margin and left padding.
                                int top2 = viewAt.getTop() + headerMargins.top;
                                left = Math.max(viewAt.getLeft() - view.getWidth() - headerMargins.right, headerMargins.left + (parent.getLayoutManager().getClipToPadding() ? parent.getPaddingLeft() : 0));
                                top = top2;
                            }
                            Rect rect = new Rect(left, top, view.getWidth() + left, view.getHeight() + top);
                            // Only the sticky header can be pushed. The code finds the first child
                            // past it and, if that child starts a new group, checks how close the
                            // next header is.
                            if (isFirstVisible) {
                                View findCoveredChild = stickyHeaderLocator.findCoveredChild(parent, view);
                                int coveredPosition = parent.getChildAdapterPosition(findCoveredChild);
                                if (coveredPosition != -1 && coveredPosition > 0 && stickyHeaderLocator.isHeaderPosition(coveredPosition)) {
                                    View view2 = defaultViewBinder.getView(coveredPosition, parent);
                                    Rect coveredMargins = MarginHelper.getMargins(view2);
                                    Rect headerMargins2 = MarginHelper.getMargins(view);
                                    boolean vertical = RepeatCollapsingTrimmer.getOrientation(parent) == 1;
                                    // The next header is close enough to push the sticky one
                                    boolean pushed;
                                    if (vertical) {
                                        // Measures the gap between the top of the next header
                                        // (item top minus that header's margins and height) and
                                        // the sticky header's bottom, less the top padding. The
                                        // header counts as pushed when this gap is smaller than
                                        // its own vertical margins.
                                        int top3 = ((((findCoveredChild.getTop() - coveredMargins.bottom) - view2.getHeight()) - coveredMargins.top) - parent.getPaddingTop()) - view.getBottom();
                                        pushed = top3 < headerMargins2.top + headerMargins2.bottom;
                                    } else {
                                        int left2 = ((((findCoveredChild.getLeft() - coveredMargins.right) - view2.getWidth()) - coveredMargins.left) - parent.getPaddingLeft()) - view.getRight();
                                        pushed = left2 < headerMargins2.left + headerMargins2.right;
                                    }
                                    if (pushed) {
                                        View firstChild = stickyHeaderLocator.findCoveredChild(parent, view);
                                        View nextHeader = defaultViewBinder.getView(parent.getChildAdapterPosition(firstChild), parent);
                                        int orientation2 = RepeatCollapsingTrimmer.getOrientation(parent);
                                        Rect headerMargins3 = MarginHelper.getMargins(nextHeader);
                                        Rect headerMargins4 = MarginHelper.getMargins(view);
                                        if (orientation2 == 1) {
                                            // Moves the sticky header up by the overlap. Example:
                                            // no padding or margins, next item top 60, both
                                            // headers 40 tall: height = 60 - 40 - 40 = -20, so
                                            // rect.top drops by 20 and the header ends where the
                                            // next header starts, at y=20.
                                            int top4 = (parent.getLayoutManager().getClipToPadding() ? parent.getPaddingTop() : 0) + headerMargins4.top + headerMargins4.bottom;
                                            int height = ((((firstChild.getTop() - nextHeader.getHeight()) - headerMargins3.bottom) - headerMargins3.top) - view.getHeight()) - top4;
                                            if (height < top4) {
                                                rect.top = height + rect.top;
                                            }
                                        } else {
                                            int paddingLeft = (parent.getLayoutManager().getClipToPadding() ? parent.getPaddingLeft() : 0) + headerMargins4.left + headerMargins4.right;
                                            int paddingLeft2 = ((((firstChild.getLeft() - nextHeader.getWidth()) - headerMargins3.right) - headerMargins3.left) - view.getWidth()) - paddingLeft;
                                            if (paddingLeft2 < paddingLeft) {
                                                rect.left = rect.left + paddingLeft2;
                                            }
                                        }
                                    }
                                }
                            }
                            this.headerCache.getClass();
                            // save and restore bracket the clip and the translation so neither
                            // carries over to the next header or to later drawing.
                            canvas.save();
                            // With clipToPadding, drawing is clipped to the padded area, also
                            // excluding the header's right margin in vertical lists or its bottom
                            // margin in horizontal ones.
                            if (parent.getLayoutManager().getClipToPadding()) {
                                Rect headerMargins5 = MarginHelper.getMargins(view);
                                int orientation3 = RepeatCollapsingTrimmer.getOrientation(parent);
                                canvas.clipRect(orientation3 == 1 ? new Rect(parent.getPaddingLeft(), parent.getPaddingTop(), (parent.getWidth() - parent.getPaddingRight()) - headerMargins5.right, parent.getHeight() - parent.getPaddingBottom()) : new Rect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(), (parent.getHeight() - parent.getPaddingBottom()) - headerMargins5.bottom));
                            }
                            // Moves the canvas origin to the rect's corner, so the header view
                            // draws at its computed spot.
                            canvas.translate(rect.left, rect.top);
                            view.draw(canvas);
                            canvas.restore();
                            sparseArray.put(position, rect);
                        }
                    }
                }
            }
        }
    }
}
