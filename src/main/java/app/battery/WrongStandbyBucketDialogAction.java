/*
 * Answer listener for the standby-bucket warning that stores the checkbox state under its
 * never-show-again key on a positive answer only. The negative answer keeps the adapter's default.
 */
package app.battery;

import androidx.appcompat.app.AlertDialog;

import com.application.hunting.AppPreferences;
import com.application.hunting.BooleanPrefs;
import com.application.hunting.dialogs.SimpleCheckboxDialog;

import app.dialogs2.AnswerListenerAdapter;

public final class WrongStandbyBucketDialogAction extends AnswerListenerAdapter {
    public final SimpleCheckboxDialog dialog;

    public WrongStandbyBucketDialogAction(SimpleCheckboxDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final void onPositiveAnswer(AlertDialog dialog) {
        // The flag comes from the held checkbox dialog, not from the AlertDialog passed in.
        boolean isCheckBoxChecked = this.dialog.isCheckBoxChecked();
        BooleanPrefs.putBoolean2(AppPreferences.prefs, "wrongAppStandbyBucketNeverShowAgainPref", isCheckBoxChecked);
    }
}
