/*
 * Accessibility delegate that reports a ViewPager to accessibility services under the ViewPager
 * class name and lets them page forward or back. Node info and events mark the pager scrollable
 * only when its adapter has more than one page. Each scroll action is offered only in a direction
 * the pager can still move, and performing one moves the current item by a single page.
 */
package app.pager.compat;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class PagerAccessibilityDelegate extends AccessibilityDelegateCompat {
    public final ViewPager viewPager;

    public PagerAccessibilityDelegate(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public final boolean performAccessibilityAction(View view, int action, Bundle args) {
        // Actions the base delegate handles take priority, and only unhandled ones reach the
        // paging logic below.
        if (super.performAccessibilityAction(view, action, args)) {
            return true;
        }
        ViewPager viewPager = this.viewPager;
        if (action == AccessibilityNodeInfo.ACTION_SCROLL_FORWARD) {
            // Direction 1 checks for room to the right. At the last page the action is refused
            // with false.
            if (!viewPager.canScrollHorizontally(1)) {
                return false;
            }
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            return true;
        } else if (action != AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD) {
            return false;
        } else {
            if (!viewPager.canScrollHorizontally(-1)) {
                return false;
            }
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            return true;
        }
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(ViewPager.class.getName());
        ViewPager viewPager = this.viewPager;
        androidx.viewpager.widget.PagerAdapter adapter = viewPager.getAdapter();
        boolean z = true;
        // A missing adapter, or one with zero or one page, makes the pager not scrollable. Two or
        // more pages make it scrollable.
        if (adapter == null || adapter.getCount() <= 1) {
            z = false;
        }
        info.setScrollable(z);
        if (viewPager.canScrollHorizontally(1)) {
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
        }
        if (viewPager.canScrollHorizontally(-1)) {
            info.addAction(AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD);
        }
    }

    @Override
    public final void onInitializeAccessibilityEvent(View view, AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(view, event);
        event.setClassName(ViewPager.class.getName());
        ViewPager viewPager = this.viewPager;
        boolean z = true;
        androidx.viewpager.widget.PagerAdapter adapter = viewPager.getAdapter();
        if (adapter == null || adapter.getCount() <= 1) {
            z = false;
        }
        event.setScrollable(z);
        int eventType = event.getEventType();
        // 4096 is AccessibilityEvent.TYPE_VIEW_SCROLLED. For that event type, the page count and
        // the current item are filled in, and the current item serves as both from and to index.
        // Example: count 5 at page 2 gives from 2 and to 2.
        if (eventType == 4096) {
            androidx.viewpager.widget.PagerAdapter adapter2 = viewPager.getAdapter();
            if (adapter2 != null) {
                event.setItemCount(adapter2.getCount());
                event.setFromIndex(viewPager.getCurrentItem());
                event.setToIndex(viewPager.getCurrentItem());
            }
        }
    }
}
