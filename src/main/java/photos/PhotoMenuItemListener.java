/*
 * Handles clicks on the stand editor's photo popup menu, starting the camera or the gallery picker
 * from the StandEditDialog it was built with.
 */
package photos;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.dialogs2.StandEditDialog;
import app.media.MediaCaptureHelper;

import com.application.hunting.R;

/**
 * The photo menu of the stand editor: take a photo or choose one from the gallery. The result
 * comes back to StandEditDialog.onActivityResult. Cancel, gallery and camera count as handled.
 */
public final class PhotoMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final StandEditDialog fragment;

    public PhotoMenuItemListener(StandEditDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_take_photo:
                // The camera goes through the dialog's photoSelector and the gallery through
                // MediaCaptureHelper; both receive the fragment so the result returns to it.
                fragment.photoSelector.launchCamera(fragment);
                return true;
            case R.id.action_choose_from_gallery:
                MediaCaptureHelper.launchImagePicker(fragment);
                return true;
            case R.id.action_cancel:
                return true;
            default:
                // Unknown items return false, leaving them to the menu's other handling.
                return false;
        }
    }
}
