/*
 * Receives one page of game camera images for GameCameraPresenter and updates its images map by
 * date. loadMode 0 replaces the contents, and any other mode merges photos into dates already
 * present. When a view is attached, it then refreshes the dialog's adapter and the scroll
 * listener's start page. On an error it cancels the presenter's current callback and shows an
 * error dialog.
 */
package app.ui;

import com.application.hunting.network.error.EHAPIError;

import java.util.HashMap;
import java.util.List;

import apicallback.BaseApiCallback;

import app.gamecamera.GameCameraAdapter;

import camera.CameraPhoto;
import gamecamera.GameCameraImage;

public final class ImageLoadCallback extends BaseApiCallback {
    public final GameCameraPresenter presenter;
    public final Integer loadMode;

    public ImageLoadCallback(GameCameraPresenter presenter, Integer loadMode) {
        super(null);
        this.presenter = presenter;
        this.loadMode = loadMode;
    }

    @Override
    public final void onError(EHAPIError error) {
        GameCameraPresenter presenter = this.presenter;
        // Cancels whichever callback the presenter currently holds before showing the error.
        if (presenter.currentLoadCallback != null) {
            presenter.currentLoadCallback.cancel();
        }

        presenter.showErrorDialog(error, false);
    }

    @Override
    public final void onSuccess(Object response) {
        List<GameCameraImage> result = (List<GameCameraImage>) response;
        if (loadMode == 0) {
            if (this.presenter.images != null) {
                // Cleared in place, so anything already holding this map, such as the adapter
                // after an earlier load, sees the new contents.
                this.presenter.images.clear();
            } else {
                this.presenter.images = new HashMap<>();
            }
            for (GameCameraImage image : result) {
                this.presenter.images.put(image.getDate(), image.getPhotos());
            }
        } else {
            // Merge mode requires images to exist from an earlier load. For example, stored
            // {A:[p1]} plus a page {A:[p2], B:[p3]} gives {A:[p1, p2], B:[p3]}.
            for (GameCameraImage image : result) {
                if (this.presenter.images.containsKey(image.getDate())) {
                    // A null list on either side skips the merge for that date.
                    if (this.presenter.images.get(image.getDate()) != null &&
                        image.getPhotos() != null) {
                        this.presenter.images.get(image.getDate()).addAll(image.getPhotos());
                    }
                } else {
                    this.presenter.images.put(image.getDate(), image.getPhotos());
                }
            }
        }

        if (this.presenter.hasView()) {
            this.presenter.hideViewProgress();
            GameCameraDialogFragment fragment = (GameCameraDialogFragment) this.presenter.view;
            HashMap<Long, List<CameraPhoto>> images = this.presenter.images;
            if (fragment.adapter != null) {
                // The start page becomes the number of dates, which is 2 in the example above.
                fragment.scrollListener.startPage = images.size();

                GameCameraAdapter adapter = fragment.adapter;
                adapter.photosByDate = images;
                adapter.rebuildItems();
                // notifyDataSetChanged follows rebuildItems, so the grid redraws from the rebuilt
                // items.
                fragment.adapter.notifyDataSetChanged();
            }
        }
    }
}
