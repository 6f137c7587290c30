/*
 * Screen listing hunting grounds with their offline map download state. onCreateView inflates the
 * layout and checks for the required views, and onViewCreated attaches one SelteRiaPresenter,
 * wires the options button and the list adapter, then starts the presenter. Confirmation dialogs
 * answer through onActivityResult. Deleting one ground marks it TRANSITIVE and hands its offline
 * region to a DeleteRegionState. Deleting all data purges every region through
 * PurgeAllRegionsCallback, which then runs AllOfflineDataDeleter. The id awaiting deletion
 * survives recreation through the saved instance state.
 */
package app.selteria;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleCheckboxDialog;
import com.application.hunting.map.offline.adapters.HuntingGroundItem;
import com.application.hunting.map.offline.enums.DownloadStatus;
import com.application.hunting.ui.MenuFormHeaderFragment;
import com.google.android.material.internal.w0_2;

import app.holder.DeleteRegionState;
import regionlist.HuntingGroundViewFactory;
import app.dialogs2.RecyclerViewUtils;
import app.hunting.map.BaseMapFragment;
import navigation.FragmentNavigator;
import presenter.ProgressListener;

import java.util.Iterator;

public class SelteRiaFragment extends BaseMapFragment implements ProgressListener
{
	/**
	 * Uses the looper of the thread that creates the fragment; the presenter posts list updates to
	 * it, and onDestroyView drops anything still queued.
	 */
	public final Handler handler = new Handler();

	/**
	 * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
	 */
	public w0_2 binding;

	/**
	 * Created on the first onViewCreated and kept when the view is rebuilt, because the null check
	 * stops a second instance.
	 */
	public SelteRiaPresenter presenter;

	// The Long id of the item which should be deleted
	public long itemIdToDelete = 0;

	/**
	 * Bundle key for itemIdToDelete, where 0 means no deletion is pending; the value is reset to 0
	 * once a result is handled.
	 */
	private static final String ITEM_ID_TO_DELETE_KEY = "ITEM_ID_TO_DELETE_KEY";

	/**
	 * Request codes that onActivityResult switches on; a dialog given one as its target request
	 * code sends its OK result to the matching case.
	 */
	public static final int TASK_REQUEST_DELETE_HUNTING_GROUND = 7001;

	static final int TASK_REQUEST_DELETE_ALL_OFFLINE_DATA = 7002;

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment returns the view itself and the container
		// adds it.
		View view = inflater.inflate(R.layout.fragment_hunting_grounds, container, false);
		// Tracks the view being checked, so the error names the first one missing; e.g. without
		// the recycler view, the message names hunting_grounds_recycler_view.
		int id = R.id.form_header_fragment;

		if (FragmentNavigator.findChildViewById(R.id.form_header_fragment, view) != null)
		{
			LinearLayout layout = (LinearLayout) view;
			id = R.id.hunting_grounds_recycler_view;
			RecyclerView recyclerView = (RecyclerView) FragmentNavigator.findChildViewById(R.id.hunting_grounds_recycler_view, view);

			if (recyclerView != null)
			{
				id = R.id.scroll_view;
				NestedScrollView scrollView = (NestedScrollView) FragmentNavigator.findChildViewById(R.id.scroll_view, view);

				if (scrollView != null)
				{
					// The header and scroll view are only checked for presence; the binding keeps
					// just the root layout and the recycler view.
					binding = new w0_2(layout, recyclerView);
					return layout;
				}
			}
		}

		String missingId = view.getResources().getResourceName(id);
		// Failing here stops the fragment with a clear message, instead of a later null view
		// causing an error elsewhere.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		if (presenter == null)
		{
			presenter = new SelteRiaPresenter();
			presenter.attach(this, getLifecycle());
		}

		MenuFormHeaderFragment menuFormHeaderFragment = (MenuFormHeaderFragment) getChildFragmentManager().
															findFragmentById(R.id.form_header_fragment);

		if (menuFormHeaderFragment != null)
		{
			// Clicks on the header's action button open the options popup.
			menuFormHeaderFragment.actionClickListener = new OptionsButtonClickListener(this);
		}

