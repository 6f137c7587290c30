/*
 * Binds TurnOffAppAfterFragment to its layout. The constructor fills the recycler view field and
 * sets a FragmentButtonClickListener on the root layout. It also loads battery_shut_off_int_array
 * into turnOffAfterArray. unbind clears the view field and the click listener but leaves the
 * array, and a second call throws.
 */
package com.application.hunting.ui.map.menu_forms;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.feed2.FragmentButtonClickListener;

import butterknife.internal.Utils;

public class TurnOffAppAfterFragment_ViewBinding implements Unbinder {
  public TurnOffAppAfterFragment target;

  public View rootLayoutView;

  public TurnOffAppAfterFragment_ViewBinding(final TurnOffAppAfterFragment target, View source) {
    this.target = target;

    target.turnOffAfterRecyclerView = Utils.findRequiredViewAsType(source, R.id.turn_off_after_recycler_view, "field 'turnOffAfterRecyclerView'", RecyclerView.class);
    View view;
    // findRequiredView throws when the root layout id is absent; the string names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.fragment_turn_off_app_after_root_layout, "method 'onButtonClick'");
    rootLayoutView = view;
    view.setOnClickListener(new FragmentButtonClickListener(target, 1));
    Context context = source.getContext();
    // Read inside the binding constructor, so the fragment's array is ready as soon as
    // ButterKnife.bind returns and onViewCreated can use it next.
    target.turnOffAfterArray = context.getResources().getIntArray(R.array.battery_shut_off_int_array);
  }

  @Override
  public void unbind() {
    TurnOffAppAfterFragment target = this.target;
    // Guards against a second unbind, which would otherwise run on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.turnOffAfterRecyclerView = null;

    rootLayoutView.setOnClickListener(null);
    rootLayoutView = null;
  }
}
