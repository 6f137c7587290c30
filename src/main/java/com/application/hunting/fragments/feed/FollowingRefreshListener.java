/*
 * On swipe-to-refresh, posts a PingEvent on the app event bus and turns the fragment's refresh
 * spinner off straight away. The spinner is stopped in the same call, before whatever handles the
 * event has finished.
 */
package com.application.hunting.fragments.feed;

import com.application.hunting.EasyhuntApp;
import events.PingEvent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class FollowingRefreshListener implements OnRefreshListener {
  public final FollowingFragment fragment;

  public FollowingRefreshListener(FollowingFragment fragment) {

    this.fragment = fragment;
  }

  @Override
  public void onRefresh() {
    PingEvent event = new PingEvent();
    EasyhuntApp.eventBus.post(event);
    this.fragment.swipeRefresh.setRefreshing(false);
  }
}
