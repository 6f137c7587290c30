/*
 * Callback told when a pager swaps its old adapter for a new one.
 */
package app.pager.compat;

import androidx.viewpager.widget.ViewPager;

public interface AdapterChangeListener {
    void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter);
}
