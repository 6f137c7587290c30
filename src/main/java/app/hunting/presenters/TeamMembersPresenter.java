/*
 * Loads team members and dogs for a TeamMembersFragment and shows them once both have arrived.
 * loadMembers cancels earlier loads, clears both loaded flags and starts both requests. Each
 * callback sets its own flag and calls showMembersIfReady, which draws only when both flags are
 * set and a view is attached. Non-premium users skip the network: members come from the local
 * repository and dogs from an empty list. Dog update events patch the dog list, and
 * ObserverRegistry events reload it.
 */
package app.hunting.presenters;

import presenter.LifecyclePresenter;
import presenter.ProgressListener;

import app.hunting.dbupdate.AnimalRepository;
import dogevents.DogUpdatedEvent;
import app.map.keys.ObserverRegistry;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHUser;
import com.application.hunting.network.model.CurrentSession;
import com.application.hunting.network.retrofit2.ApiIntCallable;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.team.members.TeamMembersFragment;

import java.util.ArrayList;
import java.util.List;

public final class TeamMembersPresenter extends LifecyclePresenter<ProgressListener> implements TeamMembersEvents
{
	/**
	 * Filled by TeamUsersCallback from one user list: users with the guest role go to guests,
	 * every other user to members.
	 */
	public ArrayList<EHUser> members;
	public ArrayList<EHUser> guests;
	public List<EHDog> dogs;
	public TeamUsersCallback membersCallback;
	public DogsLoadCallback dogsCallback;
	/**
	 * Each flag is set false when its load starts and true by its callback; showMembersIfReady
	 * needs both.
	 */
	public boolean membersLoaded;
	public boolean dogsLoaded;
	public CurrentSession teamModel;

	@Override
	public void onEventMainThread(final ObserverRegistry observerRegistry)
	{
		// Reloads only the dogs. membersLoaded stays true, so the screen redraws as soon as the
		// dogs callback succeeds.
		this.loadDogs();
	}

	@Override
	public void onEventMainThread(final DogUpdatedEvent dogUpdatedEvent)
	{
		// Copies the new owner into the dog with the same id, stopping at the first match. The
		// event is ignored while dogs is not yet loaded.
		final EHDog e = dogUpdatedEvent.dog;
		if (e != null && dogs != null)
		{
			for (final EHDog e2 : dogs)
			{
				if (e2.getId().equals(e.getId()))
				{
					e2.setOwnerId(e.getOwnerId());
					e2.setOwnerName(e.getDogOwnerName());
					break;
				}
			}
			// Redraws only if both lists are already loaded.
			this.showMembersIfReady();
		}
	}

	public final void cancelPendingLoads()
	{
		final TeamUsersCallback membersCallback = this.membersCallback;
		if (membersCallback != null)
		{
			membersCallback.cancel2();
		}
		final DogsLoadCallback dogsCallback = this.dogsCallback;
		if (dogsCallback != null)
		{
			dogsCallback.cancel2();
		}
	}

	@Override
	public final void detach()
	{
		super.detach();
		this.cancelPendingLoads();
	}

	@Override
	public final void clearView()
	{
		this.hideViewProgress();
		this.unregister();
		this.view = null;
	}

	public final void loadDogs()
	{
		dogsLoaded = false;
		// loadDogs does not cancel the previous dogs callback itself; loadMembers does that first
		// through cancelPendingLoads.
		dogsCallback = new DogsLoadCallback(this, 0);
		if (!isPremiumUser())
		{
			// Non-premium users get an empty dog list delivered synchronously, so dogsLoaded is
			// true before this returns.
			dogsCallback.onSuccess(new ArrayList<EHDog>());
			return;
		}
		final HuntingApiClient huntingApiClient = EasyhuntApp.apiClient;
		final int teamId = AppPreferences.getTeamId();
		final DogsLoadCallback dogsLoadCallback = this.dogsCallback;
		final ConsumerCallbackRequest request = new ConsumerCallbackRequest(huntingApiClient, dogsLoadCallback, null, null);
		// Dogs are requested for the team id stored in preferences.
		final ApiIntCallable apiIntCallable = new ApiIntCallable(huntingApiClient, teamId);
		RequestExecutor.executeCall(apiIntCallable, request, dogsLoadCallback);
	}

	public final void loadMembers()
	{
		// Pending callbacks are cancelled and both flags cleared before the new requests start, so
		// showMembersIfReady waits for this round's results.
		this.cancelPendingLoads();
		membersLoaded = false;
		dogsLoaded = false;
		this.refresh();
		membersLoaded = false;
		membersCallback = new TeamUsersCallback(this, 0);
		if (!isPremiumUser())
		{
			// Non-premium members come synchronously from AnimalRepository; drawing still waits
			// for loadDogs below.
			membersCallback.onSuccess(AnimalRepository.getUsers());
		}
		else
		{
			EasyhuntApp.apiClient.fetchTeamMembers(membersCallback);
		}
		// Dogs load last. For a non-premium user both flags are true once this call returns, so
		// the screen is drawn at once if a view is attached.
		loadDogs();
	}

	public final void showMembersIfReady()
	{
		// Example: members loaded but dogs pending leaves the screen unchanged until the dogs
		// callback sets dogsLoaded.
		if (membersLoaded && dogsLoaded && hasView())
		{
			this.hideViewProgress();
			final TeamMembersFragment teamMembersFragment = (TeamMembersFragment)this.view;
			final ArrayList<EHUser> members = this.members;
			final ArrayList<EHUser> guests = this.guests;
			final List<EHDog> dogs = this.dogs;
			if (teamMembersFragment.getUserVisibleHint())
			{
				teamMembersFragment.showProgress(false);
			}
			teamMembersFragment.initSection(teamMembersFragment.membersHeader, teamMembersFragment.membersRecyclerView, members);
			teamMembersFragment.initSection(teamMembersFragment.guestsHeader, teamMembersFragment.guestsRecyclerView, guests);
			teamMembersFragment.initSection(teamMembersFragment.dogsHeader, teamMembersFragment.dogsRecyclerView, dogs);
			teamMembersFragment.updateInviteButton();
			teamMembersFragment.updateNetworkWarning();
		}
	}

	@Override
	public final void onPresenterAttach()
	{
		this.register();
		// register runs before loadMembers, and clearView later calls unregister.
		this.loadMembers();
	}

	@Override
	public final void onPause()
	{
		this.detachLifecycle();
	}

	@Override
	public final void onResume()
	{
		this.attachLifecycle();
	}

	@Override
	public final void onEnabledChanged(final boolean b)
	{
		if (this.hasView())
		{
			final TeamMembersFragment teamMembersFragment = (TeamMembersFragment)this.view;
			// Member and guest sections are redrawn from the current lists; premium users then
			// reload everything, which clears both flags until the new results arrive.
			TeamMembersFragment.updateSection(teamMembersFragment.membersHeader, teamMembersFragment.membersRecyclerView, this.members);
			TeamMembersFragment.updateSection(teamMembersFragment.guestsHeader, teamMembersFragment.guestsRecyclerView, this.guests);
			teamMembersFragment.updateInviteButton();
			teamMembersFragment.updateNetworkWarning();
			if (this.isPremiumUser())
			{
				this.loadMembers();
			}
		}
	}
}
