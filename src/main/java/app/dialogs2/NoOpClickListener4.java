/*
 * A dialog button listener that does nothing when clicked.
 */
package app.dialogs2;

import android.content.DialogInterface;

public final class NoOpClickListener4 implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {

    }
}
