package app.team;

import com.application.hunting.team.TeamFragment;

/**
 * Reattaches the team spinner listener that onEnabledChanged removes.
 */
public final class TeamSpinnerSetupTask implements Runnable {
	public final TeamFragment team;

	public TeamSpinnerSetupTask(TeamFragment team) {
		this.team = team;
	}

	@Override
	public final void run() {
		team.teamSpinner.setOnItemSelectedListener(new TeamSpinnerItemListener(team));
	}
}
