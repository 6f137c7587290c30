/*
 * Handles the hunting-grounds options menu. Choosing delete-all-offline-data opens a confirmation
 * dialog with a checkbox targeted at SelteRiaFragment, so the answer comes back through the
 * fragment's onActivityResult.
 */
package app.selteria;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleCheckboxDialog;

import presenter.BasePresenter;

public final class DeleteAllOfflineDataMenuListener implements PopupMenu.OnMenuItemClickListener
{
	public final SelteRiaFragment fragment;

	public DeleteAllOfflineDataMenuListener(@NonNull SelteRiaFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final boolean onMenuItemClick(@NonNull MenuItem item)
	{
		// Returns true only for this item; other items return false and are left to other
		// handlers.
		if (item.getItemId() == R.id.action_delete_all_offline_data)
		{
			BasePresenter presenter = fragment.presenter;

			// Without an attached view there is no fragment manager to show a dialog with, so the
			// click is consumed but nothing opens.
			if (presenter.hasView())
			{
				SelteRiaFragment fragment = (SelteRiaFragment) presenter.view;
				FragmentManager fm = fragment.getParentFragmentManager();

				// Showing a dialog after the manager has saved its state would throw, so the click
				// does nothing then.
				if (!fm.isStateSaved())
				{
					String extraKey = SimpleCheckboxDialog.EXTRA_IS_CHECKED;
					// Joining the class name and a purpose suffix gives this dialog its own tag,
					// so it is not confused with other SimpleCheckboxDialog uses.
					String tag = "com.application.hunting.dialogs.SimpleCheckboxDialog".concat(":DeleteAllOfflineData");
					SimpleCheckboxDialog dialog = (SimpleCheckboxDialog) fm.findFragmentByTag(tag);

					// A dialog found by tag is shown as it is; only a newly built one gets its
					// text, the unchecked checkbox and its target.
					if (dialog == null)
					{
						dialog = SimpleCheckboxDialog.newInstance(fragment.getString(R.string.dialog_delete_all_offline_data_title),
								fragment.getString(R.string.dialog_delete_all_offline_data_message),
								fragment.getString(R.string.text_clear_cache_after_deleting_data), false,
								fragment.getString(R.string.ok_button), fragment.getString(R.string.cancel_button), null);
						// The target fragment and request code route the OK result into
						// SelteRiaFragment.onActivityResult, which reads the checkbox extra.
						dialog.setTargetFragment(fragment, SelteRiaFragment.TASK_REQUEST_DELETE_ALL_OFFLINE_DATA);
					}

					dialog.show(fm, tag);
				}
			}

			return true;
		}

		return false;
	}
}
