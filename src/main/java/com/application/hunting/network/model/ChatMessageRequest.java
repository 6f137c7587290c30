/*
 * Immutable body built in one constructor call and only read back through getters. shootObservedId
 * is a boxed Long, so it can be null when the message concerns no report item.
 */
package com.application.hunting.network.model;

/**
 * A team chat message as sent to mchatmessages: the time in seconds, the text, where it was sent
 * from, and for a game report the notification flag and the report item it tells of.
 */
public class ChatMessageRequest {

    private long updated;
    private String message;
    /**
     * A float keeps about seven significant digits. Near 60 degrees that means steps of about 4e-6
     * degrees, roughly half a metre.
     */
    private float latitude;
    private float longitude;
    private boolean isNotification;
    private Long shootObservedId;

    public ChatMessageRequest(long updated, String message, float latitude, float longitude, boolean isNotification, Long shootObservedId) {
        this.updated = updated;
        this.message = message;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isNotification = isNotification;
        this.shootObservedId = shootObservedId;
    }

    public long getUpdated() {
        return updated;
    }

    public String getMessage() {
        return message;
    }

    public float getLatitude() {
        return latitude;
    }

    public float getLongitude() {
        return longitude;
    }

    public boolean getIsNotification() {
        return isNotification;
    }

    public Long getShootObservedId() {
        return shootObservedId;
    }
}
