/*
 * Holds one invitation to a calendar event, together with helpers that turn its raw answer and
 * sending-type strings into enums, decide who may reply and order invitations by name. Invitations
 * are stored inside their event as one text column, so this class has no table of its own.
 */
package com.application.hunting.dao;

import com.application.hunting.R;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.network.model.feed.NewMember$UserRole;
import com.application.hunting.utils.AppUtils;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import localization.StringProvider;

/**
 * An invitation to a calendar event; the event keeps its invitations with it.
 */
public class EHCalendarInvitation {

    private Long id;
    private Long eventId;
    private Long userId;
    private String fullName;
    private String imageFilename;
    private String answer;
    private String comment;
    private String typeSending;

    public EHCalendarInvitation() {
    }

    public EHCalendarInvitation(Long id) {
        this.id = id;
    }

    public EHCalendarInvitation(Long id, Long eventId, Long userId, String fullName, String imageFilename, String answer, String comment, String typeSending) {
        this.id = id;
        this.eventId = eventId;
        this.userId = userId;
        this.fullName = fullName;
        this.imageFilename = imageFilename;
        this.answer = answer;
        this.comment = comment;
        this.typeSending = typeSending;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getEventId() {
        return eventId;
    }

    public void setEventId(Long eventId) {
        this.eventId = eventId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getImageFilename() {
        return imageFilename;
    }

    public void setImageFilename(String imageFilename) {
        this.imageFilename = imageFilename;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getTypeSending() {
        return typeSending;
    }

    public void setTypeSending(String typeSending) {
        this.typeSending = typeSending;
    }

    /**
     * True only for a non-null, non-empty file name; a null or empty name means no picture.
     */
    public boolean hasImage() {
        return imageFilename != null && imageFilename.length() != 0;
    }

    /**
     * Builds the URL from the user id and file name with a "thumb_" prefix; it is built even when
     * hasImage is false, so check hasImage first.
     */
    public String getImageUrl() {
        return AppUtils.buildUserFileUrlWithPrefix(userId, imageFilename, "thumb_");
    }

    /**
     * Parses on every call; the raw answer string stays the stored value.
     */
    public InvitationAnswer getInvitationAnswer() {
        return InvitationAnswer.fromString(answer);
    }

    /**
     * Yields null for a null or unknown type string.
     */
    public InvitationTypeSending getInvitationTypeSending() {
        return InvitationTypeSending.fromString(typeSending);
    }

    /** The invited user answers for themselves; a team admin may answer for anyone. */
    public boolean canUserReply(UsernameAndPasswordLogin$Response.Team team, Long currentUserId) {
        // A null currentUserId never matches, and a null userId matches no one, so only the admin
        // role helps in those cases.
        return (currentUserId != null && currentUserId.equals(userId))
                || (team != null && team.hasRole(NewMember$UserRole.ROLE_TEAMADMIN));
    }

    /**
     * Sorts case-insensitively by full name, so "anna" and "Anna" compare equal; a null name
     * counts as "" and sorts before every other name.
     */
    public static Comparator<EHCalendarInvitation> fullNameComparator() {
        return new Comparator<EHCalendarInvitation>() {
            @Override
            public int compare(EHCalendarInvitation a, EHCalendarInvitation b) {
                String nameA = a.getFullName() != null ? a.getFullName() : "";
                String nameB = b.getFullName() != null ? b.getFullName() : "";
                return nameA.compareToIgnoreCase(nameB);
            }
        };
    }

    /** The answer as the server sends it; NULL stands for no answer yet, UNEXPECTED for an unknown one. */
    public enum InvitationAnswer {
        YES,
        NO,
        MAYBE,
        NULL,
        UNEXPECTED;

        /**
         * Matching is exact and case-sensitive: "YES" gives YES but "yes" gives UNEXPECTED. A null
         * value gives NULL.
         */
        public static InvitationAnswer fromString(String value) {
            if (value == null) {
                return NULL;
            }
            for (InvitationAnswer answer : values()) {
                if (answer.name().equals(value)) {
                    return answer;
                }
            }
            return UNEXPECTED;
        }

        /**
         * Inverse of fromString for real answers: NULL maps back to null so that no answer is not
         * stored as the word.
         */
        public String asString() {
            return this == NULL ? null : name();
        }

        /** The answer's title in the app language; no answer and an unknown one read "No answer". */
        public String getLocalizedTitle() {
            StringProvider sp = StringProvider.getInstance();
            switch (this) {
                case YES:
                    return sp.getString(R.string.yes_button);
                case NO:
                    return sp.getString(R.string.no_button);
                case MAYBE:
                    return sp.getString(R.string.invitation_answer_maybe);
                default:
                    return sp.getString(R.string.text_no_answer);
            }
        }

        /**
         * A null list excludes nothing, so all five values come back, NULL and UNEXPECTED
         * included; the result keeps declaration order.
         */
        public static List<InvitationAnswer> getAllAnswers(List<InvitationAnswer> excluded) {
            List<InvitationAnswer> answers = new ArrayList<>();
            for (InvitationAnswer answer : values()) {
                if (excluded == null || !excluded.contains(answer)) {
                    answers.add(answer);
                }
            }
            return answers;
        }
    }

    /** How the invitation reaches the member. */
    public enum InvitationTypeSending {
        EMAIL,
        SMS;

        /**
         * A null or unrecognised value matches no name and returns null, unlike InvitationAnswer,
         * which has fallback values.
         */
        public static InvitationTypeSending fromString(String value) {
            for (InvitationTypeSending type : values()) {
                if (type.name().equals(value)) {
                    return type;
                }
            }
            return null;
        }

        public String asString() {
            return name();
        }
    }

}
