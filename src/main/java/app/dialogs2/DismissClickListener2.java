/*
 * A dialog button listener that dismisses the dialog, whichever button was pressed.
 */
package app.dialogs2;

import android.content.DialogInterface;

public final class DismissClickListener2  implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }
}
