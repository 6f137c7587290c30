/*
 * Presenter for the own-dog list. onStop cancels any pending request, creates a new
 * OwnDogListCallback and sends the list request; the callback stores the result in dogs and calls
 * refreshList, which pushes it into the fragment's adapter. Dog events edit the same list in place
 * and refresh again. detach cancels the pending request, and clearView unregisters and drops the
 * view.
 */
package app.menu;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHDog;
import com.application.hunting.network.retrofit2.ApiVoidCallable;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;

import java.util.Iterator;
import java.util.List;

import apicallback.BaseApiCallback;
import app.map.keys.ObserverRegistry;
import dogevents.DogAddedEvent;
import dogevents.DogUpdatedEvent;
import presenter.LifecyclePresenter;

public final class OwnDogListPresenter extends LifecyclePresenter
					implements OwnDogEventListener
{
	public List dogs;
	public OwnDogListCallback callback;

	public final void refreshList()
	{
		// Without a view the list is only kept in dogs, and a later refreshList shows it.
		if (this.hasView())
		{
			hideViewProgress();
			OwnDogListFragment fragment = (OwnDogListFragment) this.view;
			List dogs = this.dogs;
			OwnDogAdapter adapter = fragment.adapter;
			if (adapter != null)
			{
				// The adapter shares the presenter's list, so edits made by events show up after
				// notifyDataSetChanged.
				adapter.dogs = dogs;
				adapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public final void onStart()
	{
	}

	@Override
	public final void onStop()
	{
		// The previous callback is cancelled before it is replaced, so only the newest request's
		// callback stays referenced.
		BaseApiCallback previousCallback = this.callback;
		if (previousCallback != null)
		{
			previousCallback.cancel2();
		}

		this.callback = new OwnDogListCallback(this);
		this.refresh();
		HuntingApiClient apiService = EasyhuntApp.apiClient;
		OwnDogListCallback callback = this.callback;
		apiService.getClass();
		// The result comes back through the callback's onSuccess or onError.
		RequestExecutor.executeCall(new ApiVoidCallable(apiService), apiService.buildCallbackRequest(callback, true), callback);
	}

	@Override
	public final void detach()
	{
		super.detach();
		BaseApiCallback callback = this.callback;
		if (callback != null)
		{
			callback.cancel2();
		}
	}

	@Override
	public final void clearView()
	{
		this.hideViewProgress();
		this.unregister();
		this.view = null;
	}

	@Override
	public void onEventMainThread(ObserverRegistry event)
	{
		// Does nothing until dogs are loaded, and requires every dog id to be non-null. Only the
		// first match is removed.
		if (this.dogs == null)
		{
			return;
		}
		// The event's userId field is compared against each dog's id.
		Long dogId = event.userId;

		EHDog dog;
		for (Iterator iterator = this.dogs.iterator(); iterator.hasNext();)
		{
			dog = (EHDog)iterator.next();
			if (dog.getId().equals(dogId))
			{
				// Breaking right after remove stops the iterator from running over a changed list,
				// which would throw ConcurrentModificationException.
				this.dogs.remove(dog);
				break;
			}
		}
		this.refreshList();
	}

	@Override
	public void onEventMainThread(DogAddedEvent event)
	{
		// Events that arrive before the first load are dropped, not queued.
		if (this.dogs == null)
		{
			return;
		}
		EHDog addedDog = event.dog;
		// The dog is appended with no duplicate check, so the same dog posted twice shows up
		// twice.
		this.dogs.add(addedDog);
		this.refreshList();
	}

	@Override
	public void onEventMainThread(DogUpdatedEvent event)
	{
		if (this.dogs == null)
		{
			return;
		}
		EHDog updatedDog = event.dog;

		EHDog dog;
		for (Iterator iterator = this.dogs.iterator(); iterator.hasNext();)
		{
			dog = (EHDog)iterator.next();
			if (dog.getId().equals(updatedDog.getId()))
			{
				this.dogs.remove(dog);
				// The old entry is removed and the update appended, so an updated dog moves to the
				// end. An update for a dog not in the list changes nothing, but the list still
				// refreshes.
				this.dogs.add(updatedDog);
				// The list was just changed, so continuing the iterator would throw
				// ConcurrentModificationException.
				break;
			}
		}
		this.refreshList();
	}
}
