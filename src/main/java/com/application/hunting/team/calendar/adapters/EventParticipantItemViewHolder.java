/*
 * Binds an EventParticipantItem to its row and turns taps on the three boxes into setSend calls on
 * that item. bind sets the name, the avatar and the boxes. onClick changes the item and then
 * reuses bindChecks, so the boxes always show the item's state rather than their own toggle.
 */
package com.application.hunting.team.calendar.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.application.hunting.R;
import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.common.adapters.recycler_view.ItemsAdapter;
import com.application.hunting.dao.EHCalendarInvitation;
import com.squareup.picasso.Picasso;

/**
 * Row of item_icon_title_check_boxes: picture, name, and the three ways of sending the invitation
 * (SMS, email, not sent), of which exactly one is checked.
 */
public class EventParticipantItemViewHolder extends ItemsAdapter.ViewHolder {
    public final ImageView iconImageView;
    public final TextView titleTextView;
    public final CheckBox smsCheckBox;
    public final CheckBox emailCheckBox;
    public final CheckBox notSendCheckBox;

    public EventParticipantItemViewHolder(View itemView) {
        super(itemView);
        iconImageView = itemView.findViewById(R.id.icon_image_view);
        titleTextView = itemView.findViewById(R.id.title_text_view);
        smsCheckBox = itemView.findViewById(R.id.sms_check_box);
        emailCheckBox = itemView.findViewById(R.id.email_check_box);
        notSendCheckBox = itemView.findViewById(R.id.not_send_check_box);
        // The holder handles these clicks itself in onClick, and acts on whichever item was bound
        // last.
        smsCheckBox.setOnClickListener(this);
        emailCheckBox.setOnClickListener(this);
        notSendCheckBox.setOnClickListener(this);
    }

    @Override
    public void bind(Item item) {
        super.bind(item);
        EventParticipantItem participant = (EventParticipantItem) item;
        titleTextView.setText(participant.getTitle());
        if (TextUtils.isEmpty(participant.getImageUrl())) {
            // A recycled row may still have a load running for an earlier participant; cancelling
            // it keeps that image from replacing this row's default avatar.
            Picasso.get().cancelRequest(iconImageView);
            iconImageView.setImageResource(R.drawable.avatar_icon);
        } else {
            // The default avatar shows as a placeholder until the image loads.
            Picasso.get().load(participant.getImageUrl()).placeholder(R.drawable.avatar_icon).into(iconImageView);
        }
        bindChecks(participant);
    }

    public final void bindChecks(EventParticipantItem participant) {
        EHCalendarInvitation.InvitationTypeSending type = participant.getInvitationTypeSending();
        smsCheckBox.setChecked(type == EHCalendarInvitation.InvitationTypeSending.SMS);
        emailCheckBox.setChecked(type == EHCalendarInvitation.InvitationTypeSending.EMAIL);
        // No type set means not sent, so exactly one box ends up checked.
        notSendCheckBox.setChecked(type == null);
    }

    /**
     * A tap on a box chooses that way of sending; the boxes then show the choice again.
     */
    @Override
    public void onClick(View v) {
        EventParticipantItem participant = (EventParticipantItem) item;
        // item is null until bind has run; a tap then does nothing.
        if (participant == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.sms_check_box) {
            participant.setSend(EHCalendarInvitation.InvitationTypeSending.SMS, true);
        } else if (id == R.id.email_check_box) {
            participant.setSend(EHCalendarInvitation.InvitationTypeSending.EMAIL, true);
        } else if (id == R.id.not_send_check_box) {
            participant.setSend(null, true);
        }
        // A CheckBox toggles itself before onClick. Tapping the already checked SMS box unchecks
        // it, setSend(SMS, true) keeps SMS, and this call checks the box again.
        bindChecks(participant);
    }
}
