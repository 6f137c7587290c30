/*
 * Answers a confirmation dialog's positive button by opening a password dialog, whose confirmation
 * then runs DeleteAccountCallback against the same fragment. The password dialog is shown under a
 * fixed tag, and only when no fragment with that tag is already attached, so repeated taps never
 * stack two dialogs.
 */
package app.feed2;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.application.hunting.R;
import com.application.hunting.feed.FeedFragment;

import app.dialogs2.AnswerListenerAdapter;
import app.dialogs2.PasswordConfirmListener;
import app.dialogs2.PasswordDialogFragment;
import localization.StringProvider;

public final class DeleteAccountConfirmListener extends AnswerListenerAdapter {

    public final FeedFragment fragment;

    public DeleteAccountConfirmListener(FeedFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final void onPositiveAnswer(AlertDialog dialog) {
        final StringProvider localization = fragment.navigationManager;
        final String deleteFragmentTag = "m3.y0".concat("DeleteAccount");
        if (fragment.getChildFragmentManager().findFragmentByTag(deleteFragmentTag) == null) {
            final String title = fragment.getString(R.string.menu_remove_user);
            final String message = fragment.getString(R.string.enter_your_username_and_password_text);
            // Joins the two localized warnings with a blank line between them, giving one note
            // text.
            final String note = String.format("%s\n\n%s",
                    localization.getString(R.string.action_is_not_revertible_text),
                    localization.getString(R.string.all_contributed_hunting_team_data_text));
            // Wrapping the fragment lets the callback reach its profile presenter later and
            // dismiss this dialog by the same tag.
            PasswordConfirmListener callback = new DeleteAccountCallback(fragment);
            PasswordDialogFragment passwordDialog = new PasswordDialogFragment();
            Bundle args = new Bundle();
            args.putString("TITLE", title);
            args.putString("MESSAGE", message);
            passwordDialog.setArguments(args);
            passwordDialog.confirmListener = callback;
            // NOTE goes into the same Bundle the dialog already holds, after setArguments, so it
            // sits beside TITLE and MESSAGE.
            passwordDialog.getArguments().putString("NOTE", note);
            passwordDialog.disablePositiveOffline();
            passwordDialog.show(fragment.getChildFragmentManager(), deleteFragmentTag);
        }
    }

}
