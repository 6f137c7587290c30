/*
 * On click, finds the ViewPager that holds the help page's view and moves it on by one page. When
 * there is no further page, or no pager, it dismisses the parent fragment if that is a
 * DialogFragment.
 */
package ui;

import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.application.hunting.fragments.HelpPageFragment;

/**
 * Action button of a help page: goes to the next page of the help pager, or closes the help dialog
 * on the last one (as TouchListener does for InfoPageFragment).
 */
public final class HelpClickListener implements View.OnClickListener {
    public final HelpPageFragment fragment;
    public final int page;

    public HelpClickListener(HelpPageFragment fragment, int page) {
        this.fragment = fragment;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        View pageView = fragment.getView();
        ViewParent parent = pageView != null ? pageView.getParent() : null;
        if (parent instanceof ViewPager) {
            ViewPager pager = (ViewPager) parent;
            PagerAdapter adapter = pager.getAdapter();
            // next comes from the pager's current item. With 3 pages and item 1 shown, next is 2
            // and the pager scrolls there smoothly; from item 2, next is 3, which is not below the
            // count, so the code falls through to the dismiss.
            int next = pager.getCurrentItem() + 1;
            if (adapter != null && next < adapter.getCount()) {
                pager.setCurrentItem(next, true);
                return;
            }
        }
        Fragment host = fragment.getParentFragment();
        if (host instanceof DialogFragment) {
            ((DialogFragment) host).dismiss();
        }
    }
}
