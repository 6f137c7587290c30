/*
 * Looks up each of TeamMembersFragment's eight bound views by id, casts the button and the three
 * recycler views to their types, and sends invite-button clicks to a TeamMembersClickListener that
 * holds the fragment. Because findRequiredView fails on an id it cannot find, the inflated layout
 * must contain all eight. unbind nulls every field and removes the click listener.
 */
package com.application.hunting.team.members;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.hunting.presenters.TeamMembersClickListener;

import butterknife.internal.Utils;

public class TeamMembersFragment_ViewBinding implements Unbinder {
  public TeamMembersFragment target;

  /**
   * Kept apart from the fragment's field so unbind can still reach the button after nulling that
   * field.
   */
  public View inviteButtonView;

  public TeamMembersFragment_ViewBinding(final TeamMembersFragment target, View source) {
    this.target = target;

    // Plain views are assigned directly. Typed fields go through castView, which fails if the view
    // has another class.
    target.membersHeader = Utils.findRequiredView(source, R.id.members_header, "field 'membersHeader'");
    View view;
    view = Utils.findRequiredView(source, R.id.invite_member_button, "field 'inviteMemberButton' and method 'onClick'");
    target.inviteMemberButton = Utils.castView(view, R.id.invite_member_button, "field 'inviteMemberButton'", Button.class);
    inviteButtonView = view;
    view.setOnClickListener(new TeamMembersClickListener(0, target));
    target.membersRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.members_recycler_view, "field 'membersRecyclerView'"), R.id.members_recycler_view, "field 'membersRecyclerView'", RecyclerView.class);
    target.guestsHeader = Utils.findRequiredView(source, R.id.guests_header, "field 'guestsHeader'");
    target.guestsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.guests_recycler_view, "field 'guestsRecyclerView'"), R.id.guests_recycler_view, "field 'guestsRecyclerView'", RecyclerView.class);
    target.dogsHeader = Utils.findRequiredView(source, R.id.dogs_header, "field 'dogsHeader'");
    target.dogsRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.dogs_recycler_view, "field 'dogsRecyclerView'"), R.id.dogs_recycler_view, "field 'dogsRecyclerView'", RecyclerView.class);
    target.noNetworkConnectionWarning = Utils.findRequiredView(source, R.id.no_network_connection_warning, "field 'noNetworkConnectionWarning'");
  }

  @Override
  public final void unbind() {
    TeamMembersFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.membersHeader = null;
    target.inviteMemberButton = null;
    target.membersRecyclerView = null;
    target.guestsHeader = null;
    target.guestsRecyclerView = null;
    target.dogsHeader = null;
    target.dogsRecyclerView = null;
    target.noNetworkConnectionWarning = null;

    // Removing the listener stops the button from keeping the listener and the fragment it was
    // built with.
    inviteButtonView.setOnClickListener(null);
    inviteButtonView = null;
  }
}
