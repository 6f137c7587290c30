/*
 * Handles each location reported to the position service. While the service runs and the app is in
 * the foreground, the location also feeds a LocationTracker. Each location is saved through
 * MapConstants.STORE_SERIALIZER, written as an EHUserPosition row, and announced with
 * UpdateCurrentUserTrackEvent. Depending on the send interval and login state, the row is then
 * either marked unsynced with TrackingController's positionsSynced flag raised for a later resend,
 * or posted to the server right away.
 */
package app.background.tasks;

import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import androidx.lifecycle.Lifecycle;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.dao.DaoSession;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dao.EHUserPosition;
import com.application.hunting.events.map.UpdateCurrentUserTrackEvent;
import com.application.hunting.network.model.CurrentSession;
import com.application.hunting.network.model.PositionEntry;
import com.application.hunting.network.model.UserPosition;
import com.application.hunting.network.model.UserPosition$HunterRole;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.ErrorHandlingCallback;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.PostPositionCall;
import com.application.hunting.network.retrofit2.PostSuccessConsumer;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.RetryErrorConsumer;
import com.application.hunting.timers.SendPositionToServerService;
import com.application.hunting.utils.CodecUtils;

import app.hunting.dbupdate.AnimalRepository;
import app.login.LoginManager;
import app.map.location.LocationListener;
import app.map.location.TrackingController;
import app.measurement.LocationTracker;
import map.MapConstants;
import androidx.lifecycle.ProcessLifecycleOwner;

import de.greenrobot.dao.AbstractDao;

import org.joda.time.DateTime;

/**
 * Stores every new location of the service as a user position and sends it to the server when the
 * send interval has passed.
 */
public final class ServicePositionUpdater implements LocationListener {
    /**
     * Owning service; its subscription and lastSendTime fields are read and written here.
     */
    public final SendPositionToServerService service;

    public ServicePositionUpdater(SendPositionToServerService service) {
        this.service = service;
    }

    @Override
    public final void onLocationChanged(Location loc) {
        boolean running = SendPositionToServerService.running;
        // STARTED or later means the process lifecycle counts the app as in the foreground; the
        // tracker is created lazily for the first such location.
        if (running && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            if (this.service.subscription == null) {
                this.service.subscription = new LocationTracker();
            }
            this.service.subscription.onLocationChanged(loc);
        }
        loc.getLatitude();
        loc.getLongitude();
        MapConstants.STORE_SERIALIZER.save(loc);
        // The hunter role comes from hunterRolePref, defaulting to BEATER. Latitude and longitude
        // are narrowed to float here and widened back to Double for the row, so the stored row
        // keeps only float precision.
        PositionEntry posEntry = new PositionEntry(loc.getAccuracy(), loc.getBearing(),
                UserPosition$HunterRole.toHunterRole(AppPreferences.prefs.getString("hunterRolePref",
                        UserPosition$HunterRole.BEATER.toString())), (float) loc.getLatitude(), (float) loc.getLongitude());
        CurrentSession session = AppPreferences.getLoggedUser();
        // Falls back to the stored username when there is no logged-in session.
        String userId = session != null ? session.getUsername() : AppPreferences.getUsername();
        EHUserPosition position = new EHUserPosition(Long.valueOf(posEntry.getId()), null, Long.valueOf(posEntry.getUpdated()), posEntry.getHuntRole(), CodecUtils.getDeviceId(), Double.valueOf(posEntry.getLatitude()), Double.valueOf(posEntry.getLongitude()), Double.valueOf(posEntry.getBearing()), Double.valueOf(posEntry.getAccuracy()), null, userId);
        SQLiteDatabase db = AnimalRepository.getOpenHelper().getWritableDatabase();
        DaoSession daoSession = new DaoMaster(db).newSession();
        try {
            AbstractDao userPositionDao = daoSession.getEHUserPositionDao();
            // The position is linked to an EHUser only when one exists for the stored username;
            // otherwise it is saved unlinked.
            EHUser user = AnimalRepository.findUser(AppPreferences.getUsername());
            if (user != null) {
                position.setEHUser(user);
            }
            userPositionDao.insertOrReplace(position);
            EasyhuntApp.eventBus.post(new UpdateCurrentUserTrackEvent());
        } catch (Exception e) {
            e.getMessage();
        }
        long now = DateTime.now().getMillis();
        // Throttles uploads: with an interval of 30000 ms, a last send at 100000 and now at
        // 120000, the gap of 20000 is under 30000, so the position is only stored. Logged-out
        // users also stop here.
        if (now - this.service.lastSendTime < EasyhuntApp.positionSendIntervalMillis || !LoginManager.getInstance().isLoggedIn()) {
            AnimalRepository.markPositionSynced(posEntry.getId(), false);
            // Raising this flag lets PendingPositionSyncTask pick up the unsent row later.
            TrackingController.getInstance().positionsSynced.set(true);
            return;
        }
        // Stamped before the request goes out, so a failed upload still counts toward the next
        // interval.
        this.service.lastSendTime = DateTime.now().getMillis();
        HuntingApiClient api = EasyhuntApp.apiClient;
        PositionUploadErrorHandler errorHandler = new PositionUploadErrorHandler(null);
        // Success goes to PostSuccessConsumer and errors to RetryErrorConsumer, both given this
        // posEntry. errorHandler, which is also passed to the executor, raises positionsSynced on
        // failure.
        ErrorHandlingCallback callback = new ConsumerCallbackRequest(api, errorHandler, new PostSuccessConsumer(api, posEntry), null);
        callback.errorConsumer = new RetryErrorConsumer(api, posEntry);
        RequestExecutor.executeCall(new PostPositionCall(api, posEntry), callback, errorHandler);
    }
}
