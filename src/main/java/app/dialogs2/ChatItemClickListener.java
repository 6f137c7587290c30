/*
 * Handles taps on a chat row's icon. The tap is turned into one bus event, chosen by message kind:
 * show a note, show a report item, show a user on the map, or show an offline-user error. The chat
 * dialog is then closed, except after the error.
 */
package app.dialogs2;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHChatMessage;
import com.application.hunting.dao.EHHuntingReportItem;

import alerts.ErrorDialogEvent;
import app.keys.ShowReportItemEvent;
import app.events.show.ShowNoteOnMapEvent;
import app.events.show.ShowUserOnMapEvent;
import de.greenrobot.event.EventBus;

public final class ChatItemClickListener implements View.OnClickListener {
	public final ChatAdapter adapter;
	public final EHChatMessage message;
	public final EHHuntingReportItem reportItem;
	public final boolean clickable;

	public ChatItemClickListener(final ChatAdapter adapter, final EHChatMessage message, final EHHuntingReportItem reportItem, final boolean clickable) {
		this.adapter = adapter;
		this.message = message;
		this.reportItem = reportItem;
		this.clickable = clickable;
	}

	@Override
	public final void onClick(final View view) {
		final EventBus eventBus = EasyhuntApp.eventBus;
		final DialogFragment fragment = this.adapter.fragment;
		// Branches are checked in this order, so a notification opens its note even when the
		// sender is unknown and clickable is false.
		if (this.message.getIsNotification()) {
			final Long messageId = this.message.getId();
			this.message.getMessage();
			final ShowNoteOnMapEvent event = new ShowNoteOnMapEvent();
			event.noteId = messageId;
			eventBus.post(event);
			fragment.dismiss();
		} else if (this.reportItem != null) {
			final Long reportItemId = this.reportItem.getId();
			final ShowReportItemEvent event = new ShowReportItemEvent();
			event.reportItemId = reportItemId;
			eventBus.post(event);
			fragment.dismiss();
		} else if (this.clickable) {
			final String username = this.message.getUsername();
			final ShowUserOnMapEvent event = new ShowUserOnMapEvent();
			event.username = username;
			eventBus.post(event);
			fragment.dismiss();
		} else {
			final String title = EasyhuntApp.appContext.getString(R.string.error_offline_user_title);
			final String message = EasyhuntApp.appContext.getString(R.string.error_offline_user_message);
			eventBus.post(new ErrorDialogEvent(title, message));
		}
	}
}
