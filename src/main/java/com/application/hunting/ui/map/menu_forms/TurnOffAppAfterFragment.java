/*
 * Lists the auto shut-off choices from the battery_shut_off_int_array resource in a vertical
 * recycler view and marks the one stored in preferences. After binding, onViewCreated boxes the
 * array into a list and finds the saved value's index. It passes both, with this fragment, to a
 * TurnOffAppAfterSlider set as the adapter. The binding is released in onDestroyView.
 */
package com.application.hunting.ui.map.menu_forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.d0_2;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;

import java.util.ArrayList;
import java.util.List;

import app.dialogs2.RecyclerViewUtils;

import app.hunting.map.BaseMapFragment;

import app.menu.TurnOffAppAfterSlider;

public class TurnOffAppAfterFragment extends BaseMapFragment {
  @BindView(R.id.turn_off_after_recycler_view)
  RecyclerView turnOffAfterRecyclerView;
  @BindArray(R.array.battery_shut_off_int_array)
  public int[] turnOffAfterArray;

  public Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_turn_off_app_after, container, false);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    unbinder = ButterKnife.bind(this, view);

    // Boxing into a List<Integer> lets indexOf below match the preference value by equality.
    final ArrayList<Integer> turnOffAfterValueList = new ArrayList<>(turnOffAfterArray.length);
    for (int value : turnOffAfterArray) {
      turnOffAfterValueList.add(value);
    }
    // indexOf returns -1 when the stored value, or the default 2 if none is stored, is not in the
    // array.
    final int selectedPos = turnOffAfterValueList.indexOf(AppPreferences.prefs.getInt("shutOffTrackingPref", 2));

    final TurnOffAppAfterSlider adapter = new TurnOffAppAfterSlider(
      this,
      turnOffAfterValueList,
      selectedPos,
      new d0_2(turnOffAfterValueList)
    );
    adapter.showDelimiters = true;

    // 1 = vertical orientation
    RecyclerViewUtils.setLinearLayout(1, turnOffAfterRecyclerView);
    turnOffAfterRecyclerView.setAdapter(adapter);
  }

  @OnClick
  public void onButtonClick(View view) {
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the bound view field and the root layout's click listener once the view is gone.
    unbinder.unbind();
  }
}
