/*
 * A text watcher that notifies the NoteDialog after each edit of the watched field. The
 * before-change and during-change callbacks do nothing.
 */
package app.dialogs2;

import android.text.Editable;
import android.text.TextWatcher;

import com.application.hunting.dialogs.NoteDialog;

public final class NoteTextWatcher implements TextWatcher {
    public final NoteDialog dialog;

    public NoteTextWatcher(NoteDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public final void afterTextChanged(Editable charSequence) {

        // Called once the change has been applied, so the dialog sees the updated text.
        dialog.onTextChanged();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

    }
}
