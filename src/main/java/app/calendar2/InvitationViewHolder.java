/*
 * Holds the views of one invitation row and turns its two button clicks into EventBus events. The
 * holder's invitation field is set during binding by InvitationAdapter, which also registers this
 * holder as the listener of both buttons.
 */
package app.calendar2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarInvitation;

import de.greenrobot.event.EventBus;

import events.InvitationAnswerEvent;
import events.InvitationSaveEvent;

public final class InvitationViewHolder extends RecyclerView.ViewHolder
		implements View.OnClickListener {
	public Button answerButton;
	public EditText comment;
	public EHCalendarInvitation invitation;
	public ImageView profileImage;
	public TextView fullName;
	public Button saveButton;

	public InvitationViewHolder(View view) {
		super(view);
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int id = view.getId();
		// Save sends the invitation id with the comment as it is currently typed, including edits
		// that are not yet stored on the invitation.
		if (id == R.id.saveButton) {
			EventBus eventBus = EasyhuntApp.eventBus;
			Long invitationId = this.invitation.getId();
			String commentText = this.comment.getText().toString();
			InvitationSaveEvent invitationSaveEvent = new InvitationSaveEvent();
			invitationSaveEvent.invitationId = invitationId;
			invitationSaveEvent.comment = commentText;
			eventBus.post(invitationSaveEvent);
		} else if (id == R.id.answerButton) {
			EventBus eventBus = EasyhuntApp.eventBus;
			Long invitationId = this.invitation.getId();
			// The event carries the answer already stored on the invitation, not a newly chosen
			// one.
			EHCalendarInvitation.InvitationAnswer invitationAnswer = this.invitation.getInvitationAnswer();
			eventBus.post(new InvitationAnswerEvent(invitationId, invitationAnswer));
		}
	}
}
