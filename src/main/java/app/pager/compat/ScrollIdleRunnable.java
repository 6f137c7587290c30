/*
 * Sets the pager's scroll state to 0 and then calls v on it, in that order.
 */
package app.pager.compat;

import androidx.viewpager.widget.ViewPager;

public final class ScrollIdleRunnable implements Runnable {
    public final ViewPager viewPager;

    public ScrollIdleRunnable(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public final void run() {
        viewPager.setScrollState(0);
        viewPager.v();
    }
}
