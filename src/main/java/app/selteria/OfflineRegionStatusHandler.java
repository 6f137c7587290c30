package app.selteria;

import androidx.annotation.NonNull;

import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.application.hunting.map.offline.enums.DownloadStatus;
import com.mapbox.bindgen.Expected;
import com.mapbox.maps.OfflineRegion;
import com.mapbox.maps.OfflineRegionDownloadState;
import com.mapbox.maps.OfflineRegionStatus;
import com.mapbox.maps.OfflineRegionStatusCallback;

import app.measurement.DownloadProgressObserver;
import app.hunting.presenters.DogMenuOpener;

import java.util.Objects;

/**
 * Last step of a row's status refresh. It takes the status of the region that OfflineRegionLookup
 * found, maps it onto the HuntingGroundItem and notifies the presenter. An active download becomes
 * DOWNLOADING and gets a DownloadProgressObserver attached to the region. A status with a precise
 * required-resource count becomes DOWNLOADED. Anything else, including a failed status query,
 * becomes ERROR.
 */
public final class OfflineRegionStatusHandler implements OfflineRegionStatusCallback
{
	public final OfflineRegionLookup handler;
	public final HuntingGroundItem item;
	public final OfflineRegion region;

	public OfflineRegionStatusHandler(@NonNull OfflineRegionLookup handler, @NonNull HuntingGroundItem item,
			    @NonNull OfflineRegion region)
	{
		this.handler = handler;
		this.item = item;
		this.region = region;
	}

	@Override
	public final void run(@NonNull Expected result)
	{
		// The presenter is reached through the lookup's callback field, so the lookup must have
		// been built with a presenter and an item.
		SelteRiaPresenter presenter = (SelteRiaPresenter) handler.callback;
		OfflineMapManager manager = presenter.offlineRegionManager;
		HuntingGroundItem item = this.item;

		if (result.isValue())
		{
			OfflineRegionStatus status = (OfflineRegionStatus) result.getValue();
			// A value result holding null throws here, before any status is written or logged.
			Objects.requireNonNull(status);
			OfflineMapManager manager2 = manager;
			manager2.getClass();
			OfflineMapManager.logDownloadStatus(item, status);

			if (status.getDownloadState() == OfflineRegionDownloadState.ACTIVE)
			{
				item.setDownloadStatus(DownloadStatus.DOWNLOADING);
				DogMenuOpener owner = presenter.downloadListener;
				manager.getClass();
				DownloadProgressObserver observer = new DownloadProgressObserver(manager, item, owner);
				// Only active regions get an observer; for other states this handler sends no
				// further progress updates.
				region.setOfflineRegionObserver(observer);
			}
			else if (status.getRequiredResourceCountIsPrecise())
			{
				item.setDownloadStatus(DownloadStatus.DOWNLOADED);
			}
			else
			{
				item.setDownloadStatus(DownloadStatus.ERROR);
			}
		}
		else
		{
			item.setDownloadStatus(DownloadStatus.ERROR);
		}

		// Runs on every path, so the list always reflects the status just set.
		presenter.notifyAdapter();
	}
}
