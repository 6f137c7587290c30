/*
 * Handles the team rows of the tracker edit form. A checkbox change updates the team object and is
 * pushed through the form at once only for a tracker that is already stored. A tap on a team's dog
 * opens the dog picker with that team and whether the tracker is new.
 */
package listeners;

import android.os.Bundle;

import com.application.hunting.network.model.etracks.ETracker;
import com.application.hunting.ui.map.menu_forms.ETrackerDogListFragment;
import com.application.hunting.ui.map.menu_forms.EditETrackerFragment;

import navigation.FragmentNavigator;

/**
 * The team rows of the tracker form. A saved tracker sends each visibility change at once; a new
 * tracker keeps it until it is saved.
 */
public final class EditETrackerTeamListener {
    public final EditETrackerFragment fragment;

    public EditETrackerTeamListener(EditETrackerFragment fragment) {
        this.fragment = fragment;
    }

    public void onTeamChecked(ETracker.Team team, boolean checked) {
        // The flag is set locally first, so a new tracker carries the choice when it is saved, and
        // a stored one sends a team that already holds the new state.
        team.setSelected(checked);
        if (!fragment.isNewTracker()) {
            fragment.updateTeam(team);
        }
    }

    /**
     * Opens the dog picker for the team; the picked dog comes back as ETrackerDogSelectedEvent.
     */
    public void onTeamDogClicked(ETracker.Team team) {
        // The picker is told whether the tracker is new, so it can tell a stored tracker from an
        // unsaved one.
        ETrackerDogListFragment dogListFragment = new ETrackerDogListFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("TEAM_ARG", team);
        arguments.putBoolean("NEW_ETRACKER_ARG", fragment.isNewTracker());
        dogListFragment.setArguments(arguments);
        FragmentNavigator.navigate(dogListFragment);
    }
}
