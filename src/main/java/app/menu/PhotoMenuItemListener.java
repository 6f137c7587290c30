/*
 * Acts on the photo popup menu's choices for the own-dog form.
 */
package app.menu;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.application.hunting.R;

import app.media.MediaCaptureHelper;

public final class PhotoMenuItemListener implements PopupMenu.OnMenuItemClickListener {

    public final EditOwnDogFragment fragment;

    public PhotoMenuItemListener(EditOwnDogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        boolean handled = true;
        switch(item.getItemId()) {
        // Cancel does nothing but still counts as handled, so the click is consumed.
        case R.id.action_cancel: break;
        case R.id.action_choose_from_gallery:
            // The gallery goes through the static MediaCaptureHelper, while the camera uses the
            // fragment's own photoHelper.
            MediaCaptureHelper.launchImagePicker(fragment); break;
        case R.id.action_take_photo:
            fragment.photoHelper.launchCamera(fragment); break;
        default:
           // Unknown ids return false, leaving the click to other handling.
           handled = false;
        }

        return handled;
    }
}