		RecyclerViewUtils.setLinearLayout(LinearLayoutManager.VERTICAL, (RecyclerView) binding.c);
		((RecyclerView) binding.c).setAdapter(new HuntingGroundViewFactory(presenter));

		// Called last, once the header listener and the list adapter are in place.
		presenter.onPresenterAttach();
	}

	@Override
	public final void hideProgress()
	{
		FragmentNavigator.hideProgress();
	}

	@Override
	public final void showProgress()
	{
		FragmentNavigator.showProgress();
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only OK results are handled; a canceled dialog leaves itemIdToDelete unchanged.
		if (resultCode == Activity.RESULT_OK)
		{
			switch (requestCode)
			{
				case TASK_REQUEST_DELETE_HUNTING_GROUND:

					// 0 means no deletion is pending, so an id of 0 can never be deleted this way.
					if (itemIdToDelete != 0)
					{
						SelteRiaPresenter presenter = this.presenter;
						Long itemId = itemIdToDelete;
						// Linear search by getItemId where the first match wins, while the region
						// search below uses getId instead.
						Iterator<HuntingGroundItem> iterator = presenter.items.iterator();
						HuntingGroundItem item = null;

						while (iterator.hasNext())
						{
							HuntingGroundItem current = iterator.next();

							if (itemId.equals(current.getItemId()))
							{
								item = current;
								break;
							}
						}

						if (item != null)
						{
							HuntingGroundItem huntingGroundItem = item;
							SelteRiaPresenter presenter1 = SelteRiaFragment.this.presenter;
							presenter1.getClass();
							// TRANSITIVE marks the row as busy while the region lookup and
							// deletion run asynchronously.
							huntingGroundItem.setDownloadStatus(DownloadStatus.TRANSITIVE);
							presenter1.notifyAdapter();

							{
								OfflineMapManager manager = presenter1.offlineRegionManager;
								Long id = huntingGroundItem.getId();
								manager.getClass();
								// The state receives the matched region, or null when the item has
								// no id and the search is skipped.
								DeleteRegionState state = new DeleteRegionState(new TaskCompletionContinuation(presenter1, huntingGroundItem), id);

								if (id != null)
								{
									manager.regionManager.getOfflineRegions(new OfflineRegionMatcher(id, state));
								}
								else
								{
									state.onRegion(null);
								}
							}
						}

						// Reset even when no item matched, so an old id cannot be acted on by a
						// later result.
						itemIdToDelete = 0;
					}

					break;

				case TASK_REQUEST_DELETE_ALL_OFFLINE_DATA:

					// This request must deliver a non-null Intent; a null data would throw
					// NullPointerException here.
					boolean clearCache = data.getBooleanExtra(SimpleCheckboxDialog.EXTRA_IS_CHECKED, false);
					SelteRiaPresenter presenter = this.presenter;
					// The presenter is refreshed before the purge starts, and the deleter then
					// finishes the flow.
					presenter.refresh();
					OfflineMapManager manager = presenter.offlineRegionManager;
					AllOfflineDataDeleter all_offline_data_deleter = new AllOfflineDataDeleter(presenter, clearCache);
					manager.regionManager.getOfflineRegions(new PurgeAllRegionsCallback(all_offline_data_deleter));
					break;
			}
		}
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null)
		{
			// Restores a pending deletion, so a dialog confirmed after recreation still knows its
			// target.
			itemIdToDelete = savedInstanceState.getLong(ITEM_ID_TO_DELETE_KEY);
		}
	}

	@Override
	public final void onSaveInstanceState(@NonNull Bundle outState)
	{
		// Saves the pending id under the same key that onCreate reads back.
		outState.putLong(ITEM_ID_TO_DELETE_KEY, itemIdToDelete);
	}

	@Override
	public final void onStart()
	{
		super.onStart();
		presenter.onStop();
	}

	@Override
	public final void onStop()
	{
		super.onStop();
		// Stops the presenter's event delivery while the fragment is not visible.
		presenter.unregister();
	}

	@Override
	public final void onDestroyView()
	{
		super.onDestroyView();
		// Drops posted list updates so none runs after the binding is cleared.
		handler.removeCallbacksAndMessages(null);
		binding = null;
	}
}
