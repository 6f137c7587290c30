/*
 * Binds the list fragment's view fields from the inflated layout and routes clicks on the root
 * layout to onButtonClick. The constructor fills the target's fields, and unbind clears them again
 * along with the click listener; unbind may run only once per binding.
 */
package com.application.hunting.ui.map.menu_forms;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.application.hunting.R;

public class ETrackerListFragment_ViewBinding implements Unbinder {
  public ETrackerListFragment target;

  public View rootView;

  public ETrackerListFragment_ViewBinding(final ETrackerListFragment target, View source) {
    this.target = target;

    View view;
    // Only the scroll view is optional and may be left null; each required lookup fails if its
    // view is missing or of the wrong type.
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.tracker_list_scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.eTrackersHeader = Utils.findRequiredViewAsType(source, R.id.etrackers_header, "field 'eTrackersHeader'", TextView.class);
    target.eTrackersRecyclerView = Utils.findRequiredViewAsType(source, R.id.etrackers_recycler_view, "field 'eTrackersRecyclerView'", RecyclerView.class);
    target.eTrackersGroup = Utils.findRequiredViewAsType(source, R.id.etrackers_group, "field 'eTrackersGroup'", Group.class);
    target.garminDevicesHeader = Utils.findRequiredViewAsType(source, R.id.garmin_handhelds_header, "field 'garminDevicesHeader'", TextView.class);
    target.garminDevicesRecyclerView = Utils.findRequiredViewAsType(source, R.id.garmin_handhelds_recycler_view, "field 'garminDevicesRecyclerView'", RecyclerView.class);
    target.garminDevicesGroup = Utils.findRequiredViewAsType(source, R.id.garmin_handhelds_group, "field 'garminDevicesGroup'", Group.class);
    target.noNetworkConnectionWarning = Utils.findRequiredView(source, R.id.no_network_connection_warning, "field 'noNetworkConnectionWarning'");
    // The root view is kept so unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.fragment_etracker_list_root_layout, "method 'onButtonClick'");
    rootView = view;
    // The debouncing listener drops repeat clicks that follow in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonClick(v);
      }
    });
  }

  @Override
  public final void unbind() {
    ETrackerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call fails the check above.
    this.target = null;

    target.scrollView = null;
    target.eTrackersHeader = null;
    target.eTrackersRecyclerView = null;
    target.eTrackersGroup = null;
    target.garminDevicesHeader = null;
    target.garminDevicesRecyclerView = null;
    target.garminDevicesGroup = null;
    target.noNetworkConnectionWarning = null;

    // Removing the listener stops the root view from holding the fragment through the anonymous
    // class.
    rootView.setOnClickListener(null);
    rootView = null;
  }
}
