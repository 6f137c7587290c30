/*
 * Click listener whose action code, fixed at construction, picks between two behaviours. One posts
 * a FeedUserHolder for the user of a FollowerCardViewHolder. The other moves the ViewPager that
 * contains a PagerTabStrip back one page.
 */
package com.application.hunting.fragments.feed;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.FeedUserHolder;

// Action 0 opens the follower's profile; any other action pages the tab strip back.
public final class TabClickListener implements View.OnClickListener {
    public final int action;
    public final Object owner;

    public TabClickListener(Object owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // The owner must match the action: a FollowerCardViewHolder for action 0 and a
                // PagerTabStrip otherwise, or the cast fails.
                FollowerCardViewHolder holder = (FollowerCardViewHolder) this.owner;
                EasyhuntApp.eventBus.post(new FeedUserHolder(holder.user));
                return;
            }
            default: {
                PagerTabStrip tabStrip = (PagerTabStrip) this.owner;
                ViewPager pager = (ViewPager) tabStrip.getParent();
                // On the first page this requests item -1, which ViewPager clamps to 0.
                pager.setCurrentItem(pager.getCurrentItem() - 1);
                return;
            }
        }
    }
}
