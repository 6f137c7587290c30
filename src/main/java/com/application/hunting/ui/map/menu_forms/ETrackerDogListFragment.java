/*
 * Lists the dogs of an ETracker team so that one can be chosen, with a "not selected" entry first.
 * The team comes from the TEAM_ARG argument. Its available dogs are sorted with
 * ETrackerDogNameComparator, and the entry that matches the team's current dog id is passed to
 * ETrackerDogAdapter as selected. onEnabledChanged rebuilds the adapter's display items from its
 * source objects.
 */
package com.application.hunting.ui.map.menu_forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.R;

import localization.StringProvider;
import com.application.hunting.network.model.etracks.ETracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.hunting.map.BaseMapFragment;

import app.dialogs2.RecyclerViewUtils;

import app.menu.ETrackerDogAdapter;
import app.menu.ETrackerDogNameComparator;
import app.menu.ETrackerDogSelectListener;

public class ETrackerDogListFragment extends BaseMapFragment {

    public Unbinder unbinder;

    @BindView(R.id.dogs_recycler_view)
    RecyclerView dogsRecyclerView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_etracker_dog_list, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.hideLoading();
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.showLoading();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, view);

        ArrayList<ETracker.Dog> dogs = new ArrayList<>();
        // A dog id that stays null leaves the placeholder at index 0 selected.
        Long dogId = null;

        Bundle arguments = this.getArguments();
        if (null != arguments) {
            ETracker.Team team = (ETracker.Team) arguments.getSerializable("TEAM_ARG");

            dogs.addAll(team.getAvailableDogs());
            dogId = team.getDogId();
        }

        // Sorting runs before the placeholder is inserted, so the placeholder stays first whatever
        // its name.
        Collections.sort(dogs, new ETrackerDogNameComparator());

        ETracker.Dog notSelectedDog = new ETracker.Dog(null, StringProvider.getInstance().getString(R.string.text_not_selected));
        // The placeholder has a null id, so choosing it means choosing no dog.
        dogs.add(0, notSelectedDog);

        int selectedIndex = 0;
        if (dogId != null) {
            // The index is taken after insertion: sorted dogs with ids 5 and 7 become
            // [placeholder, 5, 7], so dog id 7 selects index 2, and no match keeps 0. The
            // placeholder's null id never equals dogId.
            for (int i = 0; i < dogs.size(); i++) {
                if (dogId.equals(dogs.get(i).getId())) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        // The select listener gets the same list as the adapter, so a position from the adapter
        // points to the same dog in both.
        ETrackerDogAdapter adapter = new ETrackerDogAdapter(this, dogs, selectedIndex, new ETrackerDogSelectListener(this, dogs));
        adapter.showDelimiters = true;

        RecyclerViewUtils.setLinearLayout(OrientationHelper.VERTICAL, this.dogsRecyclerView);
        this.dogsRecyclerView.setAdapter(adapter);
    }

    @Override
    public final void onEnabledChanged(boolean visibility) {
        RecyclerView.Adapter baseAdapter = this.dogsRecyclerView.getAdapter();
        if (baseAdapter instanceof ETrackerDogAdapter) {
            ETrackerDogAdapter adapter = (ETrackerDogAdapter) baseAdapter;
            ArrayList items = new ArrayList<>();

            // Every item is rebuilt with createItem from the source objects, and the whole list is
            // then redrawn.
            for (Object object : adapter.objects) {
                Object item = adapter.createItem(object);
                items.add(item);
            }

            adapter.items = items;
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick
    public void onButtonClick(View v) {

    }

}
