/*
 * Keeps an in-memory list of guest codes and shows it on the attached fragment. On attach it reads
 * the stored codes, sorts them, shows them with no scroll target, and then requests the server's
 * list. Each load or create cancels the previous request of the same kind, and detach cancels
 * both. Pause and resume only toggle the lifecycle binding.
 */
package calmevo;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.GuestCodeConsumer;
import com.application.hunting.network.retrofit2.GuestCodeLoadFunction;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.IdServiceCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.ZeroArgCallable;
import com.application.hunting.team.guest_codes.GuestCodesFragment;
import com.application.hunting.team.guest_codes.adapters.GuestCodeItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import apicallback.BaseApiCallback;
import app.hunting.dbupdate.AnimalRepository;
import app.map.keys.UserKey;
import presenter.LifecyclePresenter;

/**
 * Presenter of the team's guest code list (GuestCodesFragment). It shows the stored codes at once,
 * then the server's list (TrackerCallback type 0); a created code comes back through
 * CalmeVoLoadCallback. A tapped row is posted as a UserKey, which opens that code's details.
 */
public final class GuestCodeCallbacksImpl extends LifecyclePresenter implements GuestCodeCallbacks {
    /**
     * A raw list that starts empty, so showCalmeVo has something to show even before attach fills
     * it.
     */
    public List calmeVo = new ArrayList();
    /**
     * At most one load callback and one create callback are tracked; a new call cancels the older
     * one before replacing it.
     */
    public BaseApiCallback loadCallback;
    public BaseApiCallback createCallback;

    @Override
    public void onPresenterAttach() {
        super.onPresenterAttach();
        // The stored codes are shown before the network call, so the screen does not sit empty
        // while it waits.
        calmeVo = AnimalRepository.getCalmeVo();
        Collections.sort(calmeVo, new GuestCodeEndDateComparator());
        showCalmeVo(-1);
        loadCalmeVo();
    }

    @Override
    public void loadCalmeVo() {
        if (loadCallback != null) {
            loadCallback.cancel();
        }
        loadCallback = new TrackerCallback(this, 0);
        refresh();
        HuntingApiClient apiClient = EasyhuntApp.apiClient;
        // The same callback goes both to the request and to enqueue, and GuestCodesSaveConsumer
        // receives the response. The load passes null where the create passes a load function.
        RequestExecutor.enqueue(new ZeroArgCallable(apiClient),
                new ConsumerCallbackRequest(apiClient, loadCallback, new GuestCodesSaveConsumer(), null), loadCallback);
    }

    @Override
    public void createCalmeVo(long startDate) {
        if (createCallback != null) {
            createCallback.cancel();
        }
        createCallback = new CalmeVoLoadCallback(this);
        refresh();
        HuntingApiClient apiClient = EasyhuntApp.apiClient;
        // startDate is the call's only argument; unlike the load, this request is given a
        // GuestCodeLoadFunction as well as a consumer.
        RequestExecutor.enqueue(new IdServiceCallable(apiClient, startDate),
                new ConsumerCallbackRequest(apiClient, createCallback, new GuestCodeConsumer(), new GuestCodeLoadFunction()),
                createCallback);
    }

    /**
     * Shows the codes; position, when not -1, is the row to scroll to (a new code).
     */
    public void showCalmeVo(int position) {
        // Without a view nothing is done, and the progress is left as it is.
        if (hasView()) {
            hideViewProgress();
            ((GuestCodesFragment) view).showGuestCodes(GuestCodeItem.getListFrom(calmeVo), position);
        }
    }

    /**
     * The event's userId is used as the id of the guest code whose details are opened.
     */
    public void onEventMainThread(UserKey event) {
        if (hasView()) {
            ((GuestCodesFragment) view).openDetails(event.userId);
        }
    }

    @Override
    public void clearView() {
        // Progress is hidden before the view reference is cleared.
        hideViewProgress();
        view = null;
    }

    @Override
    public void detach() {
        // The base detach runs first; the fields then keep the cancelled callbacks until the next
        // load or create replaces them.
        super.detach();
        if (loadCallback != null) {
            loadCallback.cancel();
        }
        if (createCallback != null) {
            createCallback.cancel();
        }
    }

    @Override
    public void onPause() {
        // Pause and resume call only the lifecycle hooks; pending requests are not cancelled here.
        detachLifecycle();
    }

    @Override
    public void onResume() {
        attachLifecycle();
    }
}
