/*
 * Builds, measures and caches sticky header views for a RecyclerView. getView looks up the header
 * id for a position through the adapter and returns the cached view for that id if one exists.
 * Otherwise, it creates and binds a header view holder, measures the view against the parent's
 * size along the layout orientation, lays it out and stores it under the id. Positions that share
 * a header id share one view.
 */
package app.recycler;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import stacktrace.RepeatCollapsingTrimmer;

import sticky.StickyHeaderAdapter;

import androidx.collection.LongSparseArray;

public final class ItemViewBinder {

  public final StickyHeaderAdapter adapter;
  public final RepeatCollapsingTrimmer provider;
  /**
   * Keyed by header id. Nothing in this class removes entries, so a cached header is never rebound
   * for a later position with the same id.
   */
  public final LongSparseArray cache = new LongSparseArray();

  public ItemViewBinder(StickyHeaderAdapter adapter,
      RepeatCollapsingTrimmer provider) {
    this.adapter = adapter;
    this.provider = provider;
  }


  public final View getView(int position, RecyclerView parent) {
    long headerId = ((com.marshalchen.ultimaterecyclerview.c_2) adapter).q(position);
    View headerView = (View) this.cache.get(headerId);
    if (headerView == null) {
      RecyclerView.ViewHolder headerViewHolder = adapter.createHeaderViewHolder(parent);
      adapter.bindHeaderViewHolder(headerViewHolder, position);
      headerView = headerViewHolder.itemView;
      if (headerView.getLayoutParams() == null) {
        // Missing layout params default to wrap_content (-2) in both directions, so
        // getChildMeasureSpec below has sizes to read.
        headerView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
      }

      int widthSpec = 0;
      int heightSpec = 0;
      int layoutDirection = RepeatCollapsingTrimmer.getOrientation(parent);
      // For orientation 1, the width is fixed to the parent's and the height is left unspecified.
      // Any other value fixes the height and leaves the width free.
      if (layoutDirection == 1) {
        widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(),
            View.MeasureSpec.EXACTLY);
        heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(),
            View.MeasureSpec.UNSPECIFIED);
      } else {
        widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(),
            View.MeasureSpec.UNSPECIFIED);
        heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(),
            View.MeasureSpec.EXACTLY);
      }

      // getChildMeasureSpec subtracts the parent's padding. Example: an exact 1080 px width with
      // 32 + 32 padding and a wrap_content child gives AT_MOST 1016.
      int childWidthSpec =
          ViewGroup.getChildMeasureSpec(widthSpec,
              parent.getPaddingLeft() + parent.getPaddingRight(),
              headerView.getLayoutParams().width);
      int childHeightSpec =
          ViewGroup.getChildMeasureSpec(heightSpec,
              parent.getPaddingTop() + parent.getPaddingBottom(),
              headerView.getLayoutParams().height);
      headerView.measure(childWidthSpec, childHeightSpec);
      // Layout at (0, 0) with the measured size gives the view real bounds, even though this
      // method never adds it to the parent.
      headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());

      this.cache.put(headerId, headerView);
    }
    return headerView;
  }
}
