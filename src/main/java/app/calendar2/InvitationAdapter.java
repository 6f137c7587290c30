/*
 * Shows the invitations of a calendar event, one row per invitee, with an avatar, name, editable
 * comment, an answer button and a save button. The owner sets the public fields (context, team,
 * userId, paddings, icon size, labels, list) before binding. onCreateViewHolder applies paddings
 * and copies the answer button's paint into textPaint. onBindViewHolder later uses that paint
 * through measureButtonWidth, so both buttons in every row get one shared width. updateInvitation
 * redraws a single row by id.
 */
package app.calendar2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.dao.EHCalendarInvitation.InvitationAnswer;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import app.login.LoginManager;

import app.layout.ViewUtils;
import localization.StringProvider;

public final class InvitationAdapter extends RecyclerView.Adapter {
	public Context context;
	public int buttonPaddingLeft;
	public int buttonPaddingRight;
	public int drawablePadding;
	public int iconSize;
	public List invitations;
	/**
	 * Zero means the width has not been measured yet; the first measureButtonWidth call stores it.
	 */
	public int cachedButtonWidth;
	public StringProvider viewBinder;
	public Long userId;
	public String saveLabel;
	public UsernameAndPasswordLogin$Response.Team team;
	/**
	 * Copied from the first answer button created; measureButtonWidth reads it, so it needs a
	 * holder to have been created first.
	 */
	public TextPaint textPaint;

	@Override
	public final int getItemCount() {
		List<EHCalendarInvitation> list = this.invitations;
		if (list != null) {
			return list.size();
		}
		return 0;
	}

	@Override
	public final long getItemId(int i) {
		List list = this.invitations;
		if (list != null) {
			// Uses the invitation's id when a list is present; with no list it returns -1.
			return ((EHCalendarInvitation) list.get(i)).getId().longValue();
		}
		return -1L;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
		// An empty payload list means a full bind, so the comment text is also reset from the
		// invitation.
		onBindViewHolder(viewHolder, i, new ArrayList());
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
		InvitationViewHolder invitationViewHolder = (InvitationViewHolder) viewHolder;
		EHCalendarInvitation eHCalendarInvitation = (EHCalendarInvitation) this.invitations.get(i);
		// payload 1 leaves the comment being edited untouched
		boolean contains = list.contains(1);
		if (eHCalendarInvitation != null) {
			invitationViewHolder.invitation = eHCalendarInvitation;
			invitationViewHolder.itemView.setVisibility(View.VISIBLE);
			EditText editText = invitationViewHolder.comment;
			Button button = invitationViewHolder.saveButton;
			ImageView imageView = invitationViewHolder.profileImage;
			Button button2 = invitationViewHolder.answerButton;
			// canUserReply alone controls the comment field, while both buttons also need a
			// logged-in user.
			boolean canUserReply =
					eHCalendarInvitation.canUserReply(this.team, this.userId);
			boolean canAnswer = LoginManager.getInstance().isLoggedIn() && canUserReply;
			// Cancelling first keeps a late load from this holder's previous invitation from
			// landing on the new row.
			Picasso.get().cancelRequest(imageView);
			imageView.setImageDrawable(null);
			if (eHCalendarInvitation.hasImage()) {
				RequestCreator request = Picasso.get().load(eHCalendarInvitation.getImageUrl());
				request.fit();
				request.centerCrop();
				request.placeholder(R.drawable.avatar_icon);
				request.error(R.drawable.avatar_icon);
				request.into(imageView);
			} else {
				Resources resources = this.context.getResources();
				imageView.setImageDrawable(
						resources.getDrawable(R.drawable.avatar_icon, null));
			}
			invitationViewHolder.fullName.setText(
					eHCalendarInvitation.getFullName());
			if (!contains) {
				editText.setText(eHCalendarInvitation.getComment());
			}
			editText.setEnabled(canUserReply);
			InvitationAnswer fromString =
					InvitationAnswer.fromString(eHCalendarInvitation.getAnswer());
			int iconRes = R.drawable.question_icon;
			// UNEXPECTED and any answer not listed below keep the question icon on a white
			// background.
			int colorRes = R.color.caldroid_white;
			switch (fromString) {
				case YES:
					iconRes = R.drawable.following_icon;
					colorRes = R.color.button_green_answer;
					break;
				case NO:
					iconRes = R.drawable.decline_icon;
					colorRes = R.color.button_red_answer;
					break;
				case MAYBE:
					iconRes = R.drawable.maybe_yellow;
					colorRes = R.color.button_yellow_answer;
					break;
			}
			// mutate gives this row its own drawable state, so the alpha change below does not
			// reach other users of the same icon.
			Drawable mutate = this.context.getDrawable(iconRes).mutate();
			int size = this.iconSize - 1;
			// setCompoundDrawables draws with the bounds set here, so the icon must be sized
			// before it is attached.
			mutate.setBounds(0, 0, size, size);
			if (!canAnswer) {
				// An alpha of 127 out of 255 draws the icon at about half opacity while answering
				// is disabled.
				mutate.setAlpha(127);
			}
			button2.setText(fromString.getLocalizedTitle());
			button2.setBackgroundColor(EasyhuntApp.appContext.getColor(colorRes));
			button2.setCompoundDrawables(null, null, mutate, null);
			button2.setWidth(measureButtonWidth());
			button2.setEnabled(canAnswer);
			button.setText(this.saveLabel);
			button.setWidth(measureButtonWidth());
			button.setEnabled(canAnswer);
			return;
		}
		// A null entry keeps its row position but hides the row.
		invitationViewHolder.itemView.setVisibility(View.INVISIBLE);
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		View inflateView = ViewUtils.inflateView(viewGroup, R.layout.calendar_invitation_item, viewGroup, false);
		// Localizes the inflated layout's texts once per holder.
		this.viewBinder.localizeView(inflateView);
		InvitationViewHolder invitationViewHolder = new InvitationViewHolder(inflateView);
		invitationViewHolder.profileImage =
				(ImageView) inflateView.findViewById(R.id.userProfileImageView);
		invitationViewHolder.fullName =
				(TextView) inflateView.findViewById(R.id.userFullNameTextView);
		invitationViewHolder.comment =
				(EditText) inflateView.findViewById(R.id.commentEditText);
		Button button = (Button) inflateView.findViewById(R.id.answerButton);
		invitationViewHolder.answerButton = button;
		int paddingLeft = this.buttonPaddingLeft;
		int paddingRight = this.buttonPaddingRight;
		button.setPadding(paddingLeft, 0, paddingRight, 0);
		// Only the answer button has an icon, so only it gets the drawable padding.
		button.setCompoundDrawablePadding(this.drawablePadding);
		button.setOnClickListener(invitationViewHolder);
		Button button2 = (Button) inflateView.findViewById(R.id.saveButton);
		invitationViewHolder.saveButton = button2;
		button2.setPadding(paddingLeft, 0, paddingRight, 0);
		button2.setOnClickListener(invitationViewHolder);
		if (this.textPaint == null) {
			this.textPaint = new TextPaint(button.getPaint());
		}
		return invitationViewHolder;
	}

