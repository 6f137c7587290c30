/*
 * Reports the result of a dog create request through an OwnDogEditState. An error opens the
 * state's error dialog. On success the progress indicator is hidden and, while a view is still
 * attached, a DogAddedEvent carrying the returned dog is posted on the app event bus.
 */
package app.menu;

import apicallback.BaseApiCallback;
import de.greenrobot.event.EventBus;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.EHDog;
import com.application.hunting.network.error.EHAPIError;
import dogevents.DogAddedEvent;
import presenter.BasePresenter;

/**
 * API callback that handles the response for an own dog and posts the result.
 */
public final class DogCreateCallback extends BaseApiCallback
{

    public final OwnDogEditState state;

    public DogCreateCallback(OwnDogEditState profileState)
    {
        super(null);
        this.state = profileState;
    }

    @Override
    public final void onError(EHAPIError error)
    {
        // show custom error dialog
        state.showErrorDialog(error, false);
    }

    @Override
    public final void onSuccess(Object object)
    {
        // The success payload must be an EHDog; any other type throws ClassCastException.
        EHDog dog = (EHDog) object;
        BasePresenter presenter = this.state;
        presenter.hideViewProgress();
        // Once the view has detached, progress is still hidden but no event is posted.
        if (presenter.hasView())
        {
            EventBus bus = EasyhuntApp.eventBus;
            DogAddedEvent event = new DogAddedEvent();
            event.dog = dog;
            bus.post(event);
        }
    }
}
