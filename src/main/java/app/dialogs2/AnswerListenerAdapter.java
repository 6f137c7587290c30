/*
 * Gives AnswerListener an empty negative-answer handler, so subclasses only need to supply
 * onPositiveAnswer.
 */
package app.dialogs2;

import androidx.appcompat.app.AlertDialog;

public abstract class AnswerListenerAdapter implements AnswerListener {
    public AnswerListenerAdapter() {
    }

    @Override // AnswerListener
    public void onNegativeAnswer(AlertDialog alertDialog) {
    }

    public AnswerListenerAdapter(int i) {
    }
}
