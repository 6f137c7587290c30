/*
 * Handles the reply to saving the user profile: errors open the presenter's error dialog, and
 * success hides progress and, with a view attached, announces the save on the app's EventBus.
 */
package app.ui.callbacks;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.ui.EditCurrentUserFragment;
import com.application.hunting.ui.EditCurrentUserPresenter;

import apicallback.BaseApiCallback;
import de.greenrobot.event.EventBus;
import events.UserChangedEvent;
import events.UserSavedEvent;

public final class ProfileSaveCallback extends BaseApiCallback {

    public final EditCurrentUserPresenter fragment;

    public ProfileSaveCallback(EditCurrentUserPresenter editCurrentUserPresenter) {
        super(null);
        this.fragment = editCurrentUserPresenter;
    }

    @Override
    public final void onError(EHAPIError eHAPIError) {
        this.fragment.showErrorDialog(eHAPIError, false);
    }

    @Override
    public final void onSuccess(Object obj) {
        EditCurrentUserPresenter editCurrentUserPresenter = this.fragment;
        editCurrentUserPresenter.hideViewProgress();
        if (editCurrentUserPresenter.hasView()) {
            ((EditCurrentUserFragment) editCurrentUserPresenter.view).getClass();
            EventBus eventBus = EasyhuntApp.eventBus;
            // UserSavedEvent is posted before UserChangedEvent, and neither is posted when the
            // presenter has no view, even though the save succeeded.
            eventBus.post(new UserSavedEvent());
            eventBus.post(new UserChangedEvent());
        }
    }
}
