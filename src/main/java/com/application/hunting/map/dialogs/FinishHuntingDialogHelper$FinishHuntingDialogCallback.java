/*
 * Callback for the dialog that turns hunting mode off. It hands the positive callback to the stub
 * base, reports the same tag FinishHuntingDialogHelper uses to look the dialog up, and saves the
 * checkbox under the preference key the helper reads as its default.
 */
package com.application.hunting.map.dialogs;

import com.application.hunting.AppPreferences;
import com.application.hunting.dialogs.SimpleCheckboxDialog;
import com.application.hunting.dialogs.SimpleDialog;

class FinishHuntingDialogHelper$FinishHuntingDialogCallback extends SimpleCheckboxDialog.CheckboxDialogCallbacksStub {

    public FinishHuntingDialogHelper$FinishHuntingDialogCallback(SimpleDialog.PositiveCallback positiveCallback) {
        super(positiveCallback);
    }

    @Override
    public String getDialogTag() {
        return "FINISH_HUNTING_DIALOG_TAG";
    }

    @Override
    public void onSaveNeverShowAgainState(boolean checkboxValue) {
        AppPreferences.putBoolean("finishHuntingDialogNeverShowAgainPref", checkboxValue);
    }
}
