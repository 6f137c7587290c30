/*
 * One callback object with two roles. As a selection listener it posts a TrackerKey carrying the
 * chosen user's id. As a swipe-refresh listener it posts a PingEvent and stops the fragment's
 * refresh spinner.
 */
package com.application.hunting.fragments.feed;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHUser;

import java.util.List;

import events.PingEvent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.selection.SelectionListener;
import app.map.keys.TrackerKey;

// The target is a user list for item selection and a FollowersFragment for refresh.
public final class FollowersCallbacks implements SwipeRefreshLayout.OnRefreshListener, SelectionListener {
    public final Object target;

    public FollowersCallbacks(Object target) {
        this.target = target;
    }

    @Override
    public void onItemSelected(int idx) {
        List<EHUser> users = (List<EHUser>) target;
        EHUser friend = users.get(idx);
        EasyhuntApp.eventBus.post(new TrackerKey(friend.getId() ));
    }

    @Override
    public void onRefresh() {
        EasyhuntApp.eventBus.post(new PingEvent());
        FollowersFragment activity = (FollowersFragment) target;
        // The spinner stops right after the post, without waiting for any reply.
        activity.swipeRefresh.setRefreshing(false);
    }
}
