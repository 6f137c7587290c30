/*
 * Click listener that smooth-scrolls the feed fragment's list back to its first position.
 */
package com.application.hunting.feed;

import android.view.View;

import app.ui.callbacks.FabScrollHandler;

public final class FeedScrollToTopListener implements View.OnClickListener {
	public final FeedFragment fragment;

	public FeedScrollToTopListener(FeedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		FeedFragment fragment = this.fragment;
		fragment.recyclerView.m.smoothScrollToPosition(0);
		FabScrollHandler fabScrollHandler = fragment.scrollToTopHelper;
	}
}
