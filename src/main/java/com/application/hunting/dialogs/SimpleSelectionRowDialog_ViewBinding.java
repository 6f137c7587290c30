/*
 * Sets the dialog's single result list from the inflated view and clears it again in unbind.
 */
package com.application.hunting.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

/**
 * Binds the views of dialog_simple_selection (ids as its layout gives them).
 */
public class SimpleSelectionRowDialog_ViewBinding implements Unbinder {
    public SimpleSelectionRowDialog target;

    public SimpleSelectionRowDialog_ViewBinding(final SimpleSelectionRowDialog target, View source) {
        this.target = target;

        // Fails at binding time if the layout has no view with this id or the view is not a
        // RecyclerView.
        target.foundObjectsRecyclerView = Utils.findRequiredViewAsType(source, R.id.found_objects_recycler_view, "field 'foundObjectsRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SimpleSelectionRowDialog target = this.target;
        if (target == null) {
            // The binding is single use: after unbind the target is gone and another call throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.foundObjectsRecyclerView = null;
    }
}
