package views;

import presenter.ProgressListener;

/**
 * The recipient picker of a new conversation (SyledorUserListFragment), as UserListPresenter sees
 * it.
 */
public interface UserListView extends ProgressListener {
    /** Brings the menu and the search box in line with the login state. */
    void refreshMenu();
}
