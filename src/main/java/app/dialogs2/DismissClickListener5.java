/*
 * Click handler that dismisses the help dialog it was built with whenever the clicked view is
 * tapped.
 */
package app.dialogs2;

import android.view.View;

public final class DismissClickListener5 implements View.OnClickListener {
    public final HelpDialogFragment dialog;

    public DismissClickListener5(HelpDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
