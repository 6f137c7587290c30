/*
 * Presenter base for a feed screen. It keeps the loaded FeedEntry list, pushes snapshots of it to
 * the attached FeedFragment, and reacts to event-bus messages that add, change or remove posts.
 * Subclasses supply the network calls through fetchFeed and fetchPage; loadFeed hands fetchFeed a
 * fresh FeedLoadCallback. The entries list, the refreshed flag and the three callback fields are
 * shared state: a new load cancels the previous load callback, and detach cancels every callback
 * still held. Every view update first checks hasView and then casts view to FeedFragment, so the
 * attached view must be a FeedFragment.
 */
package com.application.hunting.feed;

import android.view.View;

import androidx.activity.f0_2;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.network.model.feed.FeedEntry;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.LongCall;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import errorevents.ApiErrorEvent;
import errorevents.ExceptionEvent;

import feedevents.FeedEntryDeletedEvent;
import feedevents.FeedPageEvent;
import feedevents.FeedUserEvent;

import app.feed2.CalendarEventCallback;
import app.feed2.EntryList;
import app.feed2.FeedActionCallback;
import app.feed2.FeedEventListener;
import app.feed2.FeedLoadCallback;
import app.feed2.FeedRefreshCallback;
import app.feed2.ScrollToEntryRunnable;

import java.util.ArrayList;

import events.EventChangedMessage;
import events.EventDeletedMessage;

import app.push.messaging.FeedEvent;

import presenter.LifecyclePresenter;

public abstract class FeedBase extends LifecyclePresenter implements FeedEventListener {
	/**
	 * Live list of posts in display order; each snapshot is built from it, and removals and
	 * replacements edit it in place.
	 */
	public final ArrayList<FeedEntry> entries = new ArrayList<>();
	public FeedStream stream = FeedStream.POSTS;
	public FeedLoadCallback feedLoader;
	public FeedRefreshCallback pageLoader;
	public CalendarEventCallback imageLoader;
	/**
	 * Copied into each snapshot's loaded flag; onEnabledChanged sets it to true, which sends
	 * FeedEndRunnable down its early branch.
	 */
	public boolean refreshed = false;

	@Override
	public void onStart() {
		unregister();
	}

	@Override
	public void onStop() {
		register();
	}

	@Override
	public void onRefreshRequested() {
	}

	@Override
	public void onPresenterAttach() {
		loadFeed(true);
	}

	@Override
	public void detach() {
		// The base detach runs first, and then each of the three callbacks still held is
		// cancelled.
		super.detach();
		if (feedLoader != null) {
			feedLoader.cancel2();
		}
		if (pageLoader != null) {
			pageLoader.cancel2();
		}
		if (imageLoader != null) {
			imageLoader.cancel2();
		}
	}

	public abstract void fetchPage(long pageId, FeedRefreshCallback feedRefreshCallback);
	public abstract void fetchFeed(FeedLoadCallback feedLoadCallback);

	public long getStreamId() {
		return -2L;
	}

	public void onNoFeed() {

	}

	@Override
	public void onEventMainThread(FeedEntryDeletedEvent message) {
		Long id = message.a;
		removeEntry(id);
	}

	@Override
	public void onEventMainThread(FeedUserEvent message) {
		FeedEntry entry = message.a;
		boolean toggle = message.b;
		updateEntry(entry, toggle);
	}

	@Override
	public void onEventMainThread(EventDeletedMessage message) {

		// Deleted calendar events carry the id of their feed post in feedEntryId.
		removeEntry(message.feedEntryId);
	}

	/**
	 * Removes only the first entry with a matching id. The break right after remove is required,
	 * because continuing the for-each over the modified ArrayList would throw
	 * ConcurrentModificationException. The view still gets a partial update when no id matched.
	 */
	public void removeEntry(long id) {
		for (FeedEntry entry : entries) {
			if (entry.id == id) {
				entries.remove(entry);
				break;
			}
		}
		postFeedResult(false);
	}

	/**
	 * Replaces the stored entry that has the same id, after copying the old entry's
	 * shownCommentsCount and showAllComments onto message so the comment expansion state survives
	 * the swap. A null message is ignored, and an id not in the list changes nothing but still
	 * reaches the view step. With scroll true the whole snapshot is pushed to the fragment; with
	 * false, a ScrollToEntryRunnable for the entry id is posted to the fragment's handler instead.
	 */
	public void updateEntry(FeedEntry message1, boolean scroll) {
		FeedEntry message = message1;

		if (message == null) {
			return;
		}
		for (FeedEntry entry : entries) {
			if (entry.id == message.id) {
				message.shownCommentsCount = entry.shownCommentsCount;
				message.showAllComments = entry.showAllComments;
				break;
			}
		}
		for (FeedEntry entry : entries) {
			if (entry.id == message.id) {
				entries.set(entries.indexOf(entry), message);
				break;
			}
		}
		if (hasView()) {
			if (scroll) {
				EntryList result = buildSnapshot();
				((FeedFragment) view).onFeedItemChanged(result);
			} else {
				long id = message.id;
				FeedFragment fragment = (FeedFragment) view;
				fragment.handler.post(new ScrollToEntryRunnable(fragment, id));
			}
		}
	}

	@Override
	public void onEventMainThread(EventChangedMessage message) {
		// Refetches the changed event only for a user with a non-zero team id who lacks the guest
		// role, and a null eventId is skipped. The response goes to a FeedActionCallback built
		// with this presenter.
		if (AppPreferences.getTeamId() != 0 && !AppPreferences.hasGuestRole()) {
			Long entityId = message.eventId;
			if (entityId != null) {
				FeedActionCallback callback = new FeedActionCallback(this, 0);
				HuntingApiClient dispatcher = (HuntingApiClient) this.apiClient;
				RequestExecutor.execute(new LongCall(dispatcher, entityId), dispatcher.buildCallbackRequest(callback, true), callback);
			}
		}
	}

