/*
 * Parses the setting text without throwing, unlike valueOf, which fails on unknown or lower-case
 * names.
 */
package com.application.hunting.enums.calendar;

/**
 * Who may answer a team's calendar invitations, as the team's whoCanAnswerInCalendar names it.
 */
public enum WhoCanAnswer {
    ALL,
    MEMBERS,
    INVITED;

    /**
     * Ignores case; null for null or an unknown value.
     */
    public static WhoCanAnswer fromString(String value) {
        if (value != null) {
            for (WhoCanAnswer whoCanAnswer : values()) {
                // The comparison ignores case, so "members" and "Members" both give MEMBERS.
                if (whoCanAnswer.name().equalsIgnoreCase(value)) {
                    return whoCanAnswer;
                }
            }
        }
        return null;
    }
}
