/*
 * Lists teams as check boxes whose checked state mirrors the team id list in the search filter of
 * the fragment reached through the TeamSelectionListener. Each holder gets a weak reference to
 * that listener and handles its own check box clicks, which edit that list and run the user search
 * again.
 */
package app.syledor.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import di.AppComponent;
import app.layout.ViewUtils;
import app.login.LoginManager;
import com.application.hunting.R;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;

import syledor.menu.TeamSelectionListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class TeamAdapter extends RecyclerView.Adapter {

    public final TeamSelectionListener teamListener;
    public ArrayList teams = null;

    public TeamAdapter(ArrayList arrayList, TeamSelectionListener teamSelectionListener) {
        AppComponent.getInstance().getClass();
        this.teams = arrayList;
        this.teamListener = teamSelectionListener;
    }

    @Override
    public final int getItemCount() {
        // A null list shows no rows.
        List list = this.teams;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TeamViewHolder teamViewHolder = (TeamViewHolder) viewHolder;
        // Entries must be UsernameAndPasswordLogin$Response.Team, or the cast throws.
        UsernameAndPasswordLogin$Response.Team team = (UsernameAndPasswordLogin$Response.Team) this.teams.get(i);
        CheckBox checkBox = teamViewHolder.teamCheckBox;
        checkBox.setText(team.getName());
        // Check boxes are disabled while logged out, so the filter cannot change then.
        checkBox.setEnabled(LoginManager.getInstance().isLoggedIn());
        // A reused holder shows whether this team is in the search's team filter.
        checkBox.setChecked(teamListener.fragment.searchFilter.teams.contains(Long.valueOf(team.getId())));
        // Stored so the holder's click handler knows which id to add or remove.
        teamViewHolder.teamId = team.getId();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView = ViewUtils.inflateView(viewGroup, R.layout.syledor_team_item, viewGroup, false);
        TeamViewHolder teamViewHolder = new TeamViewHolder(inflateView);
        // A new weak reference per holder, all pointing to the same listener.
        teamViewHolder.adapterRef = new WeakReference(this.teamListener);
        CheckBox checkBox = (CheckBox) inflateView.findViewById(R.id.team_check_box);
        teamViewHolder.teamCheckBox = checkBox;
        checkBox.setOnClickListener(teamViewHolder);
        return teamViewHolder;
    }
}
