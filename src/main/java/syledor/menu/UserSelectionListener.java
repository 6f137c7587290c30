/*
 * Holds the recipient picker fragment for the user rows; it has no methods, only this final
 * reference.
 */
package syledor.menu;

import com.application.hunting.syledor.SyledorUserListFragment;

/**
 * Weakly held by the user rows (UserSearchViewHolder) of the recipient picker, it leads a row
 * tap to the picker's UserListPresenter (fragment.searchFilter).
 */
public final class UserSelectionListener {
    public final SyledorUserListFragment fragment;

    public UserSelectionListener(SyledorUserListFragment fragment) {
        this.fragment = fragment;
    }
}
