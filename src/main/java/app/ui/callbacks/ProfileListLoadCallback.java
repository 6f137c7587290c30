/*
 * On success stores the loaded list as the presenter's subscriptions; on error shows the
 * presenter's error dialog with the flag false.
 */
package app.ui.callbacks;

import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.ui.EditCurrentUserPresenter;

import apicallback.BaseApiCallback;

import java.util.List;

public final class ProfileListLoadCallback extends BaseApiCallback {

    public final EditCurrentUserPresenter fragment;

    public ProfileListLoadCallback(EditCurrentUserPresenter editCurrentUserPresenter) {
        super(null);
        this.fragment = editCurrentUserPresenter;
    }

    @Override
    public final void onError(EHAPIError eHAPIError) {
        this.fragment.showErrorDialog(eHAPIError, false);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Unchecked cast: a result that is not a List throws ClassCastException, and null is
        // stored as is.
        this.fragment.subscriptions = (List) obj;
    }
}
