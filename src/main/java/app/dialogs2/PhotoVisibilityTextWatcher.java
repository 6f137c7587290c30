/*
 * A text watcher that hides the stand dialog's name error label after any edit. The length error
 * shown on save goes away once the user changes the text.
 */
package app.dialogs2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public final class PhotoVisibilityTextWatcher implements TextWatcher {
    public final StandEditDialog dialog;

    public PhotoVisibilityTextWatcher(StandEditDialog standEditDialog) {

        dialog = standEditDialog;
    }

    @Override
    public final void afterTextChanged(Editable sequence) {

        // Hides the label on every edit. The length is checked again only on the next save.
        dialog.nameErrorTextView.setVisibility(View.GONE);
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {

    }
}
