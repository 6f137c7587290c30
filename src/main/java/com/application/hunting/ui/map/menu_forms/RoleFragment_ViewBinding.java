/*
 * Binds RoleFragment's recycler view and attaches a RoleButtonClickListener wrapping the fragment
 * to the root layout. It keeps that view so unbind can remove the listener.
 */
package com.application.hunting.ui.map.menu_forms;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import butterknife.internal.Utils;

import app.menu.RoleButtonClickListener;

public class RoleFragment_ViewBinding implements Unbinder {
  public RoleFragment target;

  public View rootLayoutView;

  public RoleFragment_ViewBinding(final RoleFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView.
    target.rolesRecyclerView = Utils.findRequiredViewAsType(source, R.id.roles_recycler_view, "field 'rolesRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_role_root_layout, "method 'onButtonClick'");
    rootLayoutView = view;
    view.setOnClickListener(new RoleButtonClickListener(target));
  }

  @Override
  public final void unbind() {
    RoleFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rolesRecyclerView = null;

    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
