/*
 * ButterKnife view binding for FeedLikersFragment. The constructor looks up the recycler view and
 * the clickable view by id and attaches a FragmentButtonClickListener to the latter; unbind
 * reverses both.
 */
package com.application.hunting.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.feed2.FragmentButtonClickListener;

public class FeedLikersFragment_ViewBinding implements Unbinder {
	public FeedLikersFragment target;

	public View view;

	public FeedLikersFragment_ViewBinding(final FeedLikersFragment target, View source) {
		this.target = target;

		// The findRequired calls throw when the id is missing, and the quoted text names the field
		// or method in that error.
		target.readersRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.feed_likers_recycler_view, "field 'readersRecyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.fragment_feed_likers, "method 'onButtonClick'");
		view.setOnClickListener(new FragmentButtonClickListener(target, 0));
	}

	@Override
	public void unbind() {
		FeedLikersFragment target = this.target;
		// target is cleared first, so a second unbind throws instead of touching released views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.readersRecyclerView = null;

		view.setOnClickListener(null);
		view = null;
	}
}
