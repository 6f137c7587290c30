/*
 * Button handler that dismisses its dialog; the move dialog uses it as its cancel button.
 */
package app.dialogs2;

import android.content.DialogInterface;

public final class DismissButtonListener implements DialogInterface.OnClickListener {
  public DismissButtonListener() {}

  public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
  }
}
