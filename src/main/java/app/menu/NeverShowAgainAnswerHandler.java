/*
 * Handles the two answers of a checkbox dialog. Both answers store the checkbox state under
 * "AppSettingsNeverShowAgainPref"; the positive one also posts a ShowFormEvent carrying a new
 * AppSettingsFragment on the app event bus.
 */
package app.menu;

import com.application.hunting.AppPreferences;
import com.application.hunting.BooleanPrefs;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dialogs.SimpleCheckboxDialog;
import com.application.hunting.ui.map.menu_forms.AppSettingsFragment;

import app.dialogs2.AnswerListenerAdapter;
import menuevents.ShowFormEvent;

public final class NeverShowAgainAnswerHandler extends AnswerListenerAdapter {

    public final SimpleCheckboxDialog dialog;

    public NeverShowAgainAnswerHandler(
            SimpleCheckboxDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public void onNegativeAnswer(androidx.appcompat.app.AlertDialog alertDialog) {
        boolean neverShowAgain = dialog.isCheckBoxChecked();
        // The negative path writes through BooleanPrefs.putBoolean2, while the positive path
        // writes to the same key directly, so whichever answer is given last sets the flag.
        BooleanPrefs.putBoolean2(AppPreferences.prefs, "AppSettingsNeverShowAgainPref", neverShowAgain);
    }


    @Override
    public void onPositiveAnswer(androidx.appcompat.app.AlertDialog alertDialog) {
        boolean neverShowAgain = dialog.isCheckBoxChecked();
        // apply() commits in the background, so the event below may be handled before the write
        // reaches disk.
        AppPreferences.prefs.edit().putBoolean("AppSettingsNeverShowAgainPref", neverShowAgain).apply();
        AppSettingsFragment settingsFragment = new AppSettingsFragment();
        EasyhuntApp.eventBus.post(new ShowFormEvent(settingsFragment, true));
    }

}
