/*
 * Dialog for writing a note. It shows how many characters are left against the note_max_length
 * resource and has Send and Cancel buttons. Send gets its real handler in onStart, after the
 * dialog exists, so the click goes to SaveNoteClickListener. PhotoLifecycleHelper follows the
 * fragment lifecycle: it is built in onCreateDialog, started and stopped in onStart and onStop,
 * and released in onDestroy.
 */
package com.application.hunting.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;

import app.dialogs2.BaseDialogFragment;
import app.dialogs2.DismissClickListener2;
import app.dialogs2.NoOpClickListener3;
import app.dialogs2.SaveNoteClickListener;

import helpers.PhotoLifecycleHelper;

public class NoteDialog extends BaseDialogFragment {

    /**
     * Read once per dialog instance from the application context's resources; it is the limit the
     * characters-left count is measured against.
     */
    public final int maxLength = EasyhuntApp.appContext.getResources().getInteger(R.integer.note_max_length);
    public PhotoLifecycleHelper noteController;

    @BindView(R.id.scroll_view)
    public ScrollView scrollView;
    @BindView(R.id.noteEditText)
    public EditText noteEditText;
    @BindView(R.id.characters_left_text_view)
    public TextView charactersLeftTextView;
    public Unbinder unbinder;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        contentView = requireActivity().getLayoutInflater().inflate(R.layout.dialog_note, null);
        disablePositiveOffline();
        unbinder = ButterKnife.bind(this, contentView);

        // Needs the bound scrollView, so it must be created after ButterKnife.bind.
        noteController = new PhotoLifecycleHelper(requireActivity(), scrollView);

        // Force update characters left
        onTextChanged();

        return new AlertDialog.Builder(requireActivity())
                .setView(contentView)
                .setTitle(R.string.map_context_menu_note)
                .setPositiveButton(R.string.send_button, new NoOpClickListener3())
                .setNegativeButton(R.string.cancel_button, new DismissClickListener2())
                .create();
    }

    @Override
    public final void onStart() {
        super.onStart();
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            // getButton only returns the button once the dialog is shown, which super.onStart
            // does. Setting the listener on the button directly also stops AlertDialog from
            // closing itself on click.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new SaveNoteClickListener(this));
        }
        noteController.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        noteController.stop();
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window win = getDialog().getWindow();
        if (win != null) {
            // Keeps the dialog window from resizing or panning when the keyboard opens.
            win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        noteController.release();
    }

    @OnTextChanged
    public void onTextChanged() {
        int currentLength = noteEditText.getText().length();
        // For example, with a limit of 500 and 120 characters typed, the counter shows "380".
        int charactersLeft = maxLength - currentLength;
        charactersLeftTextView.setText(String.valueOf(charactersLeft));
    }

}
