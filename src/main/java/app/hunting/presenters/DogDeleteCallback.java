/*
 * Completes a dog delete request for a DogDetailsPresenter. On error it shows the presenter's
 * error dialog. On success it hides progress and posts an ObserverRegistry built from the deleted
 * dog's id, and TeamMembersPresenter answers that event by reloading its dogs.
 */
package app.hunting.presenters;

import app.map.keys.ObserverRegistry;
import apicallback.BaseApiCallback;

import com.application.hunting.network.error.EHAPIError;

public final class DogDeleteCallback extends BaseApiCallback
{
	public final DogDetailsPresenter presenter;

	public DogDeleteCallback(final DogDetailsPresenter presenter)
	{
		super(null);
		this.presenter = presenter;
	}

	@Override
	public final void onError(final EHAPIError apiError)
	{
		this.presenter.showErrorDialog(apiError, true);
	}

	@Override
	public final void onSuccess(final Object result)
	{
		final DogDetailsPresenter presenter = this.presenter;
		presenter.hideViewProgress();
		final de.greenrobot.event.EventBus eventBus = presenter.eventBus;
		// The id is read from presenter.dog, so dog must still be set when the response arrives.
		final ObserverRegistry observerRegistry = new ObserverRegistry(presenter.dog.getId());
		eventBus.post(observerRegistry);
		// In the map the deleted own dog's details and the list it was opened from are left
		if (presenter.activity instanceof map.MapEventListener)
		{
			eventBus.post(new dogevents.OwnDogDeletedEvent());
		}
	}
}
