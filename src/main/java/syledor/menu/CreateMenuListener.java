/*
 * Handles the photo popup of a SyledorCreateFragment. Take photo and choose from gallery launch
 * the camera or the image picker through the fragment's mediaCaptureHelper, passing the fragment
 * itself. Cancel only closes the popup.
 */
package syledor.menu;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.application.hunting.R;
import com.application.hunting.syledor.SyledorCreateFragment;

public final class CreateMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final SyledorCreateFragment fragment;

    public CreateMenuListener(SyledorCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_take_photo:
                fragment.mediaCaptureHelper.launchCamera(fragment);
                return true;
            case R.id.action_choose_from_gallery:
                fragment.mediaCaptureHelper.launchImagePicker(fragment);
                return true;
            case R.id.action_cancel:
                return true;
        }
        // Unknown item ids return false, so the click is left unhandled.
        return false;
    }
}
