/*
 * Feed presenter for the message stream, built on FeedBase. fetchFeed requests messages with start
 * -1 and fetchPage with the given start, both through HuntingApiClient. onNoFeed, which
 * FeedLoadCallback calls after a successful load, marks the feed loaded, cancels feed
 * notifications and passes any positive unread feed count to sendCategoryPreference.
 * onRefreshRequested depends on that flag.
 */
package app.feed2;

import app.push.messaging.FeedEvent;
import app.push.messaging.UnreadCounters;
import apicallback.BaseApiCallback;

import com.application.hunting.feed.FeedBase;
import com.application.hunting.firebase.messaging.CloudMessageData;
import kotlin.jvm.internal.MessagingUtils;
import com.application.hunting.network.retrofit2.HuntingApiClient;

public final class FeedStreamPresenter extends FeedBase {
    public boolean feedLoaded;

    @Override
    public void onEventMainThread(FeedEvent event) {
    }

    @Override
    public final void fetchFeed(FeedLoadCallback callback) {
        ((HuntingApiClient) apiClient).fetchMessages(-2L, -1L, callback);
    }

    @Override
    public final void fetchPage(long start, FeedRefreshCallback callback) {
        ((HuntingApiClient) apiClient).fetchMessages(-2L, start, callback);
    }

    @Override
    public final void onNoFeed() {
        feedLoaded = true;
        // The feed is on screen: its pushes leave the status bar.
        MessagingUtils.cancelNotifications(CloudMessageData.Category.FEED, null, null);

        UnreadCounters counters = UnreadCounters.getInstance();
        int count = counters.counters.getFeedCount();
        // With a count of 0 no request is sent.
        if (count > 0) {
            CloudMessageData.Category category = CloudMessageData.Category.FEED;
            BaseApiCallback handler = new BaseApiCallback(null);
            HuntingApiClient eventApi = (HuntingApiClient) apiClient;
            eventApi.sendCategoryPreference(category, count, handler);
        }
    }

    @Override
    public final void onRefreshRequested() {
        // All three must hold: feedLoaded, set only in onNoFeed, a view and a visible fragment.
        // Otherwise refresh requests are dropped.
        if (feedLoaded && hasView() && ((androidx.fragment.app.Fragment) view).getUserVisibleHint()) {
            if (UnreadCounters.getInstance().counters.getFeedCount() > 0) {
                loadFeed(false);
            }
        }
    }
}
