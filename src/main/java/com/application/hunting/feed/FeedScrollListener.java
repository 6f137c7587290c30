/*
 * Scroll listener that pages the image grid. Whenever the feed's NestedScrollView can no longer
 * scroll down and the image stream is selected, it asks the images presenter for the page after
 * its last loaded image.
 */
package com.application.hunting.feed;

import androidx.core.widget.NestedScrollView;
import androidx.core.widget.NestedScrollView.OnScrollChangeListener;

import apicallback.ApiClient;
import apicallback.BaseApiCallback;

import com.application.hunting.network.model.feed.FeedImage;
import com.application.hunting.network.retrofit2.HuntingApiClient;

import images.ImagesPageCallback;

import java.util.ArrayList;

import app.feed3.ProfileFeedState;

public final class FeedScrollListener implements NestedScrollView.OnScrollChangeListener {
	public final FeedFragment fragment;

	public FeedScrollListener(FeedFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		FeedFragment fragment = this.fragment;
		// Load the next page of images once the feed is scrolled to the bottom
		if (!fragment.feedScrollView.canScrollVertically(1)) {
			// Only the IMAGES stream pages here; other streams ignore the bottom-of-scroll event.
			switch (fragment.feedStream) {
				case IMAGES: {
					FeedImagesBase presenter = (FeedImagesBase) fragment.feedStreamFragment.imagesPresenter;
					if (presenter.hasMore) {
						ArrayList<FeedImage> entries = presenter.entries;
						int size = entries.size();
						// An empty list yields -1, and the lastId > 0 check then blocks the
						// request, so paging needs at least one loaded image with a positive id.
						long lastId = size > 0
								? entries.get(size - 1).getId().longValue()
								: -1L;
						if (lastId > 0L) {
							// Each scroll event at the bottom can start another request, so a
							// request still running is cancelled first; showLoading(true) shows
							// only the footer.
							BaseApiCallback task = presenter.imagesTask;
							if (task != null) {
								task.cancel2();
							}
							presenter.imagesTask = new ImagesPageCallback(presenter);
							presenter.showLoading(true);
							ImagesPageCallback pageTask = presenter.imagesTask;
							ProfileFeedState state = (ProfileFeedState) presenter;
							ApiClient apiClient = state.apiClient;
							long userId = state.userId;
							((HuntingApiClient) apiClient).getFeedImages(userId, lastId, pageTask);
						}
					}
					break;
				}
				default:
					break;
			}
		}
	}
}
