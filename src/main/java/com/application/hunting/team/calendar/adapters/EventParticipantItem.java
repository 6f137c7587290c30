/*
 * Turns a user and an optional invitation into the data for one list row. The chosen way of
 * sending is kept as a string and turned into the enum through fromString on every read; after
 * construction, setSend is the only way to change it.
 */
package com.application.hunting.team.calendar.adapters;

import com.application.hunting.common.adapters.recycler_view.Item;
import com.application.hunting.dao.EHCalendarInvitation;
import com.application.hunting.dao.EHUser;

/**
 * One team member in the event form's invite list: who, and how the invitation is sent (SMS,
 * email, or not at all while typeSending is null). The item id is the user id; the form's state
 * is saved as JSON, so the fields are plain values.
 */
public class EventParticipantItem extends Item {
    private String title;
    private String imageUrl;
    private Long invitationId;
    private String typeSending;

    /**
     * A member without an invitation starts as not sent.
     */
    public EventParticipantItem(EHUser user, EHCalendarInvitation invitation) {
        // The item id is the user id, not the invitation id.
        setItemId(user.getId());
        this.title = user.getFullName();
        this.imageUrl = user.getThumbnailUrl();
        if (invitation != null) {
            this.invitationId = invitation.getId();
            this.typeSending = invitation.getTypeSending();
        }
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Long getInvitationId() {
        return invitationId;
    }

    public EHCalendarInvitation.InvitationTypeSending getInvitationTypeSending() {
        return EHCalendarInvitation.InvitationTypeSending.fromString(typeSending);
    }

    /**
     * Checking a way of sending (null = do not send) selects it; unchecking the current way
     * leaves the invitation unsent.
     */
    public void setSend(EHCalendarInvitation.InvitationTypeSending type, boolean send) {
        if (send) {
            // Example: setSend(EMAIL, true) stores EMAIL's string whatever was set before, and
            // setSend(null, true) clears it.
            this.typeSending = type != null ? type.asString() : null;
        } else if (type == getInvitationTypeSending()) {
            this.typeSending = null;
        }
    }
}
