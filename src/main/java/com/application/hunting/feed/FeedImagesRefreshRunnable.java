/*
 * Runnable posted by FeedImagesBase.onEnabledChanged that applies a finished image load. It
 * enables swipe-to-refresh only for a logged-in user, stops a running refresh, passes the result
 * to applyResult and then redraws the adapter.
 */
package com.application.hunting.feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import images.FeedImagesResult;

public final class FeedImagesRefreshRunnable implements Runnable {
	public final FeedImagesFragment fragment;
	public final FeedImagesResult result;

	public FeedImagesRefreshRunnable(FeedImagesFragment fragment, FeedImagesResult result) {
		this.fragment = fragment;
		this.result = result;
	}

	@Override
	public final void run() {
		FeedImagesFragment fragment = this.fragment;
		UltimateRecyclerView imagesRecyclerView = fragment.imagesRecyclerView;
		if (imagesRecyclerView != null) {
			boolean canRefresh = fragment.isLoggedIn();
			SwipeRefreshLayout layout = imagesRecyclerView.T;
			if (layout != null) {
				layout.setEnabled(canRefresh);
			}
		}
		// Unlike FeedImagesUpdateRunnable, this calls stopRefreshing only while a refresh is
		// running.
		if (fragment.isRefreshing()) {
			fragment.stopRefreshing();
		}
		fragment.applyResult(result);
		fragment.imagesAdapter.notifyDataSetChanged();
	}
}
