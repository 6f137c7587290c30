/*
 * API callback that holds a BaseFollowFragment. It shows errors through ErrorHandler with that
 * fragment and the flag false, and casts a successful result to EHFeedUser.
 */
package com.application.hunting.fragments.feed;

import apicallback.ApiCallback;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.network.error.EHAPIError;
import errors.ErrorHandler;

public final class FeedUserCallback implements ApiCallback {
    public final BaseFollowFragment fragment;

    public FeedUserCallback(BaseFollowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onError(EHAPIError error) {
        BaseFollowFragment fragment = this.fragment;

        ErrorHandler.showError(error, fragment, false);
    }

    @Override
    public final void onSuccess(Object oUser) {
        EHFeedUser user = (EHFeedUser)oUser;
    }
}
