/*
 * Handles a full reload of the images feed. On success the existing entries are cleared and
 * replaced, hasMore is updated, and the images are redrawn using the refresh flag chosen at
 * construction; on error a dialog is shown and the entries are kept.
 */
package feed;

import apicallback.BaseApiCallback;

import com.application.hunting.feed.FeedImagesBase;
import com.application.hunting.network.error.EHAPIError;

import java.util.ArrayList;
import java.util.List;

public final class FeedRefreshCallback extends BaseApiCallback {

    public final boolean refresh;
    public final FeedImagesBase feed;

    public FeedRefreshCallback(FeedImagesBase feed, boolean refresh) {
        super(null);
        this.feed = feed;
        this.refresh = refresh;
    }

    @Override
    public void onError(EHAPIError error) {
        feed.showErrorDialog(error, false);
    }

    @Override
    public void onSuccess(Object response) {
        List result = (List) response;
        ArrayList entries = feed.entries;
        // Entries are cleared before the null check, so a null result leaves the feed empty with
        // hasMore false.
        entries.clear();
        if (result != null) {
            entries.addAll(result);
        }
        feed.hasMore = result != null && result.size() > 0;
        feed.updateImages(refresh);
    }

}
