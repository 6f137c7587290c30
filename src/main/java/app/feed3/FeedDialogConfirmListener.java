/*
 * Dialog answer listener that posts a FeedDialogConfirmedEvent on the app event bus when the
 * answer is positive; other answers keep the adapter's handling.
 */
package app.feed3;

import androidx.appcompat.app.AlertDialog;

import app.dialogs2.AnswerListenerAdapter;

import com.application.hunting.EasyhuntApp;

import feedevents.FeedDialogConfirmedEvent;

public final class FeedDialogConfirmListener extends AnswerListenerAdapter {

	@Override
	public final void onPositiveAnswer(AlertDialog dialog) {
		EasyhuntApp.eventBus.post(new FeedDialogConfirmedEvent());
	}

	public FeedDialogConfirmListener() {
		super(0);
	}
}
