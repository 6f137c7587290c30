/*
 * When a team is picked in the spinner, reads that team's id from the presenter's team list and
 * cancels any pending switch. It then starts a new TeamSwitchTask, refreshes the presenter and
 * passes the id to TeamUtils.selectTeam with that task as the callback.
 */
package app.team;

import android.view.View;
import android.widget.AdapterView;

import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.team.TeamFragment;
import com.application.hunting.utils.TeamUtils;

import apicallback.BaseApiCallback;

public final class TeamSpinnerItemListener implements AdapterView.OnItemSelectedListener {
	public final TeamFragment team;

	public TeamSpinnerItemListener(TeamFragment team) {
		this.team = team;
	}

	@Override
	public final void onItemSelected(AdapterView adapterView, View view, int index, long row) {
		TeamFragment teamFragment = team;
		// The spinner index is used directly as an index into presenter.teams, so both must list
		// the teams in the same order.
		int id = ((UsernameAndPasswordLogin$Response.Team)teamFragment.presenter.teams.get(index)).getId();
		TeamPresenter presenter = teamFragment.presenter;
		BaseApiCallback subscription = presenter.subscription;
		if (subscription != null) {
			subscription.cancel2();
			presenter.subscription = null;
		}
		// The new task is stored before selectTeam runs, so a later pick or a detach can cancel
		// it.
		presenter.subscription = new TeamSwitchTask(presenter);
		presenter.refresh();
		TeamUtils.selectTeam(id, presenter.subscription);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}
}
