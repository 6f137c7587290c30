/*
 * Holds only the category enum. Renaming a constant changes the category name the server sees, so
 * the names must stay as written.
 */
package com.application.hunting.firebase.messaging;

/**
 * Parts of a push message.
 */
public abstract class CloudMessageData {

    /**
     * What a push message is about; the unread counters are kept per category, and the server takes
     * the name as category.
     */
    public enum Category {
        FEED,
        SYLEDOR,
        CHAT,
        CALENDAR
    }
}
