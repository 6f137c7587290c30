/*
 * Loads the feed through the apiClient inherited from FeedBase. fetchFeed starts a load with
 * pagination id -1, and fetchPage loads from a caller-supplied pagination id. Both pass a
 * FetchWithLimitCallable, a callback request built from the caller's callback, and the callback
 * itself to RequestExecutor. onStart and onStop do nothing.
 */
package app.feed;

import com.application.hunting.AppPreferences;
import com.application.hunting.feed.FeedBase;
import com.application.hunting.network.retrofit2.FetchWithLimitCallable;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;

import app.feed2.FeedLoadCallback;
import app.feed2.FeedRefreshCallback;

public final class FeedPresenter extends FeedBase implements FeedSubscriber {
  @Override
  public final void fetchFeed(FeedLoadCallback callback) {
    // While the stored team id is 0, no request is made and the callback is never invoked.
    if (AppPreferences.getTeamId() == 0) {
      return;
    }

    // apiClient must be a HuntingApiClient; any other type throws ClassCastException here.
    HuntingApiClient client = (HuntingApiClient) apiClient;

    FetchWithLimitCallable
        fetchWithLimitCallable = new FetchWithLimitCallable(client, -1L);

    RequestExecutor.executeCall(fetchWithLimitCallable, client.buildCallbackRequest(callback, true), callback);
  }


  @Override
  public final void fetchPage(long paginationId, FeedRefreshCallback callback) {
    // Unlike fetchFeed, this method has no team id check, so it requests a page even when the team
    // id is 0.
    HuntingApiClient client = (HuntingApiClient) apiClient;

    FetchWithLimitCallable
        fetchWithLimitCallable = new FetchWithLimitCallable(client, paginationId);

    RequestExecutor.executeCall(fetchWithLimitCallable, client.buildCallbackRequest(callback, true), callback);
  }

  @Override
  public final void onStart() {
  }

  @Override
  public final void onStop() {
  }
}
