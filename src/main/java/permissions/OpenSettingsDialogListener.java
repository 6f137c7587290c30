/*
 * On a positive answer, opens the system app-details settings page for the stored context's
 * package and then dismisses the dialog.
 */
package permissions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import utils.ActivityUtils;

import app.dialogs2.AnswerListenerAdapter;

public final class OpenSettingsDialogListener extends AnswerListenerAdapter {

    public final android.content.Context context;
    public final int requestCode;

    /**
     * @param requestCode the request code for the result, or a negative value if no result is needed
     */
    public OpenSettingsDialogListener(android.content.Context context, int requestCode) {
        super(0);
        this.context = context;
        this.requestCode = requestCode;
    }

    @Override
    public final void onPositiveAnswer(AlertDialog dialog) {
        Activity activity = ActivityUtils.getActivity(dialog.getContext());
        // A package URI built from the package name points the settings screen at this app; e.g.
        // package name "p" gives "package:p".
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);

        // A result is requested only when the dialog's context resolves to an activity and
        // requestCode is 0 or more. Otherwise the intent is started from the dialog's context and
        // no result comes back.
        if (activity != null && requestCode >= 0) {
            activity.startActivityForResult(intent, requestCode);
        }
        else {
            dialog.getContext().startActivity(intent);
        }
        // The dialog is dismissed in both branches, after the settings screen has been launched.
        dialog.dismiss();
    }
}
