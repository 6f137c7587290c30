/*
 * Callback for the first page of a profile's images. A success replaces the presenter's entries,
 * sets hasMore from the page size and redraws. A failure hides the progress indicator, shows an
 * error and leaves the entries as they were.
 */
package images;

import com.application.hunting.feed.FeedImagesBase;
import com.application.hunting.network.error.EHAPIError;

import java.util.List;

import apicallback.BaseApiCallback;

/**
 * First page of a profile's images: replaces the shown images. A full page means more may follow.
 */
public final class ImagesLoadCallback extends BaseApiCallback {
    /** The page size the image requests ask for. */
    public static final int PAGE_SIZE = 36;

    public final FeedImagesBase presenter;
    public final boolean first;

    public ImagesLoadCallback(FeedImagesBase presenter, boolean first) {
        super("Feed images loading");
        this.presenter = presenter;
        this.first = first;
    }

    @Override
    public void onSuccess(Object result) {
        List images = (List) result;
        // Clearing comes first so that a reload never mixes old and new images, and a null result
        // leaves the list empty.
        presenter.entries.clear();
        if (images != null) {
            presenter.entries.addAll(images);
        }
        // For example, 36 images set hasMore and 20 clear it. A null result also clears it.
        presenter.hasMore = images != null && images.size() >= PAGE_SIZE;
        presenter.updateImages(true);
    }

    @Override
    public void onError(EHAPIError error) {
        // Progress is hidden here because no redraw follows a failure.
        presenter.hideViewProgress();
        presenter.showErrorDialog(error, false);
    }
}
