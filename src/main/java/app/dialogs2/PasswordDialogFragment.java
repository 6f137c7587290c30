/*
 * Builds the login-and-password confirmation dialog. Title, message and note come from the
 * arguments Bundle, and the positive button hands both text fields to PasswordDialogClickListener.
 * The caller sets confirmListener to learn of a successful check. The fragment retains its
 * instance, so confirmListener survives configuration changes, and onDestroyView clears the
 * dialog's dismiss message to match.
 */
package app.dialogs2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import com.application.hunting.R;
import localization.StringProvider;

public class PasswordDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_CODE = 0;

    public PasswordConfirmListener confirmListener;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Override
    public final void onDestroyView() {
        // Only a fragment shown as a dialog owns a Dialog here; with a retained instance, a kept
        // dismiss message would let teardown of the old view dismiss the dialog during a
        // configuration change.
        if (getShowsDialog()) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                // clear the dismiss message before the view is destroyed
                dialog.setDismissMessage(null);
            }
        }
        super.onDestroyView();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // A missing TITLE falls back to the enter-password string; a missing MESSAGE or NOTE
        // becomes empty.
        String title = args != null && args.containsKey("TITLE")
            ? args.getString("TITLE") : getString(R.string.enter_password_title);
        String message = args != null && args.containsKey("MESSAGE") ? args.getString("MESSAGE") : "";
        String note = args != null && args.containsKey("NOTE") ? args.getString("NOTE") : "";

        int insetSize = getResources().getDimensionPixelSize(R.dimen.m_padding);

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        contentView = inflater.inflate(R.layout.dialog_enter_password, null);
        EditText loginEditText = contentView.findViewById(R.id.loginEditText);
        EditText passwordEditText = contentView.findViewById(R.id.passwordEditText);
        TextView noteTextView = contentView.findViewById(R.id.noteTextView);
        noteTextView.setText(note);

        // The message passes through StringProvider translation and gets a leading newline, which
        // puts a blank line between title and text.
        AlertDialog dialog = new AlertDialog.Builder(requireActivity()).setView(contentView)
            .setTitle(title)
            .setMessage("\n" + StringProvider.getInstance().translate(message))
            .setPositiveButton(R.string.continue_button,
                new PasswordDialogClickListener(this, passwordEditText, loginEditText))
            .setNegativeButton(R.string.cancel_button, new DismissClickListener4()).create();

        // The window background becomes white, inset by the m_padding dimension on every side so
        // the dialog keeps a margin; this is skipped when the dialog has no window.
        if (insetSize >= 0 && dialog.getWindow() != null) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.WHITE);
            InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, insetSize);
            dialog.getWindow().setBackgroundDrawable(insetDrawable);
        }

        return dialog;
    }
}
