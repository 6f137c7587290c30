/*
 * Looks up the search field, the type radio group with its five buttons and the result list, and
 * stores them on the dialog. unbind nulls all of them. Every lookup is required, so a layout
 * missing one of these ids fails while the binding is built. GeometryLayer's id comparisons rely
 * on the five buttons being set here.
 */
package com.application.hunting.dialogs;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;

/**
 * Binds the views of dialog_search_on_map (ids as its layout gives them).
 */
public class SearchOnMapDialog_ViewBinding implements Unbinder {
    public SearchOnMapDialog target;

    public SearchOnMapDialog_ViewBinding(final SearchOnMapDialog target, View source) {
        this.target = target;

        // Each lookup throws at once when the id is missing or the view has another class. The
        // quoted field name goes into that error.
        target.mapObjectsSearchView = Utils.findRequiredViewAsType(source, R.id.map_objects_search_view, "field 'mapObjectsSearchView'", SearchView.class);
        target.objectTypesRadioGroup = Utils.findRequiredViewAsType(source, R.id.object_types_radio_group, "field 'objectTypesRadioGroup'", RadioGroup.class);
        // The buttons are bound one by one, apart from their group, because their ids are what the
        // type mapping compares.
        target.groundsRadioButton = Utils.findRequiredViewAsType(source, R.id.grounds_radio_button, "field 'groundsRadioButton'", RadioButton.class);
        target.standsRadioButton = Utils.findRequiredViewAsType(source, R.id.stands_radio_button, "field 'standsRadioButton'", RadioButton.class);
        target.usersRadioButton = Utils.findRequiredViewAsType(source, R.id.users_radio_button, "field 'usersRadioButton'", RadioButton.class);
        target.dogsRadioButton = Utils.findRequiredViewAsType(source, R.id.dogs_radio_button, "field 'dogsRadioButton'", RadioButton.class);
        target.labelsRadioButton = Utils.findRequiredViewAsType(source, R.id.labels_radio_button, "field 'labelsRadioButton'", RadioButton.class);
        target.foundObjectsRecyclerView = Utils.findRequiredViewAsType(source, R.id.found_objects_recycler_view, "field 'foundObjectsRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SearchOnMapDialog target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding lets go of the dialog before clearing the dialog's fields.
        this.target = null;

        // After this every view field is null, so any listener that still runs must not reach for
        // them.
        target.mapObjectsSearchView = null;
        target.objectTypesRadioGroup = null;
        target.groundsRadioButton = null;
        target.standsRadioButton = null;
        target.usersRadioButton = null;
        target.dogsRadioButton = null;
        target.labelsRadioButton = null;
        target.foundObjectsRecyclerView = null;
    }
}
