package com.application.hunting.fragments.feed;

import android.view.View;

import de.greenrobot.event.EventBus;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHFeedUser;
import events.ShowFollowerEvent;

public final class FollowerUnblockListener implements View.OnClickListener {
  public final EHFeedUser user;

  public FollowerUnblockListener(FeedProfileHeaderAdapter adapter, EHFeedUser user) {
    this.user = user;
  }

  @Override
  public void onClick(View v) {
    if (FeedProfileHeaderAdapter.isSubscribed()) {
      EventBus bus = EasyhuntApp.eventBus;
      ShowFollowerEvent event = new ShowFollowerEvent();
      event.user = user;
      bus.post(event);
    }
  }
}
