/*
 * Handles the result of a followers request for FollowersFragment. The returned list replaces the
 * adapter's newFollowers, then the sections are rebuilt and the whole list is redrawn. Errors are
 * ignored.
 */
package com.application.hunting.fragments.feed;

import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.error.EHAPIError;

import java.util.ArrayList;
import java.util.List;

import apicallback.ApiCallback;

public final class FollowersLoadCallback implements ApiCallback {
    public final FollowersFragment fragment;

    public FollowersLoadCallback(FollowersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object result) {
        List<EHFeedUser> newUsers = (List<EHFeedUser>) result;
        FollowersFragment fragment = this.fragment;
        fragment.adapter.newFollowers.clear();
        // contains() drops repeats, so a user who appears twice in the response is listed once, as
        // judged by EHFeedUser.equals.
        for (EHFeedUser user : newUsers) {
            ArrayList<EHFeedUser> users = fragment.adapter.newFollowers;
            if (!users.contains(user)) {
                users.add(user);
            }
        }
        fragment.adapter.rebuildSections();
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onError(EHAPIError error) {
    }
}