	@Override
	public void onEventMainThread(FeedPageEvent result) {
		loadFeed(false);
	}

	@Override
	public void onEventMainThread(FeedEvent result) {
	}

	@Override
	public void onEventMainThread(ApiErrorEvent message) {
		hideViewProgress();
	}

	@Override
	public void onEventMainThread(ExceptionEvent message) {
		hideViewProgress();
	}

	/**
	 * Wraps the current entries in an EntryList and stamps it with refreshed, which
	 * FeedEndRunnable reads as result.loaded.
	 */
	public EntryList buildSnapshot() {
		EntryList result1 = new EntryList(entries);
		result1.loaded = refreshed;
		return result1;
	}

	/**
	 * Shows a yes/no dialog for deleting a comment, and reuses a dialog already registered under
	 * the same tag so repeated taps don't stack dialogs. The entry and comment ids travel in the
	 * dialog arguments as ARG_1 and ARG_2, and the fragment is set as the dialog's target with
	 * request code 7012.
	 */
	public void confirmDeleteComment(long entryId, long commentId) {
		if (hasView()) {
			FeedFragment feedFragment = (FeedFragment) view;
			FragmentManager manager = feedFragment.getParentFragmentManager();
			String tag = SimpleDialog.TAG;
			String dialogTag = "com.application.hunting.dialogs.SimpleDialog".concat(":DeleteFeedComment");

			SimpleDialog dlg = (SimpleDialog) manager.findFragmentByTag(dialogTag);
			if (dlg == null) {
				dlg = SimpleDialog.createYesNo(
						feedFragment.getString(R.string.feed_delete_comment_alert_title),
						feedFragment.getString(R.string.feed_delete_comment_alert_message), -1, null);
				dlg.getArgs().putSerializable("ARG_1", entryId);
				dlg.getArgs().putSerializable("ARG_2", commentId);
				dlg.disablePositiveOffline();
				dlg.setTargetFragment(feedFragment, 7012);
			}
			dlg.show(manager, dialogTag);
		}
	}

	@Override
	public void onPause() {
		detachLifecycle();
	}

	@Override
	public void onResume() {
		attachLifecycle();
	}

	/**
	 * Records the stream and sets exactly one of the three loading flags on the fragment. With no
	 * view attached, the call is dropped and stream keeps its old value.
	 */
	public void setStream(FeedStream stream1) {
		if (hasView()) {
			stream = stream1;
			FeedFragment feedFragment = (FeedFragment) view;
			feedFragment.feedStream = stream1;
			switch (stream1) {
				case IMAGES:
					feedFragment.setLoadingState(true, false, false);
					break;
				case POSTS:
					feedFragment.setLoadingState(false, true, false);
					break;
				case EASY_TALK:
					feedFragment.setLoadingState(false, false, true);
					break;
			}
		}
	}

	/**
	 * With more true, only the footer loadingMoreView is shown, and nothing appears if the
	 * fragment has none; with more false, the full progress indicator is shown.
	 */
	public void showLoadingMore(boolean more) {
		if (hasView()) {
			FeedFragment feedFragment = (FeedFragment) view;
			if (more) {
				View loadingMoreView = feedFragment.loadingMoreView;
				if (loadingMoreView != null) {
					loadingMoreView.setVisibility(View.VISIBLE);
					return;
				}
			} else {
				feedFragment.showProgress();
			}
		}
	}

	/**
	 * Starts a fresh load. The previous FeedLoadCallback is cancelled so only the newest one stays
	 * referenced, and progress is shown. fetchFeed runs only when isPremiumUser is true; otherwise
	 * an empty list goes straight to onSuccess, so the same completion path handles it.
	 */
	public void loadFeed(boolean forceLoad) {
		if (feedLoader != null) {
			feedLoader.cancel2();
		}
		feedLoader = new FeedLoadCallback(this, forceLoad);
		showLoadingMore(false);
		if (isPremiumUser()) {
			fetchFeed(feedLoader);
		} else {
			feedLoader.onSuccess(new ArrayList());
		}
	}

	/**
	 * Both branches end in onFeedItemChanged with the same snapshot; a full update only adds the
	 * toolbar step first.
	 */
	public void postFeedResult(boolean full) {
		if (hasView()) {
			EntryList result = buildSnapshot();
			hideViewProgress();
			if (full) {
				FeedFragment feedFragment = (FeedFragment) view;
				// The toolbar arrow and title are refreshed only on a full update while the page is visible.
				if (feedFragment.getUserVisibleHint()) {
					feedFragment.showProgress(feedFragment.isScopedFeed());
					feedFragment.showMessage(feedFragment.getTitle());
				}
				feedFragment.onFeedItemChanged(result);
				return;
			}
			((FeedFragment) view).onFeedItemChanged(result);
		}
	}

	@Override
	public void onEnabledChanged(boolean visibleToUser) {
		if (hasView()) {
			refreshed = true;
			EntryList result = buildSnapshot();
			FeedFragment fragment = (FeedFragment) view;
			UltimateRecyclerView recyclerView = fragment.recyclerView;
			if (recyclerView != null) {
				boolean canRefresh = fragment.isLoggedIn();
				SwipeRefreshLayout layout = recyclerView.T;
				if (layout != null) {
					layout.setEnabled(canRefresh);
				}
			}
			if (fragment.isRefreshing()) {
				fragment.stopRefreshing();
			}
			fragment.handler.post(new FeedEndRunnable(fragment, result));
			fragment.feedAdapter.notifyDataSetChanged();
			if (isPremiumUser() && f0_2.h(entries)) {
				loadFeed(false);
			}
		}
	}
}
