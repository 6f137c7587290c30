package com.google.android.material.button;

import androidx.appcompat.widget.SearchView;

import com.application.hunting.dialogs.EHSpinnerWithSearchingDialog;

/**
 * Search listener of the searchable spinner dialog (the shrinker moved it into this package):
 * every change of the query text filters the dialog's rows.
 */
public final class SpinnerSearchQueryListener implements SearchView.OnQueryTextListener {
    public final EHSpinnerWithSearchingDialog dialog;

    public SpinnerSearchQueryListener(EHSpinnerWithSearchingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        dialog.filterItems(newText);
        return true;
    }
}
