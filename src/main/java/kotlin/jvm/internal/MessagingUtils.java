/*
 * Checks function arity, cancels matching notifications and resubmits the messaging token.
 * isFunctionWithArity decides the arity check, and a mismatch is raised through
 * throwClassCastException with this class's frames trimmed. cancelNotifications compares each
 * active notification's extras against a category and optional ids. refreshFcmToken acts only for
 * a logged-in user and keeps the latest request's callback in the static pendingCallback, so the
 * next call cancels it first.
 */
package kotlin.jvm.internal;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import apicallback.ApiClient;
import apicallback.BaseApiCallback;

import notifications.NotificationManagerProvider;
import parsing.JsonParser;

import com.application.hunting.AppPreferences;
import com.application.hunting.firebase.messaging.CloudMessageData;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.FcmTokenSavedConsumer;
import com.application.hunting.network.retrofit2.LoadRequestCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;
import functions.Function4;
import functions.Function6;

import di.AppComponent;

import messaging.MessagingTokenRequest;

public abstract class MessagingUtils {

    /**
     * Null until the first refreshFcmToken call with a logged-in user; each such call replaces it.
     */
    public static BaseApiCallback pendingCallback;

    /**
     * Null passes; e.g. arity 1 with a Function2 throws "... cannot be cast to
     * kotlin.jvm.functions.Function1".
     */
    public static void checkFunctionArity(int arity, Object obj) {
        if (obj != null && !isFunctionWithArity(arity, obj)) {
            throwClassCastException(obj, "kotlin.jvm.functions.Function" + arity);
        }
    }

    /**
     * A null category cancels nothing; a null forTeamId or forConversationId means that id is not
     * compared.
     */
    public static void cancelNotifications(CloudMessageData.Category category, Integer forTeamId, Long forConversationId) {
        if (category == null) {
            return;
        }

        NotificationManager notificationManager = NotificationManagerProvider.getNotificationManager();
        StatusBarNotification[] statusNotifications = notificationManager.getActiveNotifications();

        for (int i = 0, length = statusNotifications.length; i < length; i++) {
            StatusBarNotification statusNotification = statusNotifications[i];

            Notification notification = statusNotification.getNotification();
            Bundle extras = notification.extras;
            String extCategory = extras.getString("easyhunt.category");
            CloudMessageData.Category notificationCategory = (CloudMessageData.Category) JsonParser.parseEnum(CloudMessageData.Category.class, extCategory, null);
            // Bundle getters return 0 for absent keys, so a notification without a team id counts
            // as team 0.
            Integer notificationTeamId = extras.getInt("easyhunt.teamId");
            Long notificationConversationId = extras.getLong("easyhunt.conversationId");

            boolean matchesCategory = category.equals(notificationCategory);
            // True only when each non-null filter equals the notification's value; e.g. team 7
            // with no conversation id cancels every notification of the category in team 7.
            boolean ungrouped = (forTeamId == null || forTeamId.equals(notificationTeamId)) && (forConversationId == null || forConversationId.equals(notificationConversationId));
            if (matchesCategory && ungrouped) {
                int id = statusNotification.getId();
                NotificationManager notificationManager1 = NotificationManagerProvider.getNotificationManager();
                if (notificationManager1 != null) {
                    notificationManager1.cancel(id);
                }

                statusNotification.getId();
            }
        }
    }

    public static boolean isFunctionWithArity(int arity, Object obj) {
        if (!(obj instanceof kotlin.Function)) {
            return false;
        }

        // getArity wins; otherwise the marker interfaces give 0 to 4 or 6, and any other function
        // gets -1, so an arity-5 function matches only through FunctionWithArity.
        int objArity = obj instanceof FunctionWithArity ?
                ((FunctionWithArity) obj).getArity() :
                obj instanceof Function0 ? 0 :
                obj instanceof Function1 ? 1 :
                obj instanceof Function2 ? 2 :
                obj instanceof Function3 ? 3 :
                obj instanceof Function4 ? 4 :
                obj instanceof Function6 ? 6 :
                        -1;

        return objArity == arity;
    }

    public static void throwClassCastException(Object obj, String str) {
        ClassCastException exception = new ClassCastException((obj == null ? "null" : obj.getClass().getName()) + " cannot be cast to " + str);
        Helpers.sanitizeStackTrace(exception, MessagingUtils.class.getName());
        throw exception;
    }

    public static void refreshFcmToken(String token) {
        if (AppPreferences.getLoggedUser() == null) {
            return;
        }

        // The earlier callback is cancelled before the field is overwritten, so it is not dropped
        // uncancelled.
        BaseApiCallback previousCallback = pendingCallback;
        if (previousCallback != null) {
            previousCallback.cancel();
        }

        pendingCallback = new BaseApiCallback(null);

        ApiClient apiClient = AppComponent.getInstance().getApiClient();
        BaseApiCallback callback = pendingCallback;
        // The ApiClient must also be an HuntingApiClient, or this cast throws.
        HuntingApiClient apiService = (HuntingApiClient) apiClient;
        // reset shared preferences field for the registered token.
        AppPreferences.getPrefs().edit().putBoolean("fcmTokenSavedPref", false).apply();
        MessagingTokenRequest request = new MessagingTokenRequest(token);
        ConsumerCallbackRequest callbackRequest = new ConsumerCallbackRequest(apiService, callback, new FcmTokenSavedConsumer(), null);
        // The callback stored in pendingCallback goes both to the ConsumerCallbackRequest and to
        // RequestExecutor.
        RequestExecutor.execute(new LoadRequestCallable(apiService, request), callbackRequest, callback);
    }
}
