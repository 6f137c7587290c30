/*
 * A FrameLayout that sits in a parent's overlay and holds ghost views. While attached it accepts
 * children. When its last child goes away it clears the parent's tag, removes itself from the
 * overlay and marks itself detached, after which adding a child throws.
 */
package transition;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.application.hunting.R;

import java.util.ArrayList;

public final class GhostViewHolder extends FrameLayout {
    public GhostViewHolder(Context context) {
        super(context);
    }

    public static final int DEFAULT_ID;
    static {
        DEFAULT_ID = 0;
    }
    public boolean attached;
    public ViewGroup originalParent;

    /**
     * Recurses to the top first, so the list is ordered from the outermost ancestor down to the
     * view itself.
     */
    public static void collectAncestors(View view, ArrayList<View> views) {
        final ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            collectAncestors((View) parent, views);
        }
        views.add(view);
    }

    @Override
    public void onViewAdded(View child) {
        // Adding a child after the holder has been detached is rejected, since it is no longer in
        // any overlay.
        if (!attached) {
            throw new IllegalStateException("This GhostViewHolder is detached!");
        }
        super.onViewAdded(child);
    }

    @Override
    public void onViewRemoved(View child) {
        // Captured before the superclass call; originalParent must be set before any child is
        // removed.
        ViewGroup parent = originalParent;
        super.onViewRemoved(child);
        // Treats the holder as empty when no children remain or the only remaining child is the
        // one being removed, which covers both possible removal orders.
        if ((getChildCount() == 1 && getChildAt(0) == child) || getChildCount() == 0) {
            parent.setTag(R.id.ghost_view_holder, null);
            parent.getOverlay().remove(this);
            attached = false;
        }
    }
}
