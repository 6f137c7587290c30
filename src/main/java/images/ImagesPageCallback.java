/*
 * Callback for a further page of a profile's images. It appends to the presenter's existing
 * entries instead of replacing them, and it reuses the first page's size rule to decide whether to
 * keep paging. A failure keeps the images already shown.
 */
package images;

import com.application.hunting.feed.FeedImagesBase;
import com.application.hunting.network.error.EHAPIError;

import java.util.List;

import apicallback.BaseApiCallback;

/**
 * A further page of a profile's images: appended to the shown ones. A short page ends the paging.
 */
public final class ImagesPageCallback extends BaseApiCallback {
    public final FeedImagesBase presenter;

    public ImagesPageCallback(FeedImagesBase presenter) {
        super("Feed images page loading");
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        List images = (List) result;
        if (images != null) {
            presenter.entries.addAll(images);
        }
        // A page of exactly 36 keeps paging on. If the next page then comes back empty, it adds
        // nothing and ends the paging.
        presenter.hasMore = images != null && images.size() >= ImagesLoadCallback.PAGE_SIZE;
        presenter.updateImages(true);
    }

    @Override
    public void onError(EHAPIError error) {
        presenter.hideViewProgress();
        presenter.showErrorDialog(error, false);
    }
}
