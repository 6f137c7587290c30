/*
 * Callback for the hunting-mode warning dialog. It forwards the positive callback to the stub
 * base, supplies the tag StartHuntingWarningHelper shows the dialog under, and stores the checkbox
 * state under the key that helper reads.
 */
package com.application.hunting.map.dialogs;

import com.application.hunting.AppPreferences;
import com.application.hunting.dialogs.SimpleCheckboxDialog;
import com.application.hunting.dialogs.SimpleDialog;

class StartHuntingWarningHelper$StartHuntingWarningCallback extends SimpleCheckboxDialog.CheckboxDialogCallbacksStub {

    public StartHuntingWarningHelper$StartHuntingWarningCallback(SimpleDialog.PositiveCallback positiveCallback) {
        super(positiveCallback);
    }

    @Override
    public String getDialogTag() {
        return "START_HUNTING_WARNING_TAG";
    }

    @Override
    public void onSaveNeverShowAgainState(boolean checkboxValue) {
        AppPreferences.putBoolean("startHuntingWarningNeverShowAgainPref", checkboxValue);
    }
}
