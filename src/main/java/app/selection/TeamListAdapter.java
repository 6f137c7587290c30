package app.selection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.R;
import com.application.hunting.network.model.etracks.ETracker;

import java.util.List;

import listeners.EditETrackerTeamListener;

/**
 * Teams of a tracker. The tracker form lists ETracker.Team rows: the check box shows the tracker
 * on that team's map, the dog text opens the team's dog picker (both through listener). The dog
 * dialog lists plain team names in item_dog_tracker_team rows. teams may be null (no rows).
 */
public final class TeamListAdapter extends RecyclerView.Adapter {
    public List teams;
    public final EditETrackerTeamListener listener;
    public int itemLayoutId = R.layout.item_etracker_team;

    public TeamListAdapter(List teams, EditETrackerTeamListener listener) {
        this.teams = teams;
        this.listener = listener;
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return teams != null ? teams.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
        return new TeamViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeamViewHolder teamHolder = (TeamViewHolder) holder;
        Object item = teams.get(position);
        if (item instanceof ETracker.Team) {
            ETracker.Team team = (ETracker.Team) item;
            teamHolder.team = team;
            // The listener is detached while the state is set, so binding reports no change.
            teamHolder.checkBox.setOnCheckedChangeListener(null);
            teamHolder.checkBox.setText(team.getTeamName());
            teamHolder.checkBox.setChecked(team.isSelected());
            teamHolder.checkBox.setOnCheckedChangeListener(teamHolder);
            teamHolder.dogText.setText(team.getDogName() != null ? team.getDogName() : "-");
        } else {
            teamHolder.titleText.setText(String.valueOf(item));
        }
    }

    /**
     * One team row; the views a layout lacks stay null.
     */
    public final class TeamViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener, android.widget.CompoundButton.OnCheckedChangeListener {
        public final TextView titleText;
        public final CheckBox checkBox;
        public final TextView dogText;
        public ETracker.Team team;

        public TeamViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.text_view_1);
            checkBox = view.findViewById(R.id.team_check_box);
            dogText = view.findViewById(R.id.dog_text_view);
            if (dogText != null) {
                dogText.setOnClickListener(this);
            }
        }

        @Override
        public void onCheckedChanged(android.widget.CompoundButton button, boolean checked) {
            if (listener != null && team != null) {
                listener.onTeamChecked(team, checked);
            }
        }

        @Override
        public void onClick(View view) {
            if (listener != null && team != null) {
                listener.onTeamDogClicked(team);
            }
        }
    }
}
