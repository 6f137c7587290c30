/*
 * On attach, reads the saved teams and wraps them in a TeamListHolder that uses the custom
 * drop-down layout. The adapter is installed on the PostReceiversFragment's spinner and kept on
 * the fragment. Then the team whose id equals selectedTeamId is selected, so that field must be
 * set before attach.
 */
package app.feed.receivers;

import com.application.hunting.R;
import com.application.hunting.feed.post.PostReceiversFragment;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.utils.TeamUtils;

import java.util.ArrayList;

import presenter.LifecyclePresenter;
import receivers.TeamReceiversView;

/**
 * Fills the team spinner of the post receivers screen with the saved teams and preselects
 * selectedTeamId.
 */
public final class TeamSpinnerPresenter extends LifecyclePresenter<TeamReceiversView> {
    public long selectedTeamId;
    public ArrayList teams;

    /** Handles no bus events, so it is not registered on the bus. */
    @Override
    public void onPresenterAttach() {
        // Without a view there is nothing to fill, so attach ends early and teams is left as it
        // was.
        if (!hasView()) {
            return;
        }
        PostReceiversFragment fragment = (PostReceiversFragment) this.view;
        teams = TeamUtils.getSavedTeams();
        // A null saved list becomes an empty one, so the adapter and the checks below never see
        // null.
        if (teams == null) {
            teams = new ArrayList();
        }
        TeamListHolder adapter = new TeamListHolder(fragment.teamSpinner, teams);
        adapter.setDropDownViewResource(R.layout.spinner_custom_dropdown_item);
        fragment.teamAdapter = adapter;
        fragment.teamSpinner.setAdapter(adapter);
        for (int i = 0; i < teams.size(); i++) {
            if (((UsernameAndPasswordLogin$Response.Team) teams.get(i)).getId() == selectedTeamId) {
                // false skips the animation. With no matching id, no selection is made here.
                fragment.teamSpinner.setSelection(i, false);
                break;
            }
        }
        // With zero teams the send button is disabled.
        fragment.sendButton.setEnabled(!teams.isEmpty());
    }
}
