/*
 * Callback for the dialog that turns hunting mode on. It passes the positive callback to the stub
 * base, returns the tag StartHuntingDialogHelper uses to find the dialog, and writes the checkbox
 * state to the key the helper reads as the checkbox default.
 */
package com.application.hunting.map.dialogs;

import com.application.hunting.AppPreferences;
import com.application.hunting.dialogs.SimpleCheckboxDialog;
import com.application.hunting.dialogs.SimpleDialog;

class StartHuntingDialogHelper$StartHuntingDialogCallback extends SimpleCheckboxDialog.CheckboxDialogCallbacksStub {

    public StartHuntingDialogHelper$StartHuntingDialogCallback(SimpleDialog.PositiveCallback positiveCallback) {
        super(positiveCallback);
    }

    @Override
    public String getDialogTag() {
        return "START_HUNTING_DIALOG_TAG";
    }

    @Override
    public void onSaveNeverShowAgainState(boolean checkboxValue) {
        AppPreferences.putBoolean("startHuntingDialogNeverShowAgainPref", checkboxValue);
    }
}
