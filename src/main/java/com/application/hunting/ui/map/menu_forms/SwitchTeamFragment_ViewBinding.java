/*
 * Connects SwitchTeamFragment to its layout: the constructor looks up the required views, assigns
 * the recycler view to the fragment and attaches a click listener to the root layout, and unbind
 * reverses each step.
 */
package com.application.hunting.ui.map.menu_forms;

import app.calendar.CalendarOrTeamClickListener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import butterknife.internal.Utils;

public class SwitchTeamFragment_ViewBinding implements Unbinder {
  public SwitchTeamFragment target;

  /**
   * Kept so unbind can detach the listener; the fragment itself holds no field for this view.
   */
  public View viewRootLayout;

  public SwitchTeamFragment_ViewBinding(final SwitchTeamFragment target, View source) {
    this.target = target;

    View view;
    target.teamsRecyclerView = Utils.findRequiredViewAsType(source, R.id.teams_recycler_view, "field 'teamsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_switch_team_root_layout, "method 'onButtonClick'");
    viewRootLayout = view;
    view.setOnClickListener(new CalendarOrTeamClickListener(target, 1));
  }

  @Override
  public final void unbind() {
    SwitchTeamFragment target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamsRecyclerView = null;

    viewRootLayout.setOnClickListener(null);
    viewRootLayout = null;
  }
}
