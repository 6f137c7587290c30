package com.application.hunting.activities;

import com.application.hunting.network.error.EHAPIError;

import app.dialogs2.ChatDialog;
import apicallback.BaseApiCallback;

/**
 * Shows the chat dialog under tag "m3.l" after success or failure. Both paths check
 * the fragment manager first.
 */
public final class ChatDialogCallback extends BaseApiCallback<Void> {
    public final MapActivity activity;

    public ChatDialogCallback(MapActivity activity) {
        super(null);
        this.activity = activity;
    }

    @Override
    public void onSuccess(Void response) {
        if (!activity.getSupportFragmentManager().isStateSaved()) {
            new ChatDialog().show(activity.getSupportFragmentManager(), "m3.l");
        }
    }

    @Override
    public void onError(EHAPIError error) {
        if (!activity.getSupportFragmentManager().isStateSaved()) {
            new ChatDialog().show(activity.getSupportFragmentManager(), "m3.l");
        }
    }
}
