/*
 * Shows a vertical list of the map features passed in the "FEATURES_LIST_ARG" argument, with
 * delimiters after the items. onCreateView only inflates the layout. onViewCreated binds the
 * views, reads the serialized list and hands it to a MapFeatureAdapter, which is set on the
 * recycler view. The Unbinder kept from binding is released in onDestroy.
 */
package com.application.hunting.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.q0_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.R;
import com.application.hunting.dialogs.SimpleFragmentDialog;

import java.util.List;

import app.hunting.map.HuntingMapFragment;

import app.dialogs2.RecyclerViewUtils;

import app.hunting.map.BaseMapFragment;
import app.hunting.map.MapFeatureAdapter;

public class MapClickedFeaturesFragment extends BaseMapFragment
{
	/**
	 * Built from SimpleFragmentDialog's class name plus a suffix, not from this class's name.
	 */
	public static final String TAG = SimpleFragmentDialog.class.getName() + ":ClickedFeatures";

	// Data
	@BindView(R.id.clicked_features_recycler_view) RecyclerView featuresRecyclerView;

	public HuntingMapFragment featuresHolder;
	/**
	 * Set in onViewCreated, then used by onDestroy to clear the bindings.
	 */
	public Unbinder unbinder;

	/**
	 * Implementation of onCreateView
	 */
	@Override
	public final View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.map_clicked_features_fragment, container, false);
	}

	/**
	 * Releases the bound views
	 */
	@Override
	public final void onDestroy()
	{
		super.onDestroy();
		this.unbinder.unbind();
	}

	/**
	 * Implementation of onViewCreated
	 */
	@Override
	public final void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		this.unbinder = ButterKnife.bind(this, view);

		// requireArguments throws IllegalStateException when the fragment has no arguments. A
		// missing key yields null, which is passed on as is. The cast assumes the stored value is
		// a List.
		final List features = (List) requireArguments().getSerializable("FEATURES_LIST_ARG");

		// Use own adapters with selectable objects (features)
		final MapFeatureAdapter featureAdapter = new MapFeatureAdapter(this, features,
				new q0_2(features));

		//  Show delimiters after displayed items
		featureAdapter.showDelimiters = true;

		// Setup recycler view with adapter
		RecyclerViewUtils.setLinearLayout(LinearLayout.VERTICAL, featuresRecyclerView);
		// The layout manager is set on the line above, before the adapter is attached.
		featuresRecyclerView.setAdapter(featureAdapter);
	}

	/**
	 * The binding class looks up the root layout under this method's name and attaches a
	 * ButtonClickListener for this fragment. The body is empty.
	 */
	@OnClick
	public void onButtonClick(final View rootLayoutView)
	{
	}
}
