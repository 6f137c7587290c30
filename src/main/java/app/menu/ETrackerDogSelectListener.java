package app.menu;

import de.greenrobot.event.EventBus;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.events.map.ETrackerDogSelectedEvent;
import com.application.hunting.network.model.etracks.ETracker;
import com.application.hunting.ui.map.menu_forms.ETrackerDogListFragment;
import menuevents.PopFormEvent;
import app.selection.SelectionListener;

import java.util.ArrayList;

/**
 * Selection listener for the ETracker dog list.
 */
public final class ETrackerDogSelectListener implements SelectionListener
{

    public final ETrackerDogListFragment fragment;

    public final ArrayList dogs;

    /**
     * @param fragment The parent fragment
     * @param dogs     A list of ETracker dogs.
     */
    public ETrackerDogSelectListener(ETrackerDogListFragment fragment,
                                     ArrayList dogs)
    {
        this.fragment = fragment;
        this.dogs = dogs;
    }

    @Override
    public final void onItemSelected(int position)
    {
        // The fragment's arguments must hold "TEAM_ARG", otherwise getTeamId fails on a null team.
        ETracker.Team team =
                (ETracker.Team) fragment.getArguments().getSerializable(
                        "TEAM_ARG");

        Long teamId = team.getTeamId();
        ETracker.Dog dog = (ETracker.Dog) dogs.get(position);

        EventBus bus = EasyhuntApp.eventBus;

        // Concerned modules will receive the event
        ETrackerDogSelectedEvent etrackerSelectedEvent =
                new ETrackerDogSelectedEvent();

        // A null team id or dog throws before any event is posted.
        if (teamId == null || dog == null)
        {
            throw new IllegalArgumentException("Arguments 'teamId' and 'selectedDog' cannot be null");
        }
        etrackerSelectedEvent.teamId = teamId;
        etrackerSelectedEvent.dog = dog;

        // The selection is posted sticky first, and then the form is closed.
        bus.postSticky(etrackerSelectedEvent);
        bus.post(new PopFormEvent());
    }
}
