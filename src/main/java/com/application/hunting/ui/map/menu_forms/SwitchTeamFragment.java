/*
 * Shows the user's saved premium teams, sorted, in a vertical list with the currently stored team
 * preselected. When the view is created, ButterKnife binds the recycler view and the root click
 * handler. populateTeams then builds a fresh adapter, and the loading indicator is shown.
 * onEnabledChanged rebuilds the list the same way. onDestroyView hides the loading indicator and
 * releases the bindings, so the view fields must not be used after it.
 */
package com.application.hunting.ui.map.menu_forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs2.RecyclerViewUtils;
import app.hunting.map.BaseMapFragment;
import app.menu.SwitchTeamSelectListener;
import app.menu.TeamAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.R;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.utils.TeamComparator;
import com.application.hunting.utils.TeamUtils;

import java.util.ArrayList;
import java.util.Collections;

public class SwitchTeamFragment extends BaseMapFragment {

	@BindView(R.id.teams_recycler_view)
	RecyclerView teamsRecyclerView;

	/**
	 * Returned by ButterKnife.bind in onViewCreated and released in onDestroyView; it stays null
	 * until the view exists.
	 */
	public Unbinder unbinder;

	// Swallows clicks on the root layout.
	@OnClick(R.id.fragment_switch_team_root_layout)
	public void onButtonClick(View v) {
	}

	@Override
	public final View onCreateView(
			LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_switch_team, container, false);
	}

	@Override
	public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);

		populateTeams();

		showLoading();
	}

	@Override
	public final void onEnabledChanged(boolean visible) {
		populateTeams();
	}

	public final void populateTeams() {
		// Filtering happens before sorting, so selectedPosition below indexes the filtered, sorted
		// list that the adapter receives.
		ArrayList<UsernameAndPasswordLogin$Response.Team> teams = TeamUtils.filterPremiumTeams(TeamUtils.getSavedTeams());
		Collections.sort(teams, new TeamComparator());

		// Falls back to the first row when the stored team id matches no team, including when the
		// list is empty.
		int selectedPosition = 0;

		int selectedTeamId = AppPreferences.getTeamId();

		for (UsernameAndPasswordLogin$Response.Team t : teams) {
			if (selectedTeamId == t.getId()) {
				selectedPosition = teams.indexOf(t);
				break;
			}
		}
		final TeamAdapter teamAdapter = new TeamAdapter(teams, selectedPosition, new SwitchTeamSelectListener(this, teams));
		// A new adapter and listener are built on every call, each holding the same freshly sorted
		// list, so a rebuild always reflects the currently saved teams.
		teamAdapter.showDelimiters = true;

		RecyclerViewUtils.setLinearLayout(RecyclerView.VERTICAL, teamsRecyclerView);
		teamsRecyclerView.setAdapter(teamAdapter);
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		hideLoading();
		unbinder.unbind();
	}
}
