/*
 * Holds the recipient picker fragment for the team rows; it has no methods, only this final
 * reference.
 */
package syledor.menu;

import com.application.hunting.syledor.SyledorUserListFragment;

/**
 * Weakly held by the team rows (TeamViewHolder) of the recipient picker, it leads a row
 * tap to the picker's UserListPresenter (fragment.searchFilter).
 */
public final class TeamSelectionListener {
    public final SyledorUserListFragment fragment;

    public TeamSelectionListener(SyledorUserListFragment fragment) {
        this.fragment = fragment;
    }
}
