/*
 * Success and error both call the same badge refresh on the MapActivity given at construction, so
 * the badge is redrawn whatever the request's result.
 */
package com.application.hunting.activities;

import com.application.hunting.network.error.EHAPIError;

import apicallback.BaseApiCallback;

/**
 * Ends the chat mark-read request. The counter itself is lowered by the request's consumer; the
 * map's badge is drawn again from it, and on failure it keeps the unchanged count.
 */
public final class ChatReadCallback extends BaseApiCallback<Void> {
    public final MapActivity activity;

    public ChatReadCallback(MapActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void response) {
        activity.updateUnreadBadge();
    }

    @Override
    public void onError(EHAPIError error) {
        activity.updateUnreadBadge();
    }
}
