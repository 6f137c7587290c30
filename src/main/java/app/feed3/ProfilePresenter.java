/*
 * Presenter for a user's profile feed. reloadFeed first obtains the feed user, from the API or
 * from the local repository, through a ProfileUserCallback kept in pendingLoad; that callback then
 * loads the feed or posts the result. The refresh and reload callbacks call reloadFeed again with
 * other flags. The user field is shared state: null, or an id equal to the stored feed profile id,
 * means the own profile, and it also sets the stream id that message fetches use. Bus events
 * replace the user and post snapshots of entries plus user to the fragment's handler.
 */
package app.feed3;

import androidx.activity.f0_2;

import app.feed2.EntryList;
import app.feed2.FeedFragmentContract;
import app.feed2.FeedLoadCallback;
import app.feed2.FeedRefreshCallback;
import app.feed2.ProfileUpdateRunnable;

import app.hunting.dbupdate.AnimalRepository;

import app.push.messaging.FeedEvent;

import com.application.hunting.AppPreferences;
import com.application.hunting.dao.EHFeedUser;
import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.feed.FeedBase;
import com.application.hunting.feed.FeedFragment;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.utils.LanguageUtils;

import feedevents.FeedUserUpdatedEvent;
import feedevents.UserChangedEvent;

import languageevents.LanguageChangedEvent;

import supportevents.SupportDismissedEvent;

public final class ProfilePresenter extends FeedBase implements FeedEventSubscriber {
	/**
	 * Latest user request; reloadFeed replaces it, and both reloadFeed and detach call cancel2 on
	 * it.
	 */
	public ProfileUserCallback pendingLoad;
	public boolean loading = false;
	public String searchQuery = "";

	/**
	 * Null stands for the own profile; see isOwnProfile and getStreamId.
	 */
	public EHFeedUser user;

	public ProfilePresenter(EHFeedUser user) {
		this.user = user;
	}

	@Override
	public final void fetchFeed(FeedLoadCallback callback) {
		final long streamId = getStreamId();
		final HuntingApiClient huntingClient = (HuntingApiClient) apiClient;
		// Same call as fetchPage, but with -1 in place of an image id.
		huntingClient.fetchMessages(streamId, -1L, callback);
	}

	@Override
	public final void fetchPage(long imageId, FeedRefreshCallback refreshCallback) {
		final long streamId = getStreamId();
		final HuntingApiClient huntingClient = (HuntingApiClient) apiClient;
		huntingClient.fetchMessages(streamId, imageId, refreshCallback);
	}

	@Override
	public final EntryList buildSnapshot() {
		final EntryList base = super.buildSnapshot();
		// Copies the base snapshot's entries and loaded flag into a FeedUserState, so the view
		// also receives the current user; notifyFeedUpdated casts to this subtype.
		FeedUserState result = new FeedUserState(base.entries);
		result.loaded = base.loaded;
		result.user = user;
		return result;
	}

	@Override
	public final long getStreamId() {
		// When user is null, -2 is passed to fetchMessages as the stream id.
		return user != null ? user.getId() : -2L;
	}

	public final void reloadFeed(boolean fromManualRefresh, boolean forceReload) {
		// Calling cancel2 on the previous callback before replacing it keeps pendingLoad pointing
		// only at the newest request.
		if (pendingLoad != null) {
			pendingLoad.cancel2();
		}
		pendingLoad = new ProfileUserCallback(this, fromManualRefresh, forceReload);

		showLoadingMore(false);

		// Own profile: premium users get a fresh user from the API, while others reuse the
		// repository's current user and run the callback at once, inside this call.
		if (isOwnProfile()) {
			if (isPremiumUser()) {
				final HuntingApiClient huntingClient = (HuntingApiClient) apiClient;
				huntingClient.fetchCurrentUser(pendingLoad);
			}
			else {
				EHFeedUser currentUser = AnimalRepository.getCurrentUser();
				pendingLoad.onSuccess(currentUser);
			}
		}
		else {
			// isOwnProfile is true whenever user is null, so user is non-null here.
			long userId = user.getId();
			HuntingApiClient huntingClient = (HuntingApiClient) apiClient;
			huntingClient.fetchPrivateFeed(userId, pendingLoad);
		}
	}

