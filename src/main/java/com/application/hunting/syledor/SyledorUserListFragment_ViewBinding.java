/*
 * Butter Knife binding that fills six view fields of SyledorUserListFragment from the inflated
 * layout and clears them again. The constructor binds and unbind releases; a second unbind throws,
 * because target is already null.
 */
package com.application.hunting.syledor;

import android.view.View;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

/**
 * Binds the views of fragment_syledor_user_list (ids as its layout gives them).
 * UserListMenuFragment, which has no binding of its own, is bound through this one.
 */
public class SyledorUserListFragment_ViewBinding implements Unbinder {
    public SyledorUserListFragment target;

    /**
     * findRequiredViewAsType throws when a view is missing or has another type, naming the field
     * from the description string, so the layout ids and these lookups must stay in step.
     */
    public SyledorUserListFragment_ViewBinding(final SyledorUserListFragment target, View source) {
        this.target = target;

        target.syledorUsersRecyclerView = Utils.findRequiredViewAsType(source, R.id.syledor_users_recycler_view, "field 'syledorUsersRecyclerView'", RecyclerView.class);
        target.syledorTeamsRecyclerView = Utils.findRequiredViewAsType(source, R.id.syledor_teams_recycler_view, "field 'syledorTeamsRecyclerView'", RecyclerView.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
        target.usersTextView = Utils.findRequiredViewAsType(source, R.id.users_text_view, "field 'usersTextView'", TextView.class);
        target.searchingTextView = Utils.findRequiredViewAsType(source, R.id.searching_text_view, "field 'searchingTextView'", TextView.class);
        target.teamsTextView = Utils.findRequiredViewAsType(source, R.id.teams_text_view, "field 'teamsTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        SyledorUserListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that a repeated call hits the check above;
        // nulling the fields stops the fragment from holding views after unbind.
        this.target = null;

        target.syledorUsersRecyclerView = null;
        target.syledorTeamsRecyclerView = null;
        target.searchView = null;
        target.usersTextView = null;
        target.searchingTextView = null;
        target.teamsTextView = null;
    }
}
