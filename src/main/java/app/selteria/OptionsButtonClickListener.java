/*
 * Opens the hunting-grounds options popup anchored to the clicked view, passes its menu to the
 * fragment's navigationManager.localizeMenu, and routes item clicks to
 * DeleteAllOfflineDataMenuListener.
 */
package app.selteria;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;

import com.application.hunting.R;

import app.ui.callbacks.ClickListener;

public final class OptionsButtonClickListener implements ClickListener
{
	public final SelteRiaFragment fragment;

	public OptionsButtonClickListener(@NonNull SelteRiaFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v)
	{
		SelteRiaFragment fragment = this.fragment;

		// A fragment without a context cannot build a PopupMenu, so the click is ignored.
		if (fragment.getContext() == null)
		{
			return;
		}

		PopupMenu popup = new PopupMenu(fragment.getContext(), v);
		popup.inflate(R.menu.menu_hunting_grounds_options);
		popup.setOnMenuItemClickListener(new DeleteAllOfflineDataMenuListener(fragment));
		fragment.navigationManager.localizeMenu(popup.getMenu());
		popup.show();
	}
}