	/**
	 * Redraws the row of the invitation with this id, if it is listed.
	 */
	public final void updateInvitation(Long invitationId) {
		List list = this.invitations;
		if (list == null || invitationId == null) {
			return;
		}
		for (int i = 0; i < list.size(); i++) {
			EHCalendarInvitation invitation = (EHCalendarInvitation) list.get(i);
			if (invitation != null && invitationId.equals(invitation.getId())) {
				// notifyItemChanged carries no payload, so the row's comment field is also
				// reloaded from the invitation. Only the first row with a matching id is redrawn.
				notifyItemChanged(i);
				return;
			}
		}
	}

	// Width that fits the longest answer title or the save label, plus paddings and icon
	public final int measureButtonWidth() {
		// Example: paddings 16 and 16, drawable padding 8, widest answer title 60.3 px rounded up
		// to 61, save label 50 px and icon 24 give 16+16+8+61+24 = 125. The stored value is not
		// cleared here, so later label or padding changes keep the old width.
		if (this.cachedButtonWidth == 0) {
			int i = 0;
			for (InvitationAnswer invitationAnswer : InvitationAnswer.values()) {
				// UNEXPECTED is never shown as a button title, so it does not count toward the
				// width.
				if (invitationAnswer != InvitationAnswer.UNEXPECTED) {
					i = Math.max(i, (int) Math.ceil(
							this.textPaint.measureText(invitationAnswer.getLocalizedTitle())));
				}
			}
			this.cachedButtonWidth =
					this.buttonPaddingLeft + this.buttonPaddingRight + this.drawablePadding +
							(Math.max(i, (int) Math.ceil(
									this.textPaint.measureText(this.saveLabel)))) +
							this.iconSize;
		}
		return this.cachedButtonWidth;
	}
}
