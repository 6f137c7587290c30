/*
 * Presents a dog's details in an IconTitleDetailsFragment and drives the owner-assign request for
 * it. On attach it registers and builds the detail rows. A later TrackerKey event starts an
 * owner-assign request, and its DogOwnerAssignCallback writes the owner back into dog and rebuilds
 * the rows. showDeleteDialog asks for confirmation of a delete. detach cancels the callbacks held
 * in deleteCallback and ownerCallback, and clearView unregisters and drops the view.
 */
package app.hunting.presenters;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.hunting.dbupdate.AnimalRepository;
import app.map.keys.LoadingStartEvent;
import app.map.keys.RefreshEvent;
import app.map.keys.TrackerKey;
import presenter.LifecyclePresenter;
import presenter.ProgressListener;
import app.ui.callbacks.MenuSection;

import details.DetailItem;
import details.ImageInfo;

import com.application.hunting.R;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.common.core.ui.FieldData;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.retrofit2.ApiRangeCallable;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.DogOwnerUpdater;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.team.members.DogDetailsFragment;
import com.application.hunting.ui.IconTitleDetailsFragment;

import java.util.ArrayList;

public final class DogDetailsPresenter extends LifecyclePresenter<ProgressListener> implements UserSelectedSubscriber
{
	/**
	 * Dog being shown. showDogDetails falls back to an empty MenuSection when it is null, but
	 * onEventMainThread and both callbacks read it directly, so it must be set before they run.
	 */
	public EHDog dog;
	public FragmentActivity activity;
	/**
	 * Row index of the owner row, compared in onFieldClick. It is set to 1 only when the activity
	 * is a FeedActivity; otherwise it keeps its prior value.
	 */
	public int ownerIndex;
	/**
	 * Current owner-assign request. Each TrackerKey event cancels the previous one and replaces
	 * it.
	 */
	public DogOwnerAssignCallback ownerCallback;
	public DogDeleteCallback deleteCallback;

	public final void showDogDetails()
	{
		MenuSection menuSection;
		if (this.dog != null)
		{
			final ImageInfo imageInfo = new ImageInfo(this.dog.getImageUrl());
			this.dog.getThumbnailUrl();
			imageInfo.iconResId = R.drawable.dog;
			imageInfo.placeholderResId = R.drawable.dog;
			final String name = this.dog.getName();
			final ArrayList<DetailItem> detailItems = new ArrayList<DetailItem>();
			detailItems.add(new DetailItem(this.dog.getBreed(), 0, R.string.dog_breed));
			// n is the gender row index: 1 without the owner row, 2 with it. Age and info follow
			// at n+1 and n+2. Example in a FeedActivity: breed 0, owner 1, gender 2, age 3, info
			// 4.
			int n = 1;
			// the owner row is only shown in the feed
			if (this.activity instanceof FeedActivity)
			{
				this.ownerIndex = 1;
				String ownerName;
				if (this.dog.hasOwner())
				{
					ownerName = this.dog.getDogOwnerName();
				}
				else
				{
					ownerName = this.context.getString(R.string.text_not_selected);
				}
				FieldData.FieldType link;
				if (this.dog.hasOwner())
				{
					link = null;
				}
				else
				{
					link = FieldData.FieldType.LINK;
				}
				// The owner row gets the LINK field type only when no owner is set; with an owner
				// it has no field type.
				detailItems.add(new DetailItem(1, R.string.dog_owner, ownerName, link, !this.dog.hasOwner()));
				n = 2;
			}
			final int n2 = n + 1;
			detailItems.add(new DetailItem(this.dog.getGenderString(), n, R.string.dog_gender));
			final int n3 = n2 + 1;
			detailItems.add(new DetailItem(this.dog.getAgeString(), n2, R.string.dog_age));
			detailItems.add(new DetailItem(this.dog.getMisc(), n3, R.string.dog_info));
			menuSection = new MenuSection(imageInfo, name, detailItems, null);
		}
		else
		{
			menuSection = new MenuSection();
		}
		// The rows are always built, but they are handed over only while a view is attached.
		if (this.hasView())
		{
			((IconTitleDetailsFragment)this.view).showDetails(menuSection);
		}
	}

	@Override
	public final int getCodeLength()
	{
		// Returns the string resource id of the dog dialog title.
		return R.string.dog_dialog_title;
	}

