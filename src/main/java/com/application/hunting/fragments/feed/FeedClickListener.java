/*
 * Click listener whose action is chosen by a type fixed at construction; the class the owner must
 * have depends on that type.
 */
package com.application.hunting.fragments.feed;

import android.view.View;

import androidx.viewpager.widget.PagerTabStrip;
import androidx.viewpager.widget.ViewPager;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.activities.FeedUserHolder;

public final class FeedClickListener implements View.OnClickListener {
  public final int type;
  public final Object owner;

  public FeedClickListener(Object owner, int type) {
    this.type = type;
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    int type = this.type;

    switch (type) {
      case 0: {
        // Type 0: the owner is a follower card, and the click posts a FeedUserHolder wrapping the
        // card's user on the app event bus.
        FollowerCardViewHolder holder = (FollowerCardViewHolder) owner;
        EasyhuntApp.eventBus.post(new FeedUserHolder(holder.user));
        break;
      }
      default: {
        // Any other type: the owner is a PagerTabStrip whose parent must be a ViewPager, and the
        // click moves that pager one page forward.
        PagerTabStrip pagerTab = (PagerTabStrip) owner;
        ViewPager pager = (ViewPager) pagerTab.getParent();
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        break;
      }
    }
    return;
  }
}
