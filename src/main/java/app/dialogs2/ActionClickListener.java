/*
 * Handles a button click in one of two ways, chosen by the action code. Code 0 asks the user of an
 * ObjectEditorFragment how to move its object. Any other code opens the support contact page in an
 * app that can view it. Each branch casts the fragment, so the fragment's type must match the
 * code. For code 0, the dialog's three buttons pass the click to MoveConfirmListener,
 * DismissButtonListener and MoveLocationConfirmListener, and each of these reads this listener's
 * fragment back.
 */
package app.dialogs2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.application.hunting.R;
import com.application.hunting.translation.Language;
import com.application.hunting.utils.LanguageUtils;

import app.menu.SupportFragment;
import localization.StringProvider;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 means the move dialog, and every other value means the
     * support link.
     */
    public final int action;
    public final Fragment fragment;

    public ActionClickListener(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                // This local shadows the field with its cast, and a fragment of another type
                // throws ClassCastException here.
                ObjectEditorFragment fragment = (ObjectEditorFragment) this.fragment;
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireActivity());
                builder.setCancelable(true);
                builder.setTitle(fragment.getString(R.string.move_object));
                StringProvider localizer = fragment.localizer;
                builder.setMessage(localizer.getString(R.string.move_object_alert));
                builder.setPositiveButton(
                        fragment.getString(R.string.yes_button), new MoveConfirmListener(this));
                builder.setNeutralButton(
                        fragment.getString(R.string.cancel_button), new DismissButtonListener());
                builder.setNegativeButton(
                        fragment.getString(R.string.no_button), new MoveLocationConfirmListener(this));
                Dialog dialog = builder.create();
                // Registered before show, so the yes button is enabled only when the fragment
                // reports a current location.
                dialog.setOnShowListener(new ConfirmButtonEnabler(this));
                dialog.show();
                // Runs after show, once the dialog has built its views and buttons, so the
                // localizer can reach them.
                localizer.localizeDialog(dialog);
            } break;
            default: {
                SupportFragment fragment = (SupportFragment) this.fragment;
                try {
                    Language language =
                            Language.getLanguageByCode(LanguageUtils.getSavedLanguage());
                    final String contactUrl = fragment.getString(R.string.contact_support_url);
                    Object[] objArr = new Object[2];
                    objArr[0] = LanguageUtils.getSavedLanguage();
                    objArr[1] = language.getCountryCode();
                    // Fills the format's two placeholders in order: first the saved language code,
                    // then the country code of its Language.
                    String url = String.format(contactUrl, objArr);
                    Uri uri = Uri.parse(url);
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    // If no installed app handles the view intent, the exception below is
                    // swallowed and the click does nothing.
                    fragment.startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                }
            } break;
        }
    }
}
