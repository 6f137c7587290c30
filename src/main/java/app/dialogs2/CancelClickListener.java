/*
 * Button handler with an empty onClick; the AlertDialog closes itself after a button press.
 */
package app.dialogs2;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
	public CancelClickListener() {
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
	}
}
