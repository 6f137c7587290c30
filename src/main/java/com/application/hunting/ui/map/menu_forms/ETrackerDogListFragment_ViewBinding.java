/*
 * Binds the recycler view of ETrackerDogListFragment by id and routes clicks on its root layout to
 * a listener built around the fragment. unbind() clears the field and the listener, and it fails
 * if called a second time.
 */
package com.application.hunting.ui.map.menu_forms;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.menu.ETrackerDogListButtonListener;

public class ETrackerDogListFragment_ViewBinding implements Unbinder {

    public ETrackerDogListFragment target;

    public View rootLayoutView;

    public ETrackerDogListFragment_ViewBinding(final ETrackerDogListFragment target, View source) {
        this.target = target;
        target.dogsRecyclerView = (RecyclerView) butterknife.internal.Utils.findRequiredViewAsType(source, R.id.dogs_recycler_view, "field 'dogsRecyclerView'", RecyclerView.class);
        View view = butterknife.internal.Utils.findRequiredView(source, R.id.fragment_etracker_dog_list_root_layout, "method 'onButtonClick'");
        this.rootLayoutView = view;
        view.setOnClickListener(new ETrackerDogListButtonListener(target));
    }

    @Override
    public final void unbind() {
        ETrackerDogListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // The field and the listener are cleared only after the target check, so a repeated unbind
        // throws before changing anything.
        target.dogsRecyclerView = null;
        this.rootLayoutView.setOnClickListener(null);
        this.rootLayoutView = null;
    }
}
