/*
 * Supplies the feed screen's ViewPager with one fragment per FeedNavigationTabs value and keeps
 * the activity in step with the pager. getItem builds a fresh fragment for each tab.
 * instantiateItem and destroyItem keep fragmentsByPosition matching the pages the
 * FragmentStatePagerAdapter has attached. onPageSelected forwards the new tab to the activity, and
 * setPrimaryItem moves the menu and user-visible flags from the last marked fragment to the
 * activity's top fragment.
 */
package com.application.hunting.activities;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.pager.compat.PageChangeListener;

import com.application.hunting.feed.FeedFragment;
import com.application.hunting.feed.FeedStream;
import com.application.hunting.team.TeamFragment;

public final class FeedPagerAdapter extends FragmentStatePagerAdapter implements PageChangeListener {
    public final FeedActivity activity;
    /**
     * Fragment last marked visible by setPrimaryItem; it is null until the first call that finds a
     * top fragment.
     */
    public Fragment currentFragment;
    public final SparseArray<Fragment> fragmentsByPosition = new SparseArray<>();

    public FeedPagerAdapter(FeedActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // There is one page per FeedNavigationTabs value. A new value needs a matching case in
        // getItem, or getItem returns null for it.
        return FeedActivity.FeedNavigationTabs.values().length;
    }

    @Override
    public Fragment getItem(int position) {
        FeedActivity.FeedNavigationTabs tab = FeedActivity.FeedNavigationTabs.forPosition(position);
        switch (tab) {
            case NEWSFEED: {
                return FeedFragment.newInstance();
            }
            case TEAM: {
                return new TeamFragment();
            }
            // Uses the same fragment type as NEWSFEED and differs only by the
            // currentUserProfilePref argument and the POSTS feed stream.
            case MY_POSTS: {
                FeedFragment fragment = FeedFragment.newInstance();
                Bundle args = fragment.ensureArguments();
                args.putBoolean("currentUserProfilePref", true);
                fragment.feedStream = FeedStream.POSTS;
                return fragment;
            }
            default: {
                return null;
            }
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE. After notifyDataSetChanged, every page is treated as
        // removed and built again through getItem instead of being kept.
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Records each fragment from super.instantiateItem by its position. destroyItem removes it
        // again, so the array holds only positions added and not yet removed.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentsByPosition.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removed before super.destroyItem, so lookups by position stop returning the fragment
        // once its page is torn down.
        fragmentsByPosition.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public void onPageScrolled(float positionOffset, int positionOffsetPixels,
                               int pixels) {
        // Ignore
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        // Ignore
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateSearchToolbar();
        FeedActivity.FeedNavigationTabs tab = FeedActivity.FeedNavigationTabs.forPosition(position);
        activity.updateTabSelection(tab);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The flags follow the activity's top fragment, not the object passed in. When the top
        // fragment is unchanged nothing is toggled, so repeated calls while scrolling do no work.
        Fragment fragment = activity.getTopFragment();
        if (fragment != currentFragment) {
            if (currentFragment != null) {
                currentFragment.setMenuVisibility(false);
                currentFragment.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentFragment = fragment;
        }
    }
}
