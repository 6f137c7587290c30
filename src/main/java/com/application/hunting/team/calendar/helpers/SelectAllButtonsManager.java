/*
 * Holds the checked state of three buttons in one array, indexed 0 for SMS, 1 for email and 2 for
 * not sending, and copies it onto the buttons' selected state after every change. Buttons are
 * identified by view id through indexOf. getTypeSendingForButton gives the matching way of
 * sending, with null standing for not sent as in EventParticipantItem.
 */
package com.application.hunting.team.calendar.helpers;

import android.widget.ImageButton;

import com.application.hunting.dao.EHCalendarInvitation;

import java.io.Serializable;

/**
 * The three "for everybody" buttons of the event form: send all by SMS, all by email, or none.
 * At most one is checked (shown selected); the state survives recreation as a boolean array.
 */
public class SelectAllButtonsManager {
    public final ImageButton smsButton;
    public final ImageButton emailButton;
    public final ImageButton notSendButton;
    public final boolean[] checked = new boolean[3];

    public SelectAllButtonsManager(ImageButton smsButton, ImageButton emailButton, ImageButton notSendButton) {
        this.smsButton = smsButton;
        this.emailButton = emailButton;
        this.notSendButton = notSendButton;
    }

    /**
     * The button's way of sending; the not-send button (and any other) gives null.
     */
    public EHCalendarInvitation.InvitationTypeSending getTypeSendingForButton(int buttonId) {
        if (buttonId == smsButton.getId()) {
            return EHCalendarInvitation.InvitationTypeSending.SMS;
        }
        if (buttonId == emailButton.getId()) {
            return EHCalendarInvitation.InvitationTypeSending.EMAIL;
        }
        return null;
    }

    public boolean getButtonChecked(int buttonId) {
        int index = indexOf(buttonId);
        // An id that is none of the three gives -1 and reads as unchecked.
        return index >= 0 && checked[index];
    }

    /**
     * Checking one button unchecks the other two.
     */
    public void setButtonChecked(int buttonId, boolean isChecked) {
        int index = indexOf(buttonId);
        if (index < 0) {
            return;
        }
        // Example: with email checked, checking SMS gives [true, false, false]. Unchecking clears
        // only its own slot, so all three can end unchecked.
        if (isChecked) {
            checked[0] = false;
            checked[1] = false;
            checked[2] = false;
        }
        checked[index] = isChecked;
        updateButtons();
    }

    public Serializable getInstanceState() {
        // A copy, so later changes do not alter the saved state.
        return checked.clone();
    }

    public void setInstanceState(Serializable state) {
        // A null, another type or a wrong length is ignored, and the current state is kept.
        if (state instanceof boolean[] && ((boolean[]) state).length == checked.length) {
            System.arraycopy((boolean[]) state, 0, checked, 0, checked.length);
            updateButtons();
        }
    }

    public final int indexOf(int buttonId) {
        if (buttonId == smsButton.getId()) {
            return 0;
        }
        if (buttonId == emailButton.getId()) {
            return 1;
        }
        if (buttonId == notSendButton.getId()) {
            return 2;
        }
        return -1;
    }

    /**
     * Called after every change, so the buttons never lag behind checked.
     */
    public final void updateButtons() {
        smsButton.setSelected(checked[0]);
        emailButton.setSelected(checked[1]);
        notSendButton.setSelected(checked[2]);
    }
}