	@Override
	public void onEventMainThread(final TrackerKey trackerKey)
	{
		// Looks up the selected user locally, cancels any earlier owner request and posts
		// LoadingStartEvent before starting the new one. Both dog and the user returned by
		// AnimalRepository.getUser must be non-null, or the reads below throw.
		final EHUser user = AnimalRepository.getUser(trackerKey.userId);
		final DogOwnerAssignCallback ownerCallback = this.ownerCallback;
		if (ownerCallback != null)
		{
			ownerCallback.cancel2();
		}
		final LoadingStartEvent loadingStartEvent = new LoadingStartEvent();
		this.eventBus.post(loadingStartEvent);
		final DogOwnerAssignCallback ownerCallback2 = new DogOwnerAssignCallback(this, user);
		this.ownerCallback = ownerCallback2;
		this.refresh();
		final Long dogId = this.dog.getId();
		final Long userId = user.getId();
		final String fullName = user.getFullName();
		final DogOwnerAssignCallback ownerCallback3 = this.ownerCallback;
		final HuntingApiClient apiClient = (HuntingApiClient)this.apiClient;
		final ConsumerCallbackRequest request = new ConsumerCallbackRequest(apiClient, ownerCallback3, new DogOwnerUpdater(dogId, userId, fullName), null);
		request.setActive(false);
		final ApiRangeCallable apiRangeCallable = new ApiRangeCallable(apiClient, dogId, userId);
		// The same callback instance goes to both the request and the executor. Its onSuccess
		// updates the dog and the rows; its onError hides progress and shows an error dialog.
		RequestExecutor.executeCall(apiRangeCallable, request, ownerCallback3);
	}

	@Override
	public final void onPresenterAttach()
	{
		// register is paired with unregister in clearView.
		this.register();
		this.showDogDetails();
	}

	@Override
	public final void onPause()
	{
		this.detachLifecycle();
	}

	@Override
	public final void detach()
	{
		super.detach();
		final DogDeleteCallback deleteCallback = this.deleteCallback;
		if (deleteCallback != null)
		{
			deleteCallback.cancel2();
		}
		final DogOwnerAssignCallback ownerCallback = this.ownerCallback;
		if (ownerCallback != null)
		{
			ownerCallback.cancel2();
		}
	}

	@Override
	public final void clearView()
	{
		this.hideViewProgress();
		this.unregister();
		// Progress is hidden and the subscription removed while the view is still set; only then
		// is the view dropped.
		this.view = null;
	}

	@Override
	public final void onResume()
	{
		this.attachLifecycle();
	}

	@Override
	public final void onFieldClick(final int n)
	{
		// Only a click on the owner row, and only inside a DogDetailsFragment, posts a
		// RefreshEvent; every other click does nothing.
		if (n == this.ownerIndex && this.view instanceof DogDetailsFragment)
		{
			final RefreshEvent refreshEvent = new RefreshEvent();
			this.eventBus.post(refreshEvent);
		}
	}

	@Override
	public final void onEnabledChanged(final boolean b)
	{
		// Only a DogDetailsFragment view gets its buttons refreshed; any other view ignores the
		// change.
		if (this.hasView())
		{
			final ProgressListener dogDetailsView = this.view;
			if (dogDetailsView instanceof DogDetailsFragment)
			{
				((DogDetailsFragment)dogDetailsView).updateButtons();
			}
		}
	}

	public final void showDeleteDialog()
	{
		if (this.hasView())
		{
			// The view is cast to DogDetailsFragment, so this may only be called with that view
			// attached.
			final DogDetailsFragment dogDetailsFragment = (DogDetailsFragment)this.view;
			final FragmentManager fragmentManager = dogDetailsFragment.getFragmentManager();
			if (fragmentManager != null)
			{
				// The tag is the dialog class name plus :DeleteDog. If a dialog with that tag is
				// already in the fragment manager it is reused and shown again rather than created
				// anew.
				final String tag = "com.application.hunting.dialogs.SimpleDialog".concat(":DeleteDog");
				SimpleDialog dialog = (SimpleDialog)fragmentManager.findFragmentByTag(tag);
				if (dialog == null)
				{
					dialog = SimpleDialog.createWithDefaultMargin(dogDetailsFragment.getString(R.string.alert_delete_dog_title), dogDetailsFragment.getString(R.string.alert_delete_dog_message), null);
					// The dialog cannot be dismissed by cancelling, and the details fragment is
					// set as its target with request code 0.
					dialog.setCancelable(false);
					dialog.setTargetFragment(dogDetailsFragment, 0);
				}
				dialog.show(fragmentManager, tag);
			}
		}
	}
}
