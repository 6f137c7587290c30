/*
 * Reports the result of an email change to the edit-user screen: an error opens the presenter's
 * error dialog, and success clears progress and, if a view is attached, shows a cancelable info
 * box saying the email was changed.
 */
package app.ui.callbacks;

import android.app.AlertDialog;

import com.application.hunting.R;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.ui.EditCurrentUserFragment;
import com.application.hunting.ui.EditCurrentUserPresenter;

import apicallback.BaseApiCallback;

public final class EmailChangedCallback extends BaseApiCallback {

    public final EditCurrentUserPresenter fragment;

    public EmailChangedCallback(EditCurrentUserPresenter editCurrentUserPresenter) {
        super(null);
        this.fragment = editCurrentUserPresenter;
    }

    @Override
    public final void onError(EHAPIError eHAPIError) {
        this.fragment.showErrorDialog(eHAPIError, true);
    }

    @Override
    public final void onSuccess(Object obj) {
        EditCurrentUserPresenter editCurrentUserPresenter = this.fragment;
        // Progress is hidden before the view check, so it is cleared even when no view is attached
        // and no box is shown.
        editCurrentUserPresenter.hideViewProgress();
        if (editCurrentUserPresenter.hasView()) {
            EditCurrentUserFragment editFragment = (EditCurrentUserFragment) editCurrentUserPresenter.view;
            editFragment.getClass();
            AlertDialog.Builder builder = new AlertDialog.Builder(editFragment.requireActivity());
            builder.setCancelable(true);
            builder.setTitle(editFragment.getString(R.string.infobox_email_was_changed_title));
            builder.setMessage(editFragment.stringProvider.getString(R.string.infobox_email_was_changed_message));
            builder.setPositiveButton(editFragment.getString(R.string.ok_button), new app.dialogs2.CancelClickListener());
            AlertDialog dialog = builder.create();
            dialog.show();
            // Localization runs after show(), since an AlertDialog creates its views only when it
            // is shown.
            editFragment.stringProvider.localizeDialog(dialog);
        }
    }
}
