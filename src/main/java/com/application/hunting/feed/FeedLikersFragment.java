package com.application.hunting.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.hunting.map.BaseMapFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.copyright.CopyrightPresenter;

import com.application.hunting.R;
import com.application.hunting.network.model.feed.FeedEntry;

import app.feed2.FeedLikersAdapter;

import java.util.ArrayList;
import java.util.List;

import app.dialogs2.RecyclerViewUtils;

/**
 * The Class FeedLikersFragment gives details about users who liked.
 */
public class FeedLikersFragment extends BaseMapFragment {

	/**
	 * Entry whose likes are shown; it is read at view creation and again on every
	 * onEnabledChanged.
	 */
	public FeedEntry entry;

	@BindView(R.id.feed_likers_recycler_view)
	RecyclerView readersRecyclerView;

	public Unbinder binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(
				R.layout.fragment_feed_likers, container, false);
		return fragmentView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		binding.unbind();
	}

	@Override
	public void onPause() {
		super.onPause();
		hideLoading();
	}

	@Override
	public void onResume() {
		super.onResume();
		showLoading();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		binding = ButterKnife.bind(this, view);
		FeedLikersAdapter adapter = new FeedLikersAdapter(this, entry.likes, new CopyrightPresenter(this, entry.likes));
		RecyclerViewUtils.setLinearLayout(1, readersRecyclerView);
		readersRecyclerView.setAdapter(adapter);
	}

	@OnClick(R.id.fragment_feed_likers)
	public void onButtonClick(View v) {
	}

	@Override
	public void onEnabledChanged(boolean visible) {
		// Reloads entry.likes into the adapter: objects is pointed at the list, each like is
		// turned into an item with createItem in order, and the new items replace the old before
		// the redraw. Nothing happens if the view's adapter is not a FeedLikersAdapter.
		if (readersRecyclerView.getAdapter() instanceof FeedLikersAdapter) {
			FeedLikersAdapter likersAdapter = (FeedLikersAdapter) readersRecyclerView.getAdapter();
			List likes = likersAdapter.objects = entry.likes;
			ArrayList items = new ArrayList<>();
			for (Object like : likes) {
				items.add(likersAdapter.createItem(like));
			}
			likersAdapter.items = items;
			likersAdapter.notifyDataSetChanged();
		}
	}
}
