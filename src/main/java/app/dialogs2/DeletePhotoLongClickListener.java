/*
 * On a long press of the stand photo, asks whether to delete it through a SimpleDialog in the edit
 * dialog's child fragment manager. ClearPhotoConfirmListener receives the edit dialog to act on
 * the answer.
 */
package app.dialogs2;

import android.view.View;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;

public final class DeletePhotoLongClickListener implements View.OnLongClickListener {
    public final StandEditDialog fragment;

    public DeletePhotoLongClickListener(StandEditDialog fragment) {
        this.fragment = fragment;
    }

    public boolean onLongClick(View v) {
        final StandEditDialog dialog = this.fragment;
        // Without a photo no dialog appears, yet the long press is still consumed.
        if (dialog.hasStandImage()) {
            String tag = "com.application.hunting.dialogs.SimpleDialog" + ":DeletePhoto";
            SimpleDialog.createWithDefaultMargin(
                dialog.getString(R.string.dialog_delete_photo_title),
                dialog.getString(R.string.dialog_delete_photo_message),
                new ClearPhotoConfirmListener(dialog)).show(dialog.getChildFragmentManager(), tag);
        }
        // A consumed long press is not also delivered as a click.
        return true;
    }
}
