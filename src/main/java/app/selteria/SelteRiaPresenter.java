/*
 * Holds the hunting-ground list behind SelteRiaFragment and keeps each item's offline download
 * status current. onPresenterAttach builds and sorts the list once, posts it to the fragment and
 * looks up the map through MapActivity. Only when a map is found does it run
 * refreshDownloadStatuses, which starts one region search per item through OfflineRegionMatcher,
 * OfflineRegionLookup and OfflineRegionStatusHandler. Those callbacks, and the other helpers in
 * this package, write statuses onto the shared items and call notifyAdapter, which reposts the
 * list on the fragment's handler. Both map events rerun attach; MapDetailsEvent first discards the
 * list.
 */
package app.selteria;

import androidx.fragment.app.Fragment;

import com.application.hunting.activities.MapActivity;
import com.application.hunting.events.map.MapStyleLoadedEvent;
import com.application.hunting.events.map.MapDetailsEvent;
import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.application.hunting.map.offline.enums.DownloadStatus;
import com.mapbox.maps.MapboxMap;

import app.hunting.map.HuntingMapFragment;
import app.hunting.presenters.DogMenuOpener;
import map.MapEventListener;
import presenter.LifecyclePresenter;
import app.hunting.dbupdate.AnimalRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class SelteRiaPresenter extends LifecyclePresenter implements MapEventSubscriber
{
	/**
	 * Null until onPresenterAttach finds a MapActivity with a map fragment;
	 * OfflineRegionStyleLoader uses it to fit cameras.
	 */
	public MapboxMap map;
	/**
	 * One listener for the whole screen, handed to every progress observer and download-start
	 * callback.
	 */
	public final DogMenuOpener downloadListener = new DogMenuOpener(this);
	/**
	 * Null until the first attach builds it and set back to null by MapDetailsEvent; the item
	 * objects are shared with the async callbacks that update them.
	 */
	public ArrayList items;
	/**
	 * The same manager instance from getInstance, whose region manager runs every search, create
	 * and purge.
	 */
	public final OfflineMapManager offlineRegionManager = OfflineMapManager.getInstance();

	public final void refreshDownloadStatuses()
	{
		// Requires items to be built already, because iterating a null list throws
		// NullPointerException.
		Iterator<HuntingGroundItem> iterator = items.iterator();

		while (iterator.hasNext())
		{
			HuntingGroundItem item = iterator.next();
			Long id = item.getId();
			OfflineRegionLookup lookup = new OfflineRegionLookup(this, item);
			OfflineMapManager manager = offlineRegionManager;

			if (id != null)
			{
				// One asynchronous search per item; each result updates only the item its lookup
				// was built for.
				manager.regionManager.getOfflineRegions(new OfflineRegionMatcher(id, lookup));
			}
			else
			{
				manager.getClass();
				lookup.onRegion(null);
			}
		}
	}

	/**
	 * Matches by getId, where the first match wins; a missing id changes nothing and sends no
	 * notification.
	 */
	public final void resetItemStatus(Long itemId)
	{
		Iterator<HuntingGroundItem> iterator = items.iterator();

		while (iterator.hasNext())
		{
			HuntingGroundItem item = iterator.next();

			if (Objects.equals(item.getId(), itemId))
			{
				// Progress goes back to 0 and status to BLANK, so the row looks as if nothing is
				// stored.
				item.setProgress(0);
				item.setDownloadStatus(DownloadStatus.BLANK);
				notifyAdapter();
				break;
			}
		}
	}

	public final void notifyAdapter()
	{
		// Without a view nothing is posted; the statuses stay on the items until the next post.
		if (hasView())
		{
			SelteRiaFragment fragment = (SelteRiaFragment) view;
			ArrayList items = this.items;
			// Posted to the fragment's handler with the current list rather than run directly, so
			// async callbacks can call this from any thread.
			fragment.handler.post(new androidx.work.impl.q_2(1, fragment, items));
		}
	}

	@Override
	public final void onStart()
	{
		unregister();
	}

	@Override
	public final void onStop()
	{
		register();
		notifyAdapter();
	}

	@Override
	public final void onPause()
	{
		detachLifecycle();
	}

	@Override
	public final void onResume()
	{
		attachLifecycle();
	}

	@Override
	public final void onPresenterAttach()
	{
		if (hasView())
		{
			// Built once from borders and game areas and sorted by name; later attaches reuse it
			// until a MapDetailsEvent clears it.
			if (items == null)
			{
				items = new ArrayList<>();
				// Borders are added first, then game areas, and the combined list is sorted once.
				List<HuntingGroundItem> items = HuntingGroundItem.getListFromBorders(AnimalRepository.getBorders());
				this.items.addAll(items);
				items = HuntingGroundItem.getListFromGameAreas(AnimalRepository.getGameAreas());
				this.items.addAll(items);
				// Case-insensitive name order, e.g. "alpha" before "Beta".
				Collections.sort(this.items, new HuntingGroundNameComparator());
				ArrayList<HuntingGroundItem> arrayList = this.items;
				arrayList.size();
				Iterator<HuntingGroundItem> iterator = arrayList.iterator();

				while (iterator.hasNext())
				{
					HuntingGroundItem huntingGroundItem = iterator.next();

					huntingGroundItem.toString();
				}
			}

			SelteRiaFragment selteRiaFragment = (SelteRiaFragment) view;
			ArrayList currentItems = this.items;
			// The list is posted before the map is known, so rows appear even when no statuses can
			// be checked yet.
			selteRiaFragment.handler.post(new androidx.work.impl.q_2(1, selteRiaFragment, currentItems));

			MapboxMap map;
			Fragment fragment = (SelteRiaFragment) view;

			if (fragment.getActivity() instanceof MapEventListener)
			{
				MapActivity mapActivity = (MapActivity) (MapEventListener) fragment.getActivity();
				HuntingMapFragment mapFragment = mapActivity.mapFragment;

				if (mapFragment == null)
				{
					map = null;
				}
				else
				{
					map = mapFragment.mapView.getMapboxMap();
				}
			}
			else
			{
				map = null;
			}

			// Stored even when null, so a later attach without a map clears the previous
			// reference.
			this.map = map;

			// Without a map no status search starts; a later MapStyleLoadedEvent reruns this
			// method.
			if (map != null)
			{
				refreshDownloadStatuses();
			}
		}
	}

	@Override
	public final void onEnabledChanged(boolean isUserVisible)
	{
		if (hasView())
		{
			SelteRiaFragment fragment = (SelteRiaFragment) view;
			ArrayList items = this.items;
			fragment.handler.post(new androidx.work.impl.q_2(1, fragment, items));
		}
	}

	@Override
	public void onEventMainThread(MapStyleLoadedEvent event)
	{
		onPresenterAttach();
	}

	@Override
	public void onEventMainThread(MapDetailsEvent event)
	{
		// Dropping the list forces a rebuild from fresh borders and game areas; the statuses
		// already held are lost and checked again when a map is available.
		items = null;
		onPresenterAttach();
	}
}
