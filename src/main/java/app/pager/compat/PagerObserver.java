/*
 * Data set observer that calls g on its ViewPager both when the adapter's data changes and when it
 * is invalidated, so the two events are handled the same way.
 */
package app.pager.compat;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

public final class PagerObserver extends DataSetObserver {
    public final ViewPager viewPager;

    public PagerObserver(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public final void onChanged() {
        this.viewPager.g();
    }

    @Override
    public final void onInvalidated() {
        this.viewPager.g();
    }
}
