/*
 * Holds a reader's user id and full name; both start null, and the class has no setter or
 * constructor that sets them.
 */
package com.application.hunting.dao;

/**
 * A member who has read a conversation post; kept inside the post's row.
 */
public class EHSyledorConversationItemReader {

    private Long userId;
    private String fullName;

    public Long getUserId() {
        return userId;
    }

    public String getFullName() {
        return fullName;
    }

}
