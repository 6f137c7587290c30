/*
 * Dialog answer listener that saves the never-show-again checkbox state under one preference key
 * on either answer, then dismisses the AlertDialog. A positive answer also tries to open a MIUI
 * power-keeper settings activity. The handler argument to the constructor is not stored.
 */
package app.battery;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.application.hunting.AppPreferences;
import com.application.hunting.dialogs.SimpleCheckboxDialog;

import app.dialogs2.AnswerListenerAdapter;

public final class BatterySaverSettingsAction extends AnswerListenerAdapter {
    public final String manufacturerKey;
    public final SimpleCheckboxDialog dialog;

    public BatterySaverSettingsAction(XiaomiBatteryHandler handler, String manufacturerKey, SimpleCheckboxDialog dialog) {
        super(0);
        this.manufacturerKey = manufacturerKey;
        this.dialog = dialog;
    }

    @Override
    public final void onPositiveAnswer(AlertDialog dialog) {
        // The flag is read from the held SimpleCheckboxDialog, not from the AlertDialog parameter
        // that shadows the field name.
        boolean isChecked = this.dialog.isCheckBoxChecked();
        AppPreferences.prefs.edit().putBoolean("batterySaverNeverShowAgainPref", isChecked).apply();
        Intent intent = (new Intent()).setComponent(new ComponentName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsContainerManagementActivity"));

        try {
            Context context = dialog.getContext();
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.getMessage();
            // If the activity can't be started, this manufacturer's entry is removed from the
            // shared registry, so later lookups by this key find no handler.
            BatteryHandlerRegistry.handlers.remove(manufacturerKey);
        }

        dialog.dismiss();
    }

    @Override
    public final void onNegativeAnswer(AlertDialog dialog) {
        boolean isChecked = this.dialog.isCheckBoxChecked();
        AppPreferences.prefs.edit().putBoolean("batterySaverNeverShowAgainPref", isChecked).apply();
        dialog.dismiss();
    }
}
