/*
 * Binds UserListFragment's recycler view and attaches a ReportsRootClickListener, which holds the
 * fragment, to the fragment_team_users view. Both are cleared in unbind, and a second unbind
 * throws.
 */
package com.application.hunting.team.members;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import listeners.ReportsRootClickListener;

import butterknife.internal.Utils;

public class UserListFragment_ViewBinding implements Unbinder {
  public UserListFragment target;

  public View buttonView;

  public UserListFragment_ViewBinding(final UserListFragment target, View source) {
    this.target = target;

    target.usersRecyclerView = Utils.findRequiredViewAsType(source, R.id.users_recycler_view, "field 'usersRecyclerView'", RecyclerView.class);
    View view;
    // This view is looked up only for its click handler, and no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.fragment_team_users, "method 'onButtonClick'");
    buttonView = view;
    view.setOnClickListener(new ReportsRootClickListener(0, target));
  }

  @Override
  public final void unbind() {
    UserListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usersRecyclerView = null;

    // The listener is detached through the kept view, because the fragment has no field for it.
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
