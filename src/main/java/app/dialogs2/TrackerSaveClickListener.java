/*
 * Compares each enabled control with the tracker's current values, fills in only the fields that
 * differ and leaves the rest null, then posts the event. Spinner positions index updateFrequencies
 * and the key sets of barkVisibilityLabels and trackColors, so those collections must list their
 * entries in the spinners' order.
 */
package app.dialogs2;

import android.content.DialogInterface;
import android.view.View;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHTracker;
import com.application.hunting.dao.EHUser;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.map.etrackers.BarksVisibility;
import com.application.hunting.network.model.etracks.ETracker;

import app.selection.TeamListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Posts one TrackerSettingsEvent built from the dialog's controls, and only when the logged-in user owns
 * the tracker. Anyone else closing the dialog posts nothing.
 */
public final class TrackerSaveClickListener implements DialogInterface.OnClickListener {

    public final TrackerSettingsDialog dialog;

    public TrackerSaveClickListener(TrackerSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        TrackerSettingsDialog self = this.dialog;

        EHUser loggedInUser = self.user;
        if(self.dog.userIsTrackerOwner(loggedInUser)) {
            TrackerSettingsEvent event = new TrackerSettingsEvent(self.deviceId);
            // Cleared explicitly, so that a null field means unchanged.
            event.updateFrequency = null;
            event.barkIndicator = null;
            event.trackColor = null;

            // Update frequency:
            if (self.updateFrequencySpinner.isEnabled()) {
                int position = self.updateFrequencySpinner.getSelectedItemPosition();
                Float updateFrequency = self.updateFrequencies[position];
                // Null, zero and negative frequencies are skipped, as is the tracker's current
                // value: with 30 current and 30 selected, the field stays null.
                if (updateFrequency != null && updateFrequency > 0 && updateFrequency.floatValue() != self.dog.getTracker().getUpdateFrequency()) {
                    event.updateFrequency = updateFrequency;
                }
            }

            // Bark indicator:
            if (self.barkIndicatorSpinner.isEnabled() && self.barkIndicatorSpinner.getSelectedItemPosition() >= 0) {
                // Copied into a list so the key set can be indexed by spinner position.
                List<BarksVisibility> variants = new ArrayList<>(self.barkVisibilityLabels.keySet());
                BarksVisibility visibility = variants.get(self.barkIndicatorSpinner.getSelectedItemPosition());
                // The comparison is case-insensitive on toString, so a stored value that differs
                // only in case counts as unchanged.
                if (visibility != null && !visibility.toString().equalsIgnoreCase(self.dog.getTracker().getBarkIndicator())) {
                    event.barkIndicator = visibility.toString();
                }
            }

            // Track color:
            if (self.trackColorSpinner.isEnabled()) {
                List<ColorEnum> colors = new ArrayList<>(self.trackColors.keySet());
                ColorEnum color = colors.get(self.trackColorSpinner.getSelectedItemPosition());
                // Same rule for the color name, compared with the dog's track color.
                if (color != null && !color.getColorName().equalsIgnoreCase(self.dog.getTrackColor())) {
                    event.trackColor = color.getColorName();
                }
            }

            //Team visibility:
            if(self.teamsContainer.getVisibility() == View.VISIBLE) {
                if (self.teamsRecyclerView.getAdapter() instanceof TeamListAdapter) {
                    List<ETracker.Team> allTeams =  ((TeamListAdapter) self.teamsRecyclerView.getAdapter()).teams;
                    if (allTeams != null) {
                        //get the selection states
                        //only send modified teams
                        Boolean teamVisibility;
                        List<String> teamIdsToSend = new ArrayList<>();
                        EHTracker tracker = self.dog.getTracker();
                        for(Object item : allTeams) {
                            // The dog dialog lists team names only (nothing selectable): no change to send.
                            if (!(item instanceof ETracker.Team)) continue;
                            ETracker.Team team = (ETracker.Team) item;
                            teamVisibility = tracker.isVisibleForTeam(team.getTeamId());
                            // Teams with no stored visibility are skipped. Any other team is sent
                            // when its selection differs from its visibility, for example a
                            // visible team that is deselected, or a hidden team that is selected.
                            if(teamVisibility == null || team.isSelected() == teamVisibility)
                                continue;

                            teamIdsToSend.add(String.valueOf(team.getTeamId()));
                        }
                        // Set even when empty, whenever the team list was examined.
                        event.teamIds = teamIdsToSend;
                    }
                }
            }

            // Posted even when every field stayed null.
            EasyhuntApp.eventBus.post(event);
        }
    }
}
