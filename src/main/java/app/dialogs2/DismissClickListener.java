/*
 * Button handler that explicitly dismisses the dialog it belongs to.
 */
package app.dialogs2;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
	public DismissClickListener() {
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
