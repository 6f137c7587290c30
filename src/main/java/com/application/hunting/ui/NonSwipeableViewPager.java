/*
 * ViewPager that ignores all touch input, so pages change only through setCurrentItem, and
 * smoothScrollEnabled decides whether the change animates.
 */
package com.application.hunting.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonSwipeableViewPager extends ViewPager {

    public boolean smoothScrollEnabled = false;

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent ev){
        // Returning false here and in onTouchEvent neither intercepts nor consumes touches, so
        // swipes never move pages.
        return false;
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent ev){
        return false;
    }

    public NonSwipeableViewPager(final Context context){
        super(context);
    }

    public NonSwipeableViewPager(final Context context, final AttributeSet attrs){
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item){
        super.setCurrentItem(item, smoothScrollEnabled);
    }

    public void setSmoothScroll(boolean smoothScroll){
        this.smoothScrollEnabled = smoothScroll;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll){
        // The caller's smoothScroll argument is ignored; smoothScrollEnabled, false by default,
        // decides.
        super.setCurrentItem(item, smoothScrollEnabled);
    }
}
