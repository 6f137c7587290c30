/*
 * Presenter base for a grid of feed images. It loads pages for one user, keeps the FeedImage list,
 * and pushes it to a FeedImagesFragment through runnables posted on the fragment's handler.
 * loadPage fetches the first page with cursor -1, FeedScrollListener requests later pages with the
 * last image id, and bus events remove deleted images. The concrete subclass must be a
 * ProfileFeedState, since loadPage casts this to read userId and apiClient.
 */
package com.application.hunting.feed;

import android.view.View;

import androidx.activity.f0_2;

import com.application.hunting.network.model.feed.FeedImage;
import com.application.hunting.network.retrofit2.HuntingApiClient;

import feedevents.FeedEntryDeletedEvent;
import events.FeedImageDeletedEvent;
import feedevents.FeedPageEvent;

import app.feed2.FeedImageListener;
import app.feed2.FeedPostRunner;

import images.FeedImagesResult;
import images.ImagesLoadCallback;
import images.ImagesPageCallback;

import java.util.ArrayList;

import presenter.LifecyclePresenter;

import app.feed3.ProfileFeedState;

public abstract class FeedImagesBase extends LifecyclePresenter implements FeedImageListener  {

	public final ArrayList<FeedImage> entries = new ArrayList<FeedImage>();
	/**
	 * Copied into each result's loaded flag; FeedScrollListener checks it before requesting
	 * another page, and onEnabledChanged sets it to true.
	 */
	public boolean hasMore = false;

	public ImagesLoadCallback postsTask;
	public ImagesPageCallback imagesTask;

	@Override
	public void onStart() {
		unregister();
		detachLifecycle();
	}

	@Override
	public void onStop() {
		register();
		attachLifecycle();
	}

	@Override
	public void onPresenterAttach() {
		loadPage(true);
	}

	@Override
	public void detach() {
		super.detach();
		if (postsTask != null) {
			postsTask.cancel2();
		}
		if (imagesTask != null) {
			imagesTask.cancel2();
		}
	}

	/**
	 * With full true, the result goes to FeedImagesUpdateRunnable, which also resizes the grid;
	 * otherwise it goes to a FeedPostRunner. result.images is the live entries list itself, so the
	 * runnable sees any change made before it runs.
	 */
	public void updateImages(boolean full) {
		if (hasView()) {
			FeedImagesResult result = new FeedImagesResult();
			result.images = entries;
			result.loaded = hasMore;
			hideViewProgress();
			if (full) {
				FeedImagesFragment fragment = (FeedImagesFragment) view;
				fragment.handler.post(new FeedImagesUpdateRunnable(fragment, result));
				return;
			}
			FeedImagesFragment fragment = (FeedImagesFragment) view;
			fragment.handler.post(new FeedPostRunner(0, fragment, result));
		}
	}

	/**
	 * Cancels the previous load callback, shows the full progress indicator and requests images
	 * from cursor -1.
	 */
	public void loadPage(boolean first) {
		if (postsTask != null) {
			postsTask.cancel2();
		}
		postsTask = new ImagesLoadCallback(this, first);
		showLoading(false);
		ImagesLoadCallback task = postsTask;
		ProfileFeedState state = (ProfileFeedState) this;
		long userId = state.userId;
		((HuntingApiClient) state.apiClient).getFeedImages(userId, -1L, task);
	}

	@Override
	public void onEventMainThread(FeedEntryDeletedEvent result) {
		Long entryId = result.a;
		removeEntry(entryId);
		updateImages(false);
	}

	@Override
	public void onEventMainThread(FeedImageDeletedEvent result) {
		Long entryId = result.a;
		removeEntry(entryId);
		updateImages(false);
	}

	/**
	 * Removes only the first image with an equal id and breaks at once, because further for-each
	 * iteration after remove would throw ConcurrentModificationException. Callers refresh the view
	 * themselves.
	 */
	public void removeEntry(Long entryId) {
		for (FeedImage entry : entries) {
			if (entry.getId().equals(entryId)) {
				entries.remove(entry);
				break;
			}
		}
	}

	public void showLoading(boolean more) {
		if (hasView()) {
			FeedImagesFragment fragment = (FeedImagesFragment) view;
			if (more) {
				View loadingMoreView = fragment.loadingMoreView;
				if (loadingMoreView != null) {
					loadingMoreView.setVisibility(View.VISIBLE);
					return;
				}
				fragment.showProgress();
				return;
			}
			fragment.showProgress();
		}
	}

	@Override
	public void onEnabledChanged(boolean visible) {
		if (hasView()) {
			hasMore = true;
			FeedImagesFragment fragment = (FeedImagesFragment) view;
			FeedImagesResult result = new FeedImagesResult();
			// images is the same list object as entries, so the f0_2.h check below tests the
			// presenter's own list.
			ArrayList images = result.images = entries;
			result.loaded = true;
			fragment.handler.post(new FeedImagesRefreshRunnable(fragment, result));
			if (isPremiumUser() && f0_2.h(images)) {
				loadPage(false);
			}
		}
	}

	@Override
	public void onEventMainThread(FeedPageEvent result) {
		loadPage(false);
	}
}
