/*
 * Result callback for a chat message sent from the map. Success posts a ChatMessageSentEvent
 * carrying the original request on the app event bus. Failure posts a ChatMessageFailedEvent, then
 * passes the activity, error title and message to u7_2.f.
 */
package com.application.hunting.activities;

import apicallback.BaseApiCallback;
import chatevents.ChatMessageFailedEvent;
import chatevents.ChatMessageSentEvent;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.ChatMessageRequest;
import com.google.android.gms.internal.measurement.u7_2;

public final class MapRequestCallback extends BaseApiCallback<Void> {
    public final MapActivity activity;
    public final ChatMessageRequest request;

    public MapRequestCallback(MapActivity activity, ChatMessageRequest request) {
        super(null);
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onError(EHAPIError networkError) {
        // The failure event is posted before the error title and message are handed on.
        EasyhuntApp.eventBus.post(new ChatMessageFailedEvent());
        String errorTitle = networkError.getErrorTitle();
        String errorMessage = networkError.getErrorMessage();
        u7_2.f(activity, errorTitle, errorMessage);
    }

    @Override
    public void onSuccess(Void object) {
        EasyhuntApp.eventBus.post(new ChatMessageSentEvent(request));
    }
}
