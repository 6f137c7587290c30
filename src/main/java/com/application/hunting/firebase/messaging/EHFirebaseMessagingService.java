/*
 * Turns incoming push messages into notifications and passes new tokens on. A message takes its
 * title and body from its notification part when it has one, and otherwise from its data keys.
 */
package com.application.hunting.firebase.messaging;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import kotlin.jvm.internal.MessagingUtils;
import notifications.NotificationHelper;

/**
 * Receives the app's push messages and new messaging tokens. A message says in its data what it
 * is about (category, and the team and conversation where they apply); it is shown as a
 * notification carrying these as easyhunt.* extras. A new token is registered with the server.
 */
public class EHFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        RemoteMessage.Notification notification = message.getNotification();
        // A data-only message has no notification part, so the data keys are used. When a
        // notification part exists, both values come from it, even if one of them is null.
        String title = notification != null ? notification.getTitle() : data.get("title");
        String text = notification != null ? notification.getBody() : data.get("body");
        // The category goes on as the raw string. teamId and conversationId are parsed leniently,
        // so a missing key or "abc" becomes 0.
        NotificationHelper.showCloudMessage(title, text, data.get("category"),
                parseInt(data.get("teamId")), parseLong(data.get("conversationId")));
    }

    @Override
    public void onNewToken(String token) {
        MessagingUtils.refreshFcmToken(token);
    }

    /** A missing or malformed id reads as 0, as the notification extras read a missing id. */
    private static int parseInt(String value) {
        return (int) parseLong(value);
    }

    /**
     * Returns 0 instead of throwing for null and for any text Long.parseLong rejects, such as
     * "12a" or " 7", since no trimming is done.
     */
    private static long parseLong(String value) {
        try {
            return value != null ? Long.parseLong(value) : 0L;
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
