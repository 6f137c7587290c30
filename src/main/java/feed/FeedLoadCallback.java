/*
 * Handles one page of feed results for the images feed. On success the entries are appended,
 * hasMore is updated and the images refreshed without a full refresh; on error a dialog is shown
 * instead.
 */
package feed;

import apicallback.BaseApiCallback;

import com.application.hunting.feed.FeedImagesBase;
import com.application.hunting.network.error.EHAPIError;

import java.util.List;

public final class FeedLoadCallback extends BaseApiCallback {

    public final FeedImagesBase feed;

    public FeedLoadCallback(FeedImagesBase feed) {
        super(null);
        this.feed = feed;
    }

    @Override
    public void onError(EHAPIError error) {
        feed.showErrorDialog(error, false);
    }

    @Override
    public void onSuccess(Object result) {
        List response = (List) result;
        if (response != null) {
            feed.entries.addAll(response);
        }
        // Any non-empty page keeps loading enabled, and an empty or null page stops it, e.g. 0
        // entries sets hasMore false.
        feed.hasMore = response != null && response.size() > 0;
        feed.updateImages(false);
    }

}
