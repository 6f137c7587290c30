/*
 * Shows a single OK-only alert, built from the given title and message string resources, under one
 * fixed tag. It then records in warningShown that the alert appeared. context and fragmentManager
 * must be set before showWarning is called.
 */
package app.garmin;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.application.hunting.dialogs.SimpleDialog;

/**
 * Shows the team warning of the map (inactive premium team, tracker owner) once; warningShown is
 * kept across recreation by MapActivity and cleared when the team changes.
 */
public final class TeamAlertHelper {
    public boolean warningShown;
    public Context context;
    public FragmentManager fragmentManager;

    /**
     * An open dialog with the same tag is left as it is instead of stacking a second one.
     */
    public final void showWarning(int titleRes, int messageRes) {
        String tag = SimpleDialog.TAG + ":TeamAlert";
        // Showing a dialog after the FragmentManager has saved its state would throw. In that
        // case, and when the tagged dialog is already open, warningShown is left as it was.
        if (fragmentManager.isStateSaved() || fragmentManager.findFragmentByTag(tag) != null) {
            return;
        }
        SimpleDialog dialog = SimpleDialog.create(context.getString(titleRes), context.getString(messageRes),
                context.getString(com.application.hunting.R.string.ok_button), null, -1, null);
        dialog.show(fragmentManager, tag);
        warningShown = true;
    }
}
