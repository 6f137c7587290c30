package com.application.hunting.feed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import app.feed2.EntryList;
import app.feed2.FeedAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Posted to apply a full feed load result to the fragment's adapter.
 */
public final class FeedRefreshRunnable implements Runnable {
	public final FeedFragment fragment;
	public final EntryList result;

	public FeedRefreshRunnable(FeedFragment fragment, EntryList result) {
		this.fragment = fragment;
		this.result = result;
	}

	@Override
	public final void run() {
		String tag = FeedFragment.TAG;
		FeedFragment fragment = this.fragment;
		UltimateRecyclerView recyclerView = fragment.recyclerView;
		if (recyclerView != null) {
			boolean canRefresh = fragment.isLoggedIn();
			SwipeRefreshLayout layout = recyclerView.T;
			if (layout != null) {
				layout.setEnabled(canRefresh);
			}
		}
		fragment.stopRefreshing();
		FeedAdapter adapter = fragment.feedAdapter;
		List entries = result.entries;
		// A null entry list becomes an empty feed, so adapter.pendingEntries is never null.
		if (entries == null) {
			adapter.pendingEntries = new ArrayList<>();
		} else {
			adapter.pendingEntries = entries;
		}
		adapter.dataLoaded = true;
		adapter.pendingRequest = null;
		// While content is hidden nothing is shown, but pendingEntries keeps the full list for when
		// it becomes visible.
		adapter.entries = adapter.emptyViewEnabled ? adapter.pendingEntries : new ArrayList<>();
		// Items must be rebuilt from entries before refresh, or the old items are redrawn.
		adapter.rebuildIndexPaths();
		adapter.notifyDataSetChanged();
		adapter.updateEmptyView();
	}
}
