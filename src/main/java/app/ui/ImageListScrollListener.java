/*
 * Pages the photo grid of a GameCameraDialogFragment while scrolling. reset reloads from page 0,
 * and loadMore continues from the page of the last photo under the earliest date key. The start
 * page given to the superclass is the date count, which ImageLoadCallback updates after each load.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.Collections;
import java.util.List;

import camera.CameraPhoto;

import syledor.menu.EndlessScrollListener;

public final class ImageListScrollListener extends EndlessScrollListener {
    public final GameCameraDialogFragment fragment;

    public ImageListScrollListener(GameCameraDialogFragment fragment, GridLayoutManager mGridLayoutManager, Integer startPage) {
        super(mGridLayoutManager, 20, startPage);
        this.fragment = fragment;
    }

    @Override
    public final void reset() {
        fragment.presenter.loadImages(0);
    }

    @Override
    public final void loadMore() {
        GameCameraPresenter presenter = fragment.presenter;
        // Requires images to exist, which the first successful load ensures. For example, with
        // keys 100 and 200, key 100 is picked; if its last photo is on page 3, loadImages(3)
        // merges that page.
        if (presenter.images.size() != 0) {
            List<CameraPhoto> photos = presenter.images.get(Collections.min(presenter.images.keySet()));
            if (photos != null && photos.size() > 0) {
                // Continues from the page of the last photo of the earliest date
                int page = photos.get(photos.size() - 1).getPage();
                presenter.loadImages(page);
            }
        }
    }
}
