/*
 * Binds MapIconsSizeFragment's recycler view and puts a FragmentClickListener on the root layout.
 * It also loads both marker-scale TypedArrays from resources into the fragment; unbind clears the
 * view field and the listener.
 */
package com.application.hunting.ui.map.menu_forms;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.application.hunting.R;

import calmevo.FragmentClickListener;
import butterknife.internal.Utils;

public class MapIconsSizeFragment_ViewBinding implements Unbinder {
	public MapIconsSizeFragment target;
	public View rootView;

	public MapIconsSizeFragment_ViewBinding(final MapIconsSizeFragment target, View source) {
		this.target = target;
		target.mapIconsSizeRecyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.map_icons_size_recycler_view, "field 'mapIconsSizeRecyclerView'", RecyclerView.class);
		this.rootView = Utils.findRequiredView(source, R.id.fragment_map_icons_size_root_layout, "method 'onButtonClick'");
		this.rootView.setOnClickListener(new FragmentClickListener(target, 1));
		// The arrays come from the source view's resources and are set in this constructor, which
		// runs during ButterKnife.bind, before onViewCreated compares their lengths.
		Resources resources = source.getContext().getResources();
		target.markersScaleValueArray = resources.obtainTypedArray(R.array.markers_scale_values);
		target.markersScaleStringArray = resources.obtainTypedArray(R.array.markers_scale_strings);
	}

	@Override
	public final void unbind() {
		MapIconsSizeFragment target = this.target;
		if (target == null) {
			// A second unbind throws, because the first one nulled target.
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target = null;
		target.mapIconsSizeRecyclerView = null;
		this.rootView.setOnClickListener(null);
		this.rootView = null;
	}
}
