/*
 * Binds TrackLengthsFragment to its layout. The constructor looks up the required recycler view
 * and the root layout, storing the first in the fragment and attaching a TrackLengthsClickListener
 * to the second. unbind reverses both and may run only once.
 */
package com.application.hunting.ui.map.menu_forms;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.menu.TrackLengthsClickListener;

import butterknife.internal.Utils;

public class TrackLengthsFragment_ViewBinding implements Unbinder {
  public TrackLengthsFragment target;

  public View rootLayoutView;

  public TrackLengthsFragment_ViewBinding(final TrackLengthsFragment target, View source) {
    this.target = target;

    target.trackLengthsRecyclerView = Utils.findRequiredViewAsType(source, R.id.track_lengths_recycler_view, "field 'trackLengthsRecyclerView'", RecyclerView.class);
    View view;
    // findRequiredView throws when the id is missing from the layout; the description string names
    // the binding target in that error.
    view = Utils.findRequiredView(source, R.id.fragment_track_lengths_root_layout, "method 'onButtonClick'");
    rootLayoutView = view;
    view.setOnClickListener(new TrackLengthsClickListener(target));
  }

  @Override
  public void unbind() {
    TrackLengthsFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackLengthsRecyclerView = null;

    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
