/*
 * Passes the tapped view's id to GeometryLayer.selectObjectType, which ignores ids that belong to
 * no type button.
 */
package com.application.hunting.dialogs;

import android.view.View;

/**
 * A tap on an object type button: takes the focus from the search field and applies the type,
 * also when the button was already checked and no checked change follows.
 */
public final class ObjectTypeClickListener implements View.OnClickListener {
    public final SearchOnMapDialog dialog;

    public ObjectTypeClickListener(SearchOnMapDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Focus leaves the search field before selectObjectType empties its text.
        dialog.mapObjectsSearchView.clearFocus();
        GeometryLayer.selectObjectType(dialog, view.getId());
    }
}
