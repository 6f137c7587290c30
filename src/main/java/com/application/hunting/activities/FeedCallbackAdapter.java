/*
 * One adapter serves two interfaces, and each method casts the shared target to a different type.
 * As an API callback, the target is a FeedRefreshCallback: errors are shown against that
 * callback's FeedActivity, and a non-null FeedEntry result is posted as a FeedUserEvent. As a
 * selection listener, the target is a list of conversation participants.
 */
package com.application.hunting.activities;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHSyledorConversationParticipant;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.feed.FeedEntry;

import apicallback.ApiCallback;
import errors.ErrorHandler;
import feedevents.FeedUserEvent;
import userevents.ShowUserInfoEvent;
import app.selection.SelectionListener;

import java.util.List;

public final class FeedCallbackAdapter implements ApiCallback, SelectionListener {
    public final Object target;

    public FeedCallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public void onError(EHAPIError eHAPIError) {
        ErrorHandler.showError(eHAPIError, ((FeedRefreshCallback) this.target).feedActivity, false);
        eHAPIError.getMessage();
    }

    @Override
    public void onItemSelected(int i) {
        // The selected index picks the participant, and its id goes out in a ShowUserInfoEvent. An
        // index outside the list makes List.get throw.
        EHSyledorConversationParticipant eHSyledorConversationParticipant = (EHSyledorConversationParticipant) ((List) this.target).get(i);
        EasyhuntApp.eventBus.post(new ShowUserInfoEvent(eHSyledorConversationParticipant.getId()));
    }

    @Override
    public void onSuccess(Object obj) {
        FeedEntry feedEntry = (FeedEntry) obj;
        if (feedEntry != null) {
            EasyhuntApp.eventBus.post(new FeedUserEvent(feedEntry, false));
        }
    }
}
