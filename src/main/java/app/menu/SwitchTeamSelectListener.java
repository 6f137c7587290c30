/*
 * Selection listener for the team-switching list. Choosing a row, or choosing it again, looks up
 * the team at that position and posts a PopFormEvent to close the form. When the hosting activity
 * implements MapEventListener, it also asks TeamUtils to select the team by id, with a callback
 * bound to that activity.
 */
package app.menu;

import androidx.fragment.app.Fragment;

import de.greenrobot.event.EventBus;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.activities.TeamSelectionCallback;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.ui.map.menu_forms.SwitchTeamFragment;
import com.application.hunting.utils.TeamUtils;
import di.AppComponent;
import map.MapEventListener;
import menuevents.PopFormEvent;
import app.selection.SelectionListener;

import java.util.ArrayList;

/**
 * Provides integration between the team selection fragment and the
 * {@link com.application.hunting.activities.MapActivity}.
 *
 */
public final class SwitchTeamSelectListener implements SelectionListener
{

    public final SwitchTeamFragment fragment;

    /**
     * Must be in the same order as the list rows, because positions index straight into it.
     */
    public final ArrayList teams;

    public SwitchTeamSelectListener(
            SwitchTeamFragment fragment,
            ArrayList teams)
    {
        this.fragment = fragment;
        this.teams = teams;
    }

    @Override
    public final void onItemSelected(int position)
    {
        selectTeam(position);
    }

    public final void selectTeam(int position)
    {
        // An out-of-range position throws IndexOutOfBoundsException before any event is posted.
        UsernameAndPasswordLogin$Response.Team team =
                (UsernameAndPasswordLogin$Response.Team) teams.get(position);

        // Let the tracker adapter know team selection has changed
        EventBus events = AppComponent.getInstance().getEventBus();
        // The form is closed before the switch and even when no switch follows.
        events.post(new PopFormEvent());

        Fragment fragment1 = fragment;
        // In any other host, the form closes but no team is selected.
        if(fragment1.getActivity() instanceof MapEventListener)
        {
            TeamSelectionCallback callback =
                    new TeamSelectionCallback(
                            (MapActivity) fragment1.getActivity());

            TeamUtils.selectTeam(team.getId(), callback);
        }
    }

    @Override
    public final void onItemReselected(int position)
    {
        selectTeam(position);
    }
}
