/*
 * A long press on a symbol's photo opens a confirmation dialog for deleting it; a confirmed answer
 * is handled by DeletePhotoConfirmListener.
 */
package app.dialogs2;

import android.text.TextUtils;
import android.view.View;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;

public final class DeletePhotoLongClickListener2 implements View.OnLongClickListener {
    public final SymbolDialogFragment dialog;

    public DeletePhotoLongClickListener2(SymbolDialogFragment dialog) {

        this.dialog = dialog;
    }

    @Override
    public final boolean onLongClick(View v) {
        SymbolDialogFragment symbolDialog = dialog;

        // Deletion is offered only in edit mode, when a photo exists (a saved filename or a newly
        // picked URI) and it is not already marked for deletion.
        if (symbolDialog.isEditMode()
            && (!TextUtils.isEmpty(symbolDialog.getArguments().getString("SYMBOL_PHOTO_FILENAME_ARG"))
            || symbolDialog.getArguments().getParcelable("SYMBOL_NEW_PHOTO_URI_ARG") != null)
            && !symbolDialog.getArguments().getBoolean("SYMBOL_DELETE_PHOTO_ARG")) {

            // Tag under which the confirmation is added to the child fragment manager.
            final String tag = SimpleDialog.class.getName() + ":DeletePhoto";
            SimpleDialog simpleDialog = SimpleDialog.createWithDefaultMargin(symbolDialog.getString(R.string.dialog_delete_photo_title),
                    symbolDialog.getString(R.string.dialog_delete_photo_message), new DeletePhotoConfirmListener(symbolDialog));
            simpleDialog.show(symbolDialog.getChildFragmentManager(), tag);
        }

        // Always returns true, so the long click counts as consumed even when no dialog is shown.
        return true;
    }
}
