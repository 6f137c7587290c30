/*
 * Check box holder for one team: a click adds or removes the team's id in the search filter's team
 * list, then runs the user search again with the current search string and the updated list.
 */
package app.syledor.ui;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import syledor.menu.TeamSelectionListener;
import syledor.menu.UserListPresenter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class TeamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public WeakReference adapterRef;
    public CheckBox teamCheckBox;
    public int teamId;

    public TeamViewHolder(View view) {
        super(view);
    }

    @Override
    public final void onClick(View view) {
        TeamSelectionListener teamSelectionListener = (TeamSelectionListener) this.adapterRef.get();
        CheckBox checkBox = this.teamCheckBox;
        // CompoundButton toggles itself before the click listener runs, so isChecked already holds
        // the new state.
        boolean isChecked = checkBox.isChecked();
        int i = this.teamId;
        UserListPresenter userListPresenter = teamSelectionListener.fragment.searchFilter;
        ArrayList arrayList = userListPresenter.teams;
        boolean z = !isChecked;
        // Unchecked removes only the first entry equal to teamId; checked appends the id without a
        // duplicate check. Example: teams [3, 7] with team 7 unchecked gives [3].
        if (z) {
            for (int i2 = 0; i2 < arrayList.size(); i2++) {
                if (((Long) arrayList.get(i2)).longValue() == i) {
                    arrayList.remove(i2);
                    break;
                }
            }
        } else {
            arrayList.add(Long.valueOf(i));
        }
        // Runs after every click, whether the id was added, removed or not found.
        userListPresenter.searchUsers(userListPresenter.searchString, arrayList);
    }
}
