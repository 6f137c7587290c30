/*
 * Dialog answer listener that posts an UnfollowUserEvent for the user given at construction when
 * the answer is positive. Other answers use AnswerListenerAdapter's handling.
 */
package com.application.hunting.fragments.feed;

import androidx.appcompat.app.AlertDialog;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHFeedUser;

import app.dialogs2.AnswerListenerAdapter;
import events.UnfollowUserEvent;

public final class UnfollowConfirmListener extends AnswerListenerAdapter {
    public final EHFeedUser user;

    public UnfollowConfirmListener(EHFeedUser user) {
        super(0);
        this.user = user;
    }

    @Override
    public final void onPositiveAnswer(AlertDialog dialog) {
        EasyhuntApp.eventBus.post(new UnfollowUserEvent(this.user));
    }
}
