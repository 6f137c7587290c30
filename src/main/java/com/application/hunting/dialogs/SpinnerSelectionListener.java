/*
 * TouchListener calls this once per picked row, after dismissing the dialog.
 */
package com.application.hunting.dialogs;

/**
 * Receives the object behind the row picked in an EHSpinnerWithSearchingDialog, with the dialog's
 * type.
 */
public interface SpinnerSelectionListener {
    /**
     * selected is the row's value object, so the receiver has to cast it.
     */
    void onItemSelected(Object selected, EHSpinnerWithSearchingDialog.SpinnerType type);
}
