/*
 * Loads a game camera's photos page by page from the API and keeps them in images, keyed by date.
 * Only one request callback is current at a time: loadImages cancels the previous
 * ImageLoadCallback before starting a new one, and detach cancels the last one. Loading starts
 * from onStop, which fetches page 0.
 */
package app.ui;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.PagedLongCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;

import java.util.HashMap;
import java.util.List;

import camera.CameraPhoto;

import presenter.LifecyclePresenter;

public final class GameCameraPresenter extends LifecyclePresenter {
    /**
     * Must be set before loadImages, which unboxes it.
     */
    public Long gameCameraId;
    public HashMap<Long, List<CameraPhoto>> images;
    public ImageLoadCallback currentLoadCallback;


    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {
        // loadMode 0 is a fresh load that replaces images.
        loadImages(0);
    }

    @Override
    public final void onPresenterAttach() {

    }

    @Override
    public final void clearView() {
        // Progress is hidden before the view is dropped, while the view can still be reached.
        hideViewProgress();
        view = null;
    }

    @Override
    public final void detach() {
        super.detach();
        if (this.currentLoadCallback != null) {
            this.currentLoadCallback.cancel();
        }
    }

    /**
     * loadMode also serves as the page number sent to the API. With 0 the stored images are
     * replaced; with any other value the page is merged into them.
     */
    public final void loadImages(Integer loadMode) {
        if (this.currentLoadCallback != null) {
            this.currentLoadCallback.cancel();
        }

        // The new callback captures loadMode, so its response knows whether to replace or merge.
        this.currentLoadCallback = new ImageLoadCallback(this, loadMode);

        refresh();
        HuntingApiClient apiClient = EasyhuntApp.apiClient;
        long cameraId = this.gameCameraId;
        long page = loadMode.intValue();
        ImageLoadCallback callback = this.currentLoadCallback;
        ConsumerCallbackRequest request = apiClient.buildCallbackRequest(callback, true);
        RequestExecutor.execute(new PagedLongCallable(apiClient, cameraId, page), request, callback);
    }


}