	public final boolean isOwnProfile() {
		// Example: a user with id 42 and a stored feed profile id of 42 count as own; id 42
		// against 7 does not.
		return user == null || user.getId().longValue() == AppPreferences.getFeedProfileId();
	}

	public final void notifyFeedUpdated() {
		if (view instanceof FeedFragmentHost) {
			final FeedFragmentContract contract = (FeedFragmentContract) this.view;
			// The cast holds because buildSnapshot here always returns a FeedUserState; the
			// fragment's handler then runs the update after this call returns.
			final FeedUserState result = (FeedUserState) buildSnapshot();
			final FeedFragment fragment = (FeedFragment) contract;
			final ProfileUpdateRunnable runnable = new ProfileUpdateRunnable(fragment, result);
			fragment.handler.post(runnable);
		}
	}

	@Override
	public final void onStop() {
		// Joins the bus first (FeedBase's start half), then posts a snapshot to the view, but only
		// for the own profile.
		register();
		if (isOwnProfile()) {
			notifyFeedUpdated();
		}
	}

	@Override
	public final boolean hasView() {
		return view instanceof FeedFragmentHost;
	}

	@Override
	public final void onPresenterAttach() {
		// The flags (true, true) make ProfileUserCallback call loadFeed(true) once the user is
		// known.
		reloadFeed(true, true);
	}

	@Override
	public final void detach() {
		super.detach();

		// Calls cancel2 on any outstanding user request after the base detach; the field itself is
		// not cleared.
		if (pendingLoad != null) {
			pendingLoad.cancel2();
		}
	}

	@Override
	public final void onEnabledChanged(boolean userVisible) {
		if (view instanceof FeedFragmentHost) {
			// A reload here also fetches the user again before the feed, as on attach.
			if (isPremiumUser() && f0_2.h(entries)) {
				reloadFeed(true, true);
			}
			else {
				super.onEnabledChanged(userVisible);
			}
		}
	}

	// EVENT LISTENERS
	@Override
	public void onEventMainThread(LanguageChangedEvent event) {
		// Dismisses a shown language dialog, stores the current language code on the navigation
		// manager and recreates the activity.
		if (view instanceof FeedFragmentHost) {
			FeedFragment fragment = (FeedFragment) view;
			SimpleFragmentDialog dialog = (SimpleFragmentDialog) fragment.getChildFragmentManager().findFragmentByTag(FeedFragment.LANGUAGE_TAG);
			if (dialog != null) {
				dialog.dismiss();
			}

			fragment.navigationManager.setLanguage(LanguageUtils.getLanguageCode());
			if (fragment.requireActivity() != null) {
				fragment.requireActivity().recreate();
			}
		}
	}

	@Override
	public void onEventMainThread(SupportDismissedEvent event) {
		if (view instanceof FeedFragmentHost) {
			FeedFragment fragment = (FeedFragment) view;
			SimpleFragmentDialog dialog = (SimpleFragmentDialog) fragment.getChildFragmentManager().findFragmentByTag(FeedFragment.SUPPORT_TAG);
			if (dialog != null) {
				dialog.dismiss();
			}
		}
	}

	@Override
	public void onEventMainThread(FeedUserUpdatedEvent event) {
		// Only the own profile follows this event: the event's user replaces the field and a new
		// snapshot is posted without a fetch.
		if (isOwnProfile()) {
			user = event.user;
			notifyFeedUpdated();
		}
	}

	@Override
	public void onEventMainThread(UserChangedEvent event) {
		// Matches only another user's profile with the same id, then reloads through
		// loadFeed(false); event.user must be non-null because its id is read.
		if (!isOwnProfile() && user != null && user.getId().equals(event.user.getId())) {
			user = event.user;
			loadFeed(false);
		}
	}

	@Override
	public void onEventMainThread(FeedEvent event) {
		// Any push feed event refreshes the own profile's snapshot; other profiles ignore it.
		if (isOwnProfile()) {
			notifyFeedUpdated();
		}
	}
}
