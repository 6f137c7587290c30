package app.hunting.presenters;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.activity.LifecycleCallbacks;
import app.selteria.SelteRiaPresenter;
import app.ui.callbacks.ClickListener;

import com.application.hunting.R;
import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.application.hunting.map.offline.enums.DownloadStatus;
import com.application.hunting.team.members.DogDetailsFragment;
import com.mapbox.maps.OfflineRegionError;
import com.mapbox.maps.OfflineRegionErrorType;

/**
 * The owner is cast differently in each method. onDownloadError needs a SelteRiaPresenter
 * and onClick needs a DogDetailsFragment, so any other owner throws ClassCastException.
 */
public final class DogMenuOpener implements ClickListener
{
	public final LifecycleCallbacks owner;

	public DogMenuOpener(final LifecycleCallbacks owner)
	{
		this.owner = owner;
	}

	public void onDownloadError(final HuntingGroundItem huntingGround, final OfflineRegionError offlineError)
	{
		final SelteRiaPresenter presenter = (SelteRiaPresenter)this.owner;
		// Without an item there is nothing to mark or reset.
		if (huntingGround == null)
		{
			return;
		}
		// a missing region or an unknown error marks the item as failed, any other error resets it
		if (offlineError == null || offlineError.getType() == OfflineRegionErrorType.NOT_FOUND || offlineError.getType() == OfflineRegionErrorType.OTHER)
		{
			huntingGround.setDownloadStatus(DownloadStatus.ERROR);
			presenter.notifyAdapter();
			return;
		}
		presenter.resetItemStatus(huntingGround.getId());
	}

	@Override
	public void onClick(final View anchorView)
	{
		final DogDetailsFragment dogDetailsFragment = (DogDetailsFragment)this.owner;
		// The popup is only built while v() returns non-null, because that value is passed to
		// PopupMenu as its context.
		if (dogDetailsFragment.getContext() != null)
		{
			final PopupMenu popupMenu = new PopupMenu(dogDetailsFragment.getContext(), anchorView);
			popupMenu.inflate(R.menu.menu_edit);
			popupMenu.setOnMenuItemClickListener(new DogMenuItemListener(dogDetailsFragment));
			// The inflated items are localized before the popup is shown.
			dogDetailsFragment.navigationManager.localizeMenu(popupMenu.getMenu());
			popupMenu.show();
		}
	}
}
