/*
 * On click, posts a RemoveFollowerEvent carrying the user given at construction, but only while
 * FeedProfileHeaderAdapter.isSubscribed() returns true; otherwise the click does nothing.
 */
package com.application.hunting.fragments.feed;

import android.view.View;

import de.greenrobot.event.EventBus;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHFeedUser;
import events.RemoveFollowerEvent;

public final class FollowerBlockListener implements View.OnClickListener {
  public final EHFeedUser user;

  public FollowerBlockListener(FeedProfileHeaderAdapter adapter, EHFeedUser user) {
    this.user = user;
  }

  @Override
  public void onClick(View v) {
    if (FeedProfileHeaderAdapter.isSubscribed()) {
      EventBus bus = EasyhuntApp.eventBus;
      RemoveFollowerEvent event = new RemoveFollowerEvent();
      event.user = user;
      bus.post(event);
    }
  }
}
