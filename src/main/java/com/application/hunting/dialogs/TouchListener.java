/*
 * Dismisses the dialog before calling back. With no callback set, a pick only closes the dialog.
 */
package com.application.hunting.dialogs;

import app.selection.SpinnerItem;

/**
 * Row pick of an EHSpinnerWithSearchingDialog: closes the dialog and hands the row's object to the
 * dialog's callback.
 */
public final class TouchListener {
    public final EHSpinnerWithSearchingDialog dialog;

    public TouchListener(EHSpinnerWithSearchingDialog dialog) {
        this.dialog = dialog;
    }

    public final void onItemPicked(SpinnerItem item) {
        dialog.dismiss();
        if (dialog.callback != null) {
            // Passes the row's value, not the SpinnerItem itself, together with the dialog's
            // spinnerType.
            dialog.callback.onItemSelected(item.value, dialog.spinnerType);
        }
    }
}
