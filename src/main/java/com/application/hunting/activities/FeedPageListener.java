/*
 * Adapts ViewPager page callbacks to a PageChangeListener. Selection and state changes pass
 * through unchanged, while the scroll callback reorders its arguments.
 */
package com.application.hunting.activities;

import androidx.viewpager.widget.ViewPager;

import app.pager.compat.PageChangeListener;

/**
 * Hands the feed pager's page changes to a PageChangeListener, which takes the scroll offset
 * first.
 */
public final class FeedPageListener implements ViewPager.OnPageChangeListener {
    public final PageChangeListener listener;

    public FeedPageListener(PageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The index and the offset swap places. For example, page 2 scrolled 30% of the way
        // arrives as (0.3f, 2, pixels); the pixel count stays last.
        listener.onPageScrolled(positionOffset, position, positionOffsetPixels);
    }

    @Override
    public final void onPageSelected(int position) {
        listener.onPageSelected(position);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        listener.onPageScrollStateChanged(state);
    }
}
