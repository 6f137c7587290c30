/*
 * Completes an owner-assign request that DogDetailsPresenter starts for a chosen user. On success
 * it writes the user's id and full name into the presenter's dog, rebuilds the rows, refreshes the
 * fragment buttons and posts a DogUpdatedEvent. On error it hides progress and shows the error
 * dialog.
 */
package app.hunting.presenters;

import dogevents.DogUpdatedEvent;
import apicallback.BaseApiCallback;

import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHUser;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.team.members.DogDetailsFragment;

public final class DogOwnerAssignCallback extends BaseApiCallback
{
	public final DogDetailsPresenter presenter;
	public final EHUser user;

	public DogOwnerAssignCallback(final DogDetailsPresenter presenter, final EHUser user)
	{
		super(null);
		this.presenter = presenter;
		this.user = user;
	}

	@Override
	public final void onError(final EHAPIError apiError)
	{
		final DogDetailsPresenter presenter = this.presenter;
		presenter.hideViewProgress();
		presenter.showErrorDialog(apiError, true);
	}

	@Override
	public final void onSuccess(final Object result)
	{
		final DogDetailsPresenter presenter = this.presenter;
		final EHDog dog = presenter.dog;
		dog.setOwnerId(this.user.getId());
		dog.setOwnerName(this.user.getFullName());
		presenter.showDogDetails();
		if (presenter.hasView())
		{
			((DogDetailsFragment)presenter.view).updateButtons();
		}
		final de.greenrobot.event.EventBus eventBus = presenter.eventBus;
		final DogUpdatedEvent dogUpdatedEvent = new DogUpdatedEvent();
		dogUpdatedEvent.dog = dog;
		// TeamMembersPresenter handles this event by copying the new owner into the dog in its
		// list that has the same id.
		eventBus.post(dogUpdatedEvent);
		presenter.hideViewProgress();
	}
}
