/*
 * ApiCallback whose success result must be a FeedEntry; the entry is handed to the owner's
 * presenter through updateEntry with false, replacing the shown one. Errors are dropped without
 * any message.
 */
package androidx.appcompat.widget;

import app.feed2.AddCommentCallback;
import apicallback.ApiCallback;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.feed.FeedEntry;

/**
 * Gets the entry fetched again after a comment was added (the shrinker moved it into this
 * package) and puts it in place of the shown one, so the new comment appears.
 */
public final class j1_2 implements ApiCallback {
    public final AddCommentCallback owner;

    public j1_2(AddCommentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object result) {
        // A result of any other type throws ClassCastException here.
        owner.presenter.updateEntry((FeedEntry) result, false);
    }

    @Override
    public void onError(EHAPIError error) {
        // The comment itself was stored; the entry stays as shown until the next refresh.
    }
}
