/*
 * Serves different roles depending on the constructor: with a fragment it handles the result of
 * redeeming a guest code, and with no arguments it backs a shared counter instance whose reset
 * also starts the login session. On failure it hides progress and shows a message chosen by error
 * type; on success it hides progress, pops the form if it is visible and selects the joined team.
 * Methods cast value to the type they expect, so each one must run on an instance built with the
 * matching constructor.
 */
package apicallback;

import java.util.Objects;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.activities.LoginTeamSwitchCallback;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.activities.TeamSelectionCallback;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.model.temp_guests.UseGuestCodeResponse;
import com.application.hunting.ui.map.menu_forms.ConnectWithGuestCodeFragment;
import com.application.hunting.utils.TeamUtils;
import com.google.android.gms.internal.measurement.u7_2;

import com.google.android.gms.dynamic.IObjectWrapper;

import menuevents.PopFormEvent;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import localization.StringProvider;

import app.login.LoginManager;

import map.MapEventListener;

import navigation.FragmentNavigator;

public final class UseGuestCodeCallback implements ApiCallback {
    /**
     * Holds an AtomicBoolean, the fragment, the wrapper or an AtomicInteger, depending on which
     * constructor ran; nothing records which one.
     */
    public final Object value;
    public static UseGuestCodeCallback instance;

    public UseGuestCodeCallback(boolean value) {
        this.value = new AtomicBoolean(value);
    }

    public UseGuestCodeCallback(ConnectWithGuestCodeFragment value) {
        this.value = value;
    }

    public UseGuestCodeCallback(IObjectWrapper value) {
        Objects.requireNonNull(value);
        this.value = value;
    }

    public UseGuestCodeCallback() {
        this.value = new AtomicInteger(0);
    }

    /**
     * Lazily creates the shared instance with the counter constructor; synchronized so concurrent
     * first calls get the same object.
     */
    public static synchronized UseGuestCodeCallback getInstance() {
        if (instance == null) {
            instance = new UseGuestCodeCallback();
        }
        return instance;
    }

    /**
     * Valid only on the counter instance: resets the count to 0, then starts the login session if
     * none is active.
     */
    public void resetAndPublish() {
        ((AtomicInteger) value).set(0);

        LoginManager instance2 = LoginManager.getInstance();
        // compareAndSet emits true only on the change from inactive to active, so repeated or
        // concurrent calls publish once.
        if (instance2.sessionActive.compareAndSet(false, true)) {
            instance2.sessionSubject.onNext(Boolean.TRUE);
        }

        ((AtomicInteger) value).get();
    }

    @Override
    public void onError(EHAPIError serviceError) {
        FragmentNavigator.hideProgress();
        ConnectWithGuestCodeFragment context = (ConnectWithGuestCodeFragment) value;
        StringProvider strings = context.navigationManager;
        String message;
        // A wrong guest code and an already-a-member error each get their own message; every other
        // error type gets the generic set-team title and text.
        switch (serviceError.getErrorType()) {
            case INVALID_DATA_EXCEPTION:
                message = strings.getString(R.string.error_wrong_guest_code_message);
                break;
            case ALREADY_MEMBER_EXCEPTION:
                message = strings.getString(R.string.error_set_team_already_member_message);
                break;
            default: {
                String title = strings.getString(R.string.error_set_team_title);
                String details = strings.getString(R.string.error_set_team_message);
                // The title is joined to the details as a sentence ending with a period
                message = androidx.concurrent.futures.b_2.b(!title.endsWith(".") ? title.concat(".") : title, "\n", details);
                break;
            }
        }
        // The error's own title is shown with the message chosen above.
        u7_2.f(
                context.getContext(),
                serviceError.getErrorTitle(),
                message
        );
    }

    @Override
    public void onSuccess(Object tag) {
        UseGuestCodeResponse serverResponse = (UseGuestCodeResponse) tag;
        FragmentNavigator.hideProgress();
        ConnectWithGuestCodeFragment context = (ConnectWithGuestCodeFragment) value;
        // The form is popped only when the fragment is visible to the user.
        if (context.getUserVisibleHint()) {
            EasyhuntApp.eventBus.post(new PopFormEvent());
        }
        // The team from the response is selected with a callback tied to the hosting activity, so
        // the follow-up differs between the map and login screens.
        if (context.requireActivity() instanceof MapEventListener) {
            MapActivity activity = (MapActivity) context.requireActivity();
            TeamUtils.selectTeam(serverResponse.getTeamId(), new TeamSelectionCallback(activity));
        }
        if (context.requireActivity() instanceof LoginActivity) {
            LoginActivity activity = (LoginActivity) context.requireActivity();
            TeamUtils.selectTeam(serverResponse.getTeamId(), new LoginTeamSwitchCallback(activity));
        }
    }
}
