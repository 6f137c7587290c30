/*
 * Shows a vertical list of selectable values from MapConstants.REFRESH_INTERVALS_MINUTES. After
 * binding views, onViewCreated finds the position of the value passed in the arguments. It then
 * hands the list, that position and a CallbackAdapter to a DurationSlider set as the recycler
 * view's adapter. The ButterKnife binding made in onViewCreated is released in onDestroyView.
 */
package com.application.hunting.ui.map.menu_forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.R;

import java.util.List;

import app.dialogs2.RecyclerViewUtils;

import app.hunting.map.BaseMapFragment;

import map.MapConstants;

import app.menu.DurationSlider;

import app.report.ui.CallbackAdapter;

public class TrackLengthsFragment extends BaseMapFragment {
    public static final String SELECTED_TRACK_LENGTH_EXTRA =
            MapIconsSizeFragment.class.getCanonicalName() + ".EXTRA_SELECTED_TRACK_LENGTH";

    @BindView(R.id.track_lengths_recycler_view)
    RecyclerView trackLengthsRecyclerView;

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_track_length, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the recycler view field is used below; it fills trackLengthsRecyclerView
        // and keeps the Unbinder that onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);

        final List<Integer> refreshIntervalMinutesList = MapConstants.REFRESH_INTERVALS_MINUTES;
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle;
        // a missing key falls back to 120.
        int selectedTrackLengthExtra = requireArguments().getInt("ARG_SELECTED_TRACK_LENGTH", 120);

        // Stays -1 when no entry equals the argument; otherwise it becomes the first matching
        // index, e.g. if the third entry matches, the position is 2.
        int selectedTrackLengthPosition = -1;
        for (int i = 0; i < refreshIntervalMinutesList.size(); i++) {
            final Integer currentTrackLength = refreshIntervalMinutesList.get(i);
            // The Integer is unboxed here, so entries are compared by numeric value rather than by
            // reference.
            if (currentTrackLength == selectedTrackLengthExtra) {
                selectedTrackLengthPosition = i;
                break;
            }
        }

        DurationSlider adapter = new DurationSlider(
                refreshIntervalMinutesList,
                selectedTrackLengthPosition,
                new CallbackAdapter(this, refreshIntervalMinutesList)
        );
        adapter.showDelimiters = true;

        // 1 = vertical orientation
        RecyclerViewUtils.setLinearLayout(1, trackLengthsRecyclerView);
        trackLengthsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding here clears the view field, so the fragment holds no view after
        // its view is destroyed.
        unbinder.unbind();
    }

    @OnClick
    public void onButtonClick(View view) {
    }
}
