/*
 * Handles the positive answer of the delete-photo confirmation for a symbol. It clears the pending
 * new photo URI, sets the delete flag in the SymbolDialogFragment arguments and refreshes the
 * photo.
 */
package app.dialogs2;

public final class DeletePhotoConfirmListener extends AnswerListenerAdapter {
    public final SymbolDialogFragment dialog;

    public DeletePhotoConfirmListener(SymbolDialogFragment dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final void onPositiveAnswer(androidx.appcompat.app.AlertDialog alertDialog) {
        SymbolDialogFragment symbolDialog = dialog;

        symbolDialog.getArguments().putParcelable("SYMBOL_NEW_PHOTO_URI_ARG", null);
        symbolDialog.getArguments().putBoolean("SYMBOL_DELETE_PHOTO_ARG", true);
        // Called last, so updatePhoto reads the updated arguments.
        symbolDialog.updatePhoto();
    }
}
