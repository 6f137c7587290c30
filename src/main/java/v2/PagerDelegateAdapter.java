package v2;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages endlessly over the four pages of its delegate.
 */
public final class PagerDelegateAdapter extends PagerAdapter {

    /**
     * Must be set before the pager calls in. Every override except getCount, saveState and restoreState dereferences it.
     */
    public PagerAdapter delegate = null;

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View collection, Object obj) {
        return this.delegate.isViewFromObject(collection, obj);
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        // The count from getCount() is Integer.MAX_VALUE, so position 9 maps to delegate page 1.
        return this.delegate.instantiateItem(collection, (position % 4));
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object object) {
        this.delegate.destroyItem(collection, (position % 4), object);
    }

    @Override
    public void startUpdate(final ViewGroup collection) {
        this.delegate.startUpdate(collection);
    }

    @Override
    public void finishUpdate(final ViewGroup collection) {
        this.delegate.finishUpdate(collection);
    }

    @Override
    public Parcelable saveState() {
        // Nothing is saved, and restoreState ignores any state it receives.
        return null;
    }

    @Override
    public void restoreState(final Parcelable state, final ClassLoader classLoader) {

    }
}
