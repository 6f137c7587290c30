/*
 * Binds the people search screen to the fragment and clears those fields on unbind: the result
 * list, the field radio group, the name button and the search box. The name button's id is the
 * same one SearchFields.NAME keeps as its radio button id.
 */
package com.application.hunting.feed.search;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.application.hunting.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

/**
 * Binds the views of fragment_search (ids as its layout gives them).
 */
public class SearchFragment_ViewBinding implements Unbinder {
    public SearchFragment target;

    public SearchFragment_ViewBinding(final SearchFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", UltimateRecyclerView.class);
        target.searchFieldsRadioGroup = Utils.findRequiredViewAsType(source, R.id.search_fields_radio_group, "field 'searchFieldsRadioGroup'", RadioGroup.class);
        target.nameRadioButton = Utils.findRequiredViewAsType(source, R.id.name_radio_button, "field 'nameRadioButton'", RadioButton.class);
        // This is the androidx.appcompat SearchView, so the layout must use that widget and not
        // the platform one, or the class check throws.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    }

    @Override
    public void unbind() {
        SearchFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Because target is already null after the first call, a second unbind throws.
        this.target = null;

        target.recyclerView = null;
        target.searchFieldsRadioGroup = null;
        target.nameRadioButton = null;
        target.searchView = null;
    }
}
