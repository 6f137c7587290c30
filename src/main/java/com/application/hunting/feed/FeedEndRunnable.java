/*
 * Runnable posted by FeedBase.onEnabledChanged that finishes a feed load on the fragment's
 * handler. It clears the adapter's pendingRequest, then calls recyclerView.f() when the snapshot
 * is loaded. Otherwise, when recyclerView.I is set, it calls b() and may show a no-more-posts
 * toast.
 */
package com.application.hunting.feed;

import android.widget.Toast;

import com.application.hunting.R;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import app.feed2.EntryList;

public final class FeedEndRunnable implements Runnable {
	public final FeedFragment fragment;
	public final EntryList result;

	public FeedEndRunnable(FeedFragment fragment, EntryList result) {
		this.fragment = fragment;
		this.result = result;
	}

	@Override
	public final void run() {
		FeedFragment fragment = this.fragment;
		fragment.feedAdapter.pendingRequest = null;
		EntryList result = this.result;
		if (result.loaded) {
			fragment.recyclerView.f();
			return;
		}
		UltimateRecyclerView recyclerView = fragment.recyclerView;
		if (recyclerView.I) {
			recyclerView.b();
			// The toast is skipped for an empty snapshot and when the fragment was opened with a
			// singlePostIdArg argument; a duration of 0 is Toast.LENGTH_SHORT.
			if (result.entries.size() > 0 && !fragment.requireArguments().containsKey("singlePostIdArg")) {
				Toast.makeText(fragment.requireActivity(), fragment.navigationManager.getString(R.string.feed_no_more_posts), 0).show();
			}
		}
	}
}
