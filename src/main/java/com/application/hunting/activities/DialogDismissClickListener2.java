/*
 * Dismisses the dialog on any button. GuestCodeInfoClickListener uses it as its OK handler.
 */
package com.application.hunting.activities;

import android.content.DialogInterface;

public final class DialogDismissClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
