/*
 * Callbacks for the negative and the positive answer of an AppCompat alert dialog.
 */
package app.dialogs2;

import androidx.appcompat.app.AlertDialog;

public interface AnswerListener {
    void onNegativeAnswer(AlertDialog alertDialog);
    void onPositiveAnswer(AlertDialog alertDialog);
}
