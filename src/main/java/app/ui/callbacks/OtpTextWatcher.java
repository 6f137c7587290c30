/*
 * Watches one cell of the guest code input: it trims the cell to a single character, moves focus
 * to the next EditText on the right once a character is in, and then notifies the fragment's
 * presenter.
 */
package app.ui.callbacks;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.application.hunting.ui.GuestCodeFragment;

public final class OtpTextWatcher implements TextWatcher {

    public final GuestCodeFragment fragment;

    public final EditText editText;

    public String lastText;

    public OtpTextWatcher(GuestCodeFragment guestCodeFragment, EditText editText2) {
        this.fragment = guestCodeFragment;
        if (editText2 == null) {
            throw new IllegalArgumentException("Argument 'editText' cannot be null");
        }
        this.editText = editText2;
        this.lastText = null;
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Records only the inserted text, from start to start plus count; for a cell holding "4"
        // where "7" is typed after it, start is 1 and count is 1, so lastText is "7".
        this.lastText = charSequence.subSequence(i, i + i3).toString();
    }

    public final void afterTextChanged(Editable editable) {
        if (editable != null && editable.toString().length() >= 1) {
            if (editable.toString().length() > 1) {
                // keep a single character, preferring the one just typed
                String obj = editable.toString().substring(0, 1);
                if (!TextUtils.isEmpty(this.lastText)) {
                    obj = this.lastText.substring(0, Math.min(this.lastText.length(), 1));
                }
                this.lastText = null;
                editable.replace(0, editable.length(), obj);
                // replace() fires this watcher again with one character, and that second pass
                // moves focus and notifies the presenter.
                return;
            }
            View nextView = this.editText.focusSearch(View.FOCUS_RIGHT);
            if (nextView instanceof EditText) {
                nextView.requestFocus();
                ((EditText) nextView).setCursorVisible(true);
            }
        }
        // Also reached when the cell was emptied, which notifies the presenter without moving
        // focus.
        GuestCodePresenter presenter = this.fragment.presenter;
        if (presenter != null) {
            presenter.onCodeChanged();
        }
    }
}
