/*
 * A text watcher for the stand edit dialog. After every edit it hides the number error label and
 * asks the dialog to update its positive button.
 */
package app.dialogs2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class StandTextWatcher implements TextWatcher {
    public final StandEditDialog dialog;

    public StandTextWatcher(StandEditDialog standEditDialog) {

        dialog = standEditDialog;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        StandEditDialog standEditDialog = dialog;

        standEditDialog.numberErrorTextView.setVisibility(View.GONE);
        // Runs on every change, including one that leaves the field empty, so the button state
        // follows the current text.
        standEditDialog.updatePositiveButton();
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {

    }
}
