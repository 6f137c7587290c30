/*
 * Runnable for a full image update. It sets swipe-to-refresh by login state, stops refreshing and
 * swaps the image list into the adapter. It then updates the empty state and sets the height of
 * the adapter's recycler view to cover every grid row.
 */
package com.application.hunting.feed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import app.feed2.FeedImageAdapter;

import images.FeedImagesResult;

import java.util.ArrayList;

public final class FeedImagesUpdateRunnable implements Runnable {
	public final FeedImagesFragment fragment;
	public final FeedImagesResult result;

	public FeedImagesUpdateRunnable(FeedImagesFragment fragment, FeedImagesResult result) {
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
		fragment.stopRefreshing();
		FeedImageAdapter adapter = fragment.imagesAdapter;
		FeedImagesResult result = this.result;
		ArrayList images = result.images;
		UltimateRecyclerView recyclerView = adapter.recyclerView;
		// A null list becomes an empty one, so the adapter never holds null entries.
		if (images != null) {
			adapter.entries = images;
		} else {
			adapter.entries = new ArrayList<>();
		}
		adapter.notifyDataSetChanged();
		if (adapter.p() == 0) {
			recyclerView.i();
		} else {
			ViewStub stub = recyclerView.M;
			if (stub != null && recyclerView.N != null) {
				stub.setVisibility(View.GONE);
			}
		}
		ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
		// Example: adapter.p() of 7, columnCount 3 and itemSize 120 give count 6, rows 6 / 3 + 1 =
		// 3 and a height of 360. columnCount must be non-zero or the division throws. A zero count
		// sets -2, which is ViewGroup.LayoutParams.WRAP_CONTENT.
		int count = adapter.p();
		if (count > 0) {
			count--;
			// Number of grid rows, rounded up
			int rows = count / adapter.columnCount + 1;
			layoutParams.height = adapter.itemSize * rows;
		} else {
			layoutParams.height = -2;
		}
		recyclerView.setLayoutParams(layoutParams);
		fragment.applyResult(result);
	}
}
