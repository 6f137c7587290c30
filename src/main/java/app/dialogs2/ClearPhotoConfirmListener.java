/*
 * Handles the positive answer of the confirmation to remove a stand's photo. It clears the pending
 * new image URI in the StandEditDialog arguments, sets the delete-image flag and redraws the photo
 * view.
 */
package app.dialogs2;

import android.content.Context;
import android.os.Bundle;

import com.application.hunting.R;

public final class ClearPhotoConfirmListener extends AnswerListenerAdapter {
    public final StandEditDialog dialog;

    public ClearPhotoConfirmListener(StandEditDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final void onPositiveAnswer(androidx.appcompat.app.AlertDialog alertDialog) {
        String imageFilename = StandEditDialog.redColorName;
        StandEditDialog argument = this.dialog;
        Bundle bundle = argument.getArguments();
        Context context = argument.context;
        bundle.putParcelable(context.getString(R.string.stand_arguments_new_image_uri), null);
        argument.getArguments().putBoolean(context.getString(R.string.stand_arguments_delete_image), true);
        // Runs after both argument writes, so the redraw sees the cleared URI and the delete flag.
        argument.updatePhotoView();
    }
}
