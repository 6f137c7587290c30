/*
 * Declares the server operations the app calls. Most take an ApiCallback that receives the
 * outcome. refreshFcmToken and fetchNotifications take none, so callers get no result back from
 * them through this interface.
 */
package apicallback;

import android.net.Uri;

import com.application.hunting.dao.EHHuntingReport;
import com.application.hunting.dao.EHHuntingReportItem;
import com.application.hunting.firebase.messaging.CloudMessageData;
import com.application.hunting.ui.UserUpdateRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's view of its REST server: each method queues one request and reports to the callback.
 * HuntingApiClient implements it.
 */
public interface ApiClient {

    void fetchAccountInfo(UserUpdateRequest plan, ApiCallback errorCallback);

    void fetchItemById(int itemId, ApiCallback errorCallback);

    void sendConversationMessage(String subject, String message, List<Long> participantIds, List<Uri> attachmentsUriList, ApiCallback callback);

    /**
     * newItems must be an ArrayList, not just any List; onlyNewItems travels beside it.
     */
    void uploadHuntingReport(EHHuntingReport huntingReport, ArrayList<EHHuntingReportItem> newItems, boolean onlyNewItems, ApiCallback callback);

    /**
     * reportId is a boxed Long while the other ids here are primitives, so at the type level it
     * may be null.
     */
    void uploadReportItem(Long reportId, EHHuntingReportItem item, Uri media, boolean onlyNewMedia, ApiCallback callback);

    /**
     * isEnabled is passed as an int rather than a boolean.
     */
    void sendCategoryPreference(CloudMessageData.Category category, int isEnabled, ApiCallback callback);

    void loadInitialData(ApiCallback callback);

    void fetchFeedByUserId(Long userId, ApiCallback callback);

    void loadHuntingReports(ApiCallback callback);

    void refreshFcmToken();

    void fetchFeedRange(long dateStartMillis, long dateEndMillis, ApiCallback callback);

    /**
     * topicId and latestUpdateMillis are primitive longs, so neither can be absent.
     */
    void fetchMessages(long topicId, long latestUpdateMillis, ApiCallback callback);

    void fetchNotifications();

    void requestToken(String secretId, ApiCallback callback);

    void deleteFeedItem(long id, ApiCallback callback);

    void fetchSettings(ApiCallback callback);

    void fetchTeamList(ApiCallback callback);

    void fetchCurrentUser(ApiCallback callback);
}
