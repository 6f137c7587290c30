/*
 * Finishes the delete-all-offline-data flow started from SelteRiaFragment. It first re-queries
 * every row's download status, then either asks MapboxMap to clear its data or hides the
 * presenter's progress at once. When the fragment's view is attached and its state is not yet
 * saved, it then shows one confirmation dialog.
 */
package app.selteria;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;
import com.mapbox.maps.MapboxMap;

public final class AllOfflineDataDeleter
{
	public final SelteRiaPresenter presenter;
	/**
	 * Value of the confirmation dialog's checkbox; true also clears the map data through
	 * MapboxMap.clearData.
	 */
	public final boolean deleteAllData;

	public AllOfflineDataDeleter(@NonNull SelteRiaPresenter presenter, boolean deleteAllData)
	{
		this.presenter = presenter;
		this.deleteAllData = deleteAllData;
	}

	public final void deleteData()
	{
		SelteRiaPresenter presenter = this.presenter;
		// The status lookups finish asynchronously, so rows update later through notifyAdapter and
		// not before this method returns.
		presenter.refreshDownloadStatuses();

		if (deleteAllData)
		{
			OfflineMapManager manager = presenter.offlineRegionManager;
			androidx.media.OfflineDataClearedListener clearedListener = new androidx.media.OfflineDataClearedListener(this);
			manager.getClass();
			MapboxMap.clearData(new ClearDataCallback(clearedListener));
		}
		else
		{
			// Progress is hidden here only in the branch without clearing; the clearing branch
			// leaves it to the clear-data callback chain.
			presenter.hideViewProgress();
		}

		if (presenter.hasView())
		{
			Fragment fragment = (SelteRiaFragment) presenter.view;
			FragmentManager fm = fragment.getParentFragmentManager();

			// Showing a DialogFragment after the manager has saved its state throws
			// IllegalStateException, so the dialog is skipped in that case.
			if (!fm.isStateSaved())
			{
				String baseTag = SimpleDialog.TAG;
				String tag = "com.application.hunting.dialogs.SimpleDialog".concat(":AllOfflineDataDeleted");
				// A dialog already registered under this tag, for example one restored after
				// recreation, is shown again instead of adding a second copy.
				DialogFragment dialog = (SimpleDialog) fm.findFragmentByTag(tag);
				(dialog == null
						? SimpleDialog.create("", fragment.getString(R.string.text_all_offline_data_deleted),
						fragment.getString(R.string.ok_button), "",
						fragment.getResources().getDimensionPixelSize(R.dimen.xl_padding), null) : dialog).show(fm, tag);
			}
		}
	}
}
