/*
 * Dismisses the dialog on any click, whichever button index arrives.
 */
package app.dialogs2;

import android.content.DialogInterface;

public final class DismissClickListener4 implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
