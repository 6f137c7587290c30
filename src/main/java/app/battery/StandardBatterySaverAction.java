/*
 * Answer listener for the standard battery-optimization prompt. Either answer stores the checkbox
 * state under its own never-show-again key. A positive answer also opens the system's
 * ignore-battery-optimization settings list.
 */
package app.battery;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.application.hunting.AppPreferences;
import com.application.hunting.BooleanPrefs;
import com.application.hunting.dialogs.SimpleCheckboxDialog;

import app.dialogs2.AnswerListenerAdapter;

public final class StandardBatterySaverAction extends AnswerListenerAdapter {
    public final SimpleCheckboxDialog dialog;

    public StandardBatterySaverAction(SimpleCheckboxDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final void onPositiveAnswer(AlertDialog dialog) {
        boolean isCheckBoxChecked = this.dialog.isCheckBoxChecked();
        // The choice is saved before the launch, so it persists even if the settings screen can't
        // open.
        BooleanPrefs.putBoolean2(AppPreferences.prefs, "standardBatterySaverNeverShowAgainPref", isCheckBoxChecked);

        // A failed launch, for example when no activity handles the action, is swallowed and the
        // dialog stays as it is.
        try {
            Intent intent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
            Context context = dialog.getContext();
            context.startActivity(intent);
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public final void onNegativeAnswer(AlertDialog dialog) {
        boolean isCheckBoxChecked = this.dialog.isCheckBoxChecked();
        BooleanPrefs.putBoolean2(AppPreferences.prefs, "standardBatterySaverNeverShowAgainPref", isCheckBoxChecked);
    }
}
