/*
 * Receives user search results for a UserListPresenter. The list is stored on the presenter and,
 * if a view is attached, handed to the SyledorUserListFragment's UserSearchAdapter, which is then
 * notified. On error it calls cancel2 on the presenter's current search callback and shows an
 * error dialog.
 */
package syledor.menu;

import com.application.hunting.syledor.SyledorUserListFragment;
import com.application.hunting.network.error.EHAPIError;

import java.util.ArrayList;

import app.syledor.ui.UserSearchAdapter;
import apicallback.BaseApiCallback;
import views.UserListView;

public final class UserSearchCallback extends BaseApiCallback {
    public final UserListPresenter presenter;

    public UserSearchCallback(UserListPresenter presenter) {
        super(null);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        ArrayList users = (ArrayList) result;
        presenter.hideViewProgress();
        // users is stored even when no view is attached, so the presenter keeps the latest
        // results.
        presenter.users = users;
        if (presenter.hasView()) {
            presenter.hideViewProgress();
            UserListView view = (UserListView) presenter.view;
            ArrayList currentUsers = presenter.users;
            // The view is cast to SyledorUserListFragment to reach its adapter; any other
            // UserListView type makes the cast throw.
            UserSearchAdapter adapter = ((SyledorUserListFragment) view).usersAdapter;
            adapter.users = currentUsers;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(EHAPIError error) {
        BaseApiCallback searchCallback = presenter.searchCallback;
        if (searchCallback != null) {
            searchCallback.cancel2();
        }
        presenter.showErrorDialog(error, false);
    }
}
