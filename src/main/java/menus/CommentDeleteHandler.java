/*
 * Dispatches the choices of the photo popup menu in the report item form. A choice goes to the
 * camera launcher or the image picker, both started on the form fragment.
 */
package menus;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import app.media.MediaCaptureHelper;

import com.application.hunting.R;
import com.application.hunting.team.reports.HuntingReportItemCreateFragment;

/**
 * The photo menu of the report item form: take a photo or choose one from the gallery; the result
 * comes back to the form's onActivityResult. Cancel, gallery and camera count as handled.
 */
public final class CommentDeleteHandler implements PopupMenu.OnMenuItemClickListener {
    public final HuntingReportItemCreateFragment fragment;

    public CommentDeleteHandler(HuntingReportItemCreateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_take_photo:
                // The camera is started through the fragment's photoPicker, while the gallery uses
                // the static helper. Both are given the fragment, so the result comes back to it.
                fragment.photoPicker.launchCamera(fragment);
                return true;
            case R.id.action_choose_from_gallery:
                MediaCaptureHelper.launchImagePicker(fragment);
                return true;
            case R.id.action_cancel:
                // Cancel only closes the menu; nothing is launched.
                return true;
            default:
                // Returning false leaves every other item unhandled by this listener.
                return false;
        }
    }
}
