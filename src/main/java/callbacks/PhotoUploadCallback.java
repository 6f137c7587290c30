/*
 * Both outcomes hide the progress first; success then reloads the user, and failure shows an error
 * dialog.
 */
package callbacks;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.ui.EditCurrentUserPresenter;

import apicallback.BaseApiCallback;

/**
 * Result of the profile photo upload. On success the user is loaded again, so the screen shows
 * the new photo.
 */
public final class PhotoUploadCallback extends BaseApiCallback {
    public final EditCurrentUserPresenter presenter;

    public PhotoUploadCallback(EditCurrentUserPresenter presenter) {
        // No label is passed to the base callback.
        super(null);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        presenter.hideViewProgress();
        // The upload result is ignored; refresh loads the user again instead.
        presenter.refresh();
    }

    @Override
    public void onError(EHAPIError error) {
        presenter.hideViewProgress();
        presenter.showErrorDialog(error, false);
    }
}
