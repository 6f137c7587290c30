/*
 * On click, looks up the user's follow state in FollowerStateSwitchMaps and posts an event on the
 * app event bus. Case 1 posts FollowUserEvent, case 2 posts UnfollowUserEvent, and cases 3 and 4
 * post RefreshFollowsEvent. Any other value posts nothing.
 */
package com.application.hunting.fragments.feed;

import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHFeedUser;
import events.FollowUserEvent;
import events.RefreshFollowsEvent;
import events.UnfollowUserEvent;

public final class FollowStateClickListener implements View.OnClickListener {
  public final EHFeedUser user;

  public FollowStateClickListener(EHFeedUser user) {
    this.user = user;
  }

  @Override
  public void onClick(View v) {
    EHFeedUser user = this.user;

    switch (FollowerStateSwitchMaps.$SwitchMap$com$application$hunting$dao$EHFeedUser$FeedFollowerState[user.getEnumFollowingState().ordinal()]) {
    case 1:
      EasyhuntApp.eventBus.post(new FollowUserEvent(user));
      break;

    case 2:
      EasyhuntApp.eventBus.post(new UnfollowUserEvent(user));
      break;

    case 3:
    case 4:
      EasyhuntApp.eventBus.post(new RefreshFollowsEvent());
    }

    return;
  }
}
