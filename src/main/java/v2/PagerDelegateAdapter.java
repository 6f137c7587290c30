package v2;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import app.pager.compat.a_2;
import oe.PageAdapter;

/**
 * Pages endlessly over the four pages of its delegate.
 */
public final class PagerDelegateAdapter extends a_2 {

    /**
     * Must be set before the pager calls in. Every override except f, k and j dereferences it.
     */
    public PageAdapter delegate = null;

    @Override
    public int f() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean i(View collection, Object obj) {
        return this.delegate.i(collection, obj);
    }

    @Override
    public Object h(ViewPager collection, int position) {
        // The count from f() is Integer.MAX_VALUE, so position 9 maps to delegate page 1.
        return this.delegate.h(collection, (position % 4));
    }

    @Override
    public void c(ViewGroup collection, int position, Object object) {
        this.delegate.c(collection, (position % 4), object);
    }

    @Override
    public void m(final ViewGroup collection) {
        this.delegate.m(collection);
    }

    @Override
    public void e(final ViewGroup collection) {
        this.delegate.e(collection);
    }

    @Override
    public Parcelable k() {
        // Nothing is saved, and j ignores any state it receives.
        return null;
    }

    @Override
    public void j(final Parcelable state, final ClassLoader classLoader) {

    }
}
