/*
 * Opens a popup menu anchored to the StandEditDialog's add-image button, offering the
 * menu_get_photo entries. Item choices go to a PhotoMenuItemListener bound to the same dialog, and
 * the menu is localized before it is shown.
 */
package app.dialogs2;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.application.hunting.R;

import photos.PhotoMenuItemListener;

public final class PhotoMenuClickListener implements View.OnClickListener {
	public final StandEditDialog fragment;

	public PhotoMenuClickListener(final StandEditDialog fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(final View view) {
		// getContext returns null when the fragment is detached, and the popup cannot be built
		// without a context.
		if (this.fragment.getContext() != null) {
			final PopupMenu popupMenu = new PopupMenu(this.fragment.getContext(), this.fragment.addImageButton);
			popupMenu.inflate(R.menu.menu_get_photo);
			popupMenu.setOnMenuItemClickListener(new PhotoMenuItemListener(this.fragment));
			this.fragment.localizer.localizeMenu(popupMenu.getMenu());
			popupMenu.show();
		}
	}
}
