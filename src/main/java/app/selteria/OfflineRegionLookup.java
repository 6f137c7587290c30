package app.selteria;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.application.hunting.map.offline.enums.DownloadStatus;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.mapbox.maps.OfflineRegion;
import com.mapbox.maps.OfflineRegionErrorType;

import com.google.android.gms.tasks.OnTokenCanceledListener;
import location2.LastLocationCallback;

/**
 * Serves two unrelated uses, chosen by the constructor. With a presenter and a hunting-ground
 * item, it receives an offline-region search result and sets that item's download status. With a
 * location client and a callback, it removes that callback's location updates when a cancellation
 * token fires. Both fields are stored as Object and cast by each method, so a method called on an
 * instance built for the other use throws ClassCastException.
 */
public final class OfflineRegionLookup implements OfflineRegionListener, OnTokenCanceledListener
{
	public final Object target;
	public final Object callback;

	public OfflineRegionLookup(@NonNull SelteRiaPresenter callback, @NonNull HuntingGroundItem target)
	{
		this.callback = callback;
		this.target = target;
	}

	public OfflineRegionLookup(@NonNull FusedLocationProviderClient target, @NonNull LastLocationCallback callback)
	{
		this.target = target;
		this.callback = callback;
	}

	/**
	 * On cancellation the pending location request is stopped by removing its callback from the
	 * client.
	 */
	@Override
	public void onCanceled()
	{
		((FusedLocationProviderClient) this.target).
			removeLocationUpdates((LastLocationCallback) this.callback);
	}

	@Override
	public void onRegion(@Nullable OfflineRegion result)
	{
		HuntingGroundItem item = (HuntingGroundItem) target;
		// The region's status is fetched asynchronously; OfflineRegionStatusHandler sets the
		// item's status and refreshes the list.
		result.getStatus(new OfflineRegionStatusHandler(this, item, result));
	}

	@Override
	public void onError(@Nullable String errorString)
	{
		HuntingGroundItem item = (HuntingGroundItem) target;

		// errorString that is not an OfflineRegionErrorType name counts as an error; NOT_FOUND means
		// nothing is stored, so the row shows blank instead of an error.
		if (OfflineRegionErrorType.NOT_FOUND.name().equals(errorString))
		{
			item.setDownloadStatus(DownloadStatus.BLANK);
		}
		else
		{
			// Any error other than NOT_FOUND, for example one reported by the region search
			// itself, marks the row as failed.
			item.setDownloadStatus(DownloadStatus.ERROR);
		}

		((SelteRiaPresenter) callback).notifyAdapter();
	}
}
