/*
 * Keeps a PagerTitleStrip in step with its pager. It records the scroll state and forwards scroll
 * progress and adapter swaps to the strip. When data changes, or a page is selected while the
 * stored state is 0, it calls b and then c on the strip for the current item.
 */
package app.pager.compat;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerTitleStrip;
import androidx.viewpager.widget.ViewPager;

public final class PagerTitleStripListener extends DataSetObserver implements PageChangeListener, AdapterChangeListener {
    public int scrollState;
    public final PagerTitleStrip titleStrip;

    public PagerTitleStripListener(PagerTitleStrip titleStrip) {
        this.titleStrip = titleStrip;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        this.scrollState = state;
    }

    @Override
    public final void onPageScrolled(float positionOffset, int position, int positionOffsetPixels) {
        // Past the halfway point the next page is passed on. For example, position 2 with offset
        // 0.6 passes 3, and with offset 0.4 passes 2.
        int position2 = positionOffset > 0.5f ? position + 1 : position;
        this.titleStrip.c(position2, positionOffset, false);
    }

    @Override
    public final void onPageSelected(int position) {
        // Selections that arrive while the stored scroll state is nonzero do nothing here.
        if (scrollState == 0) {
            PagerTitleStrip strip = titleStrip;
            strip.b(strip.c.getCurrentItem(), strip.c.getAdapter());
            float f = titleStrip.p;
            // The negated test also turns NaN into 0, since NaN fails the >= 0 check.
            if (!(f >= 0.0f)) {
                f = 0.0f;
            }
            titleStrip.c(titleStrip.c.getCurrentItem(), f, true);
        }
    }

    @Override
    public final void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        titleStrip.a(oldAdapter, newAdapter);
    }

    @Override
    public final void onChanged() {
        PagerTitleStrip strip = titleStrip;
        strip.b(strip.c.getCurrentItem(), strip.c.getAdapter());
        float f = titleStrip.p;
        if (!(f >= 0.0f)) {
            f = 0.0f;
        }
        titleStrip.c(titleStrip.c.getCurrentItem(), f, true);
    }
}
