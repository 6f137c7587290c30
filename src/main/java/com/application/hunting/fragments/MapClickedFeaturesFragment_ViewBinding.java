/*
 * Binds MapClickedFeaturesFragment to its view. The constructor stores the recycler view into the
 * target and puts a ButtonClickListener on the root layout, and unbind reverses both steps. A
 * non-null target means the bindings are live, so unbind works once per instance.
 */
package com.application.hunting.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.application.hunting.R;

import app.hunting.map.ButtonClickListener;

public class MapClickedFeaturesFragment_ViewBinding implements Unbinder
{
	public MapClickedFeaturesFragment target;
	public View rootView;

	public MapClickedFeaturesFragment_ViewBinding(final MapClickedFeaturesFragment target, final View view)
	{
		// Save input
		this.target = target;

		// Throws when the id is absent or its view is not a RecyclerView. The message names the
		// field.
		target.featuresRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.clicked_features_recycler_view,
				"field 'featuresRecyclerView'", RecyclerView.class);

		this.rootView = Utils.findRequiredView(view, R.id.fragment_map_clicked_features_root_layout, "method 'onButtonClick'");
		this.rootView.setOnClickListener(
				new ButtonClickListener(target));
	}

	@Override
	public final void unbind()
	{
		final MapClickedFeaturesFragment targetBinding = this.target;

		// A second unbind finds target already null and throws.
		if (targetBinding == null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}

		// Cleared first, so any later call hits the check above.
		this.target = null;

		targetBinding.featuresRecyclerView = null;

		// Disable view click
		this.rootView.setOnClickListener(null);
		this.rootView = null;
	}
}
