/*
 * Finds the search field and the result list in the inflated view and stores them on the dialog.
 * unbind later nulls them, so the dialog holds no views after its view is gone.
 */
package com.application.hunting.dialogs;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

/**
 * Binds the views of dialog_spinner_with_searching (ids as its layout gives them).
 */
public class EHSpinnerWithSearchingDialog_ViewBinding implements Unbinder {
    public EHSpinnerWithSearchingDialog target;

    public EHSpinnerWithSearchingDialog_ViewBinding(final EHSpinnerWithSearchingDialog target, View source) {
        this.target = target;

        // Throws at once if the id is missing or the view has another class. The quoted field name
        // appears in the error.
        target.spinnerSearchView = Utils.findRequiredViewAsType(source, R.id.spinner_search_view, "field 'spinnerSearchView'", SearchView.class);
        target.foundObjectsRecyclerView = Utils.findRequiredViewAsType(source, R.id.found_objects_recycler_view, "field 'foundObjectsRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EHSpinnerWithSearchingDialog target = this.target;
        // Calling unbind a second time throws, so each binding can be unbound only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its fields, so a repeated call fails before touching
        // anything.
        this.target = null;

        target.spinnerSearchView = null;
        target.foundObjectsRecyclerView = null;
    }
}
