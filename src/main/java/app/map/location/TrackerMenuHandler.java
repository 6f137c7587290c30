/*
 * Serves two unrelated roles, chosen by the type of object passed in. As an RxJava function it
 * runs one tracking upload cycle for a TrackingController; as a popup-menu listener it handles
 * item clicks for an ETrackerListFragment. Each role casts session to its own type, so the object
 * must match the role in use. The upload cycle loads the logged-in user's stored positions, newest
 * update first, and splits them into batches of 100. Each batch is uploaded through
 * PositionListMapper, and BooleanAndFunction folds the results into one Boolean.
 */
package app.map.location;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHUserPositionDao;
import com.application.hunting.network.model.CurrentSession;
import com.application.hunting.network.model.etracks.ETracker;
import com.application.hunting.network.retrofit2.ApiDefaultCallable;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.ui.map.menu_forms.ETrackerListFragment;

import de.greenrobot.dao.query.QueryBuilder;

import io.reactivex.Single;
import io.reactivex.internal.operators.observable.ObservableReduceMaybe;
import io.reactivex.internal.util.ArrayListSupplier;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.garmin.GarminDeviceDetailsFragment;
import app.menu.ETrackerLoadCallback;
import navigation.FragmentNavigator;
import app.hunting.dbupdate.AnimalRepository;
import eh.StringUtils;

public final class TrackerMenuHandler implements io.reactivex.functions.Function, PopupMenu.OnMenuItemClickListener {
    /**
     * Either a TrackingController or an ETrackerListFragment, depending on which interface is
     * called.
     */
    public final java.lang.Object session;

    public TrackerMenuHandler(java.lang.Object session) {
        this.session = session;
    }

    @Override
    public final Object apply(Object obj) {
        TrackingController trackingController = (TrackingController) this.session;
        // After a successful cycle, TrackingResultConsumer also clears timerArmed. With all three
        // flags clear, later ticks fail TrackingTickPredicate until syncPositions or a failed
        // result sets one again.
        trackingController.positionsSynced.set(false);
        trackingController.paused.set(false);
        CurrentSession loggedUser = AppPreferences.getLoggedUser();
        String userId = loggedUser != null ? loggedUser.getUsername() : null;
        List list;
        // Without a username no positions are read, and the cycle ends with true.
        if (StringUtils.isNotEmpty(userId)) {
            QueryBuilder builder = AnimalRepository.queryUserPositions(userId);
            builder.orderDesc(EHUserPositionDao.Properties.Updated);
            list = builder.list();
        } else {
            list = Collections.EMPTY_LIST;
        }
        list.size();
        // Upload the positions in batches of 100 and combine the batch results
        io.reactivex.internal.operators.observable.ObservableFromIterable source = new io.reactivex.internal.operators.observable.ObservableFromIterable((List) list);
        Callable callable = ArrayListSupplier.asCallable();
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(100, "count");
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(100, "skip");
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(callable, "bufferSupplier is null");
        // Example: 250 positions give batches of 100, 100 and 50. Up to 10 batch uploads run at
        // the same time.
        io.reactivex.Observable uploads = new io.reactivex.internal.operators.observable.ObservableBuffer(source, 100, 100, callable).flatMap(new PositionListMapper(trackingController), false, 10, io.reactivex.Flowable.bufferSize());
        BooleanAndFunction and = new BooleanAndFunction();
        ObservableReduceMaybe reduced = new ObservableReduceMaybe(uploads, and);
        // With no batches, the reduce is empty and TRUE is used, so a cycle with nothing to upload
        // counts as success. A single false batch makes the whole result false.
        Single single = reduced.toSingle(Boolean.TRUE);
        return single.toObservable();
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        ETrackerListFragment eTrackerListFragment = (ETrackerListFragment) this.session;
        int itemId = menuItem.getItemId();
        // With a loaded template, opens it for editing; otherwise loads one, and the callback opens it.
        if (itemId == R.id.action_add_etrack) {
            ETracker eTracker = eTrackerListFragment.selectedETracker;
            if (eTracker != null) {
                ETrackerListFragment.openEditor(eTracker);
                return true;
            }
            // Progress is shown before the asynchronous template load starts.
            FragmentNavigator.showProgress();
            ETrackerLoadCallback callback = new ETrackerLoadCallback(eTrackerListFragment, true);
            // The request is built with false for the callback flag, and the same callback is
            // passed to enqueue.
            RequestExecutor.enqueue(new ApiDefaultCallable(EasyhuntApp.apiClient), EasyhuntApp.apiClient.buildCallbackRequest(callback, false), callback);
            return true;
        }
        if (itemId == R.id.action_add_garmin_handheld) {
            FragmentNavigator.navigate(GarminDeviceDetailsFragment.newInstance(null));
            return true;
        }
        // Returning false reports any other item as unhandled.
        return false;
    }
}
