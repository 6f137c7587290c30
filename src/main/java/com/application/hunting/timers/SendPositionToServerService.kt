/*
 * Runs a long-lived location service that the app keeps running while a hunt is in progress. The
 * companion's updateServiceState compares isAllowedToRun with the shared running flag. It then
 * either starts the service, schedules an alive alarm and replaces the keep-alive workers, or
 * stops the service and cancels that alarm and those workers. onCreate sets running, runs in the
 * foreground and builds a LocationRequestManager whose intervals follow the app's foreground or
 * background state. onStartCommand takes a partial wake lock and starts observing. onDestroy and
 * onTaskRemoved undo this work, and onTaskRemoved also clears the preferences so the service is
 * not allowed to start again.
 */
package com.application.hunting.timers

import android.app.Notification
import android.app.Service
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import androidx.lifecycle.Lifecycle
import androidx.work.PeriodicWorkRequest
import androidx.work.impl.WorkManagerImpl
import com.application.hunting.AppPreferences
import com.application.hunting.EasyhuntApp
import com.application.hunting.BooleanPrefs
import com.application.hunting.R
import com.application.hunting.map.location.LocationPriority
import com.application.hunting.utils.ForegroundServiceUtils
import androidx.core.content.ContextCompat
import app.measurement.LocationTracker
import filter.AccuracyFilter
import di.AppComponent
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import app.map.location.LocationRequestManager
import app.map.location.TrackingController
import notifications.NotificationHelper
import permissions.BackgroundLocationPermission
import permissions.LocationPermission
import status.StatusCheckEvent
import app.login.LoginManager
import localization.StringProvider
import app.background.tasks.ServiceLifecycleObserver
import app.background.tasks.ServicePositionUpdater
import app.background.tasks.PendingPositionSyncTask
import app.background.tasks.PositionTimerScheduler
import tracking.ServiceRunningChangedEvent
import tracking.ServiceStateCheckedEvent
import io.reactivex.Scheduler

/**
 * This service keeps app alive while hunting is in progress.
 */
class SendPositionToServerService : Service() {
    /**
     * Static state and control shared by every caller, so the service's status can be read and
     * changed without an instance.
     */
    companion object {
        /**
         * Intent extra read by onStartCommand: an explicit false makes the service stop itself,
         * while a missing extra counts as true.
         */
        @JvmField
        val startStickyExtra: String =
            SendPositionToServerService::class.java.canonicalName + ".EXTRA_START_STICKY"

        const val TAG = "SendPositionToServerService"
        /**
         * Set true in onCreate and false in onDestroy; updateServiceState uses it to decide
         * whether a start or stop is needed.
         */
        @JvmField
        var running = false

        @JvmField
        val isEnabled: Boolean = true

        /**
         * Emits true on create and false on destroy; serialized so emissions from different
         * threads are delivered one at a time.
         */
        @JvmField
        val runningSubject = PublishSubject.create<Boolean>().toSerialized()

        /**
         * Every condition must hold: a non-null app context, foreground and background location
         * permission, a logged-in user, both run preferences set, and no background restriction.
         */
        @JvmStatic
        fun isAllowedToRun(): Boolean {
            val context = EasyhuntApp.appContext
            return context != null &&
                    LocationPermission.hasLocationPermissions(context) &&
                    AppPreferences.isLoggedIn() &&
                    BackgroundLocationPermission.hasBackgroundLocation(EasyhuntApp.appContext) &&
                    AppPreferences.prefs.getBoolean("sendPositionServiceAllowedToRunPref", false) &&
                    AppPreferences.getPrefs().getBoolean("huntingStartedPref", false) &&
                    !EasyhuntApp.isBackgroundRestricted()
        }

        /**
         * Start or stop this service based on whether it is allowed to run or not
         */
        @JvmStatic
        fun updateServiceState() {
            val allowedToRun = isAllowedToRun()
            // Three cases: allowed but not running starts everything, running but not allowed
            // stops everything, and any other combination only reports that the state was checked.
            if (allowedToRun && !running) {
                val context = EasyhuntApp.appContext
                // The intent is kept on PositionTimerScheduler so the stop branch and
                // onTaskRemoved can stop the same service later.
                PositionTimerScheduler.alarmIntent = Intent(
                    context,
                    SendPositionToServerService::class.java
                )
                PositionTimerScheduler.alarmIntent.putExtra(
                    startStickyExtra,
                    true
                )
                // From Android O a plain startService from the background can throw
                // IllegalStateException, so that case retries as a foreground service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    try {
                        context.startService(PositionTimerScheduler.alarmIntent)
                    } catch (ise: IllegalStateException) {
                        // Fall back to starting it as a foreground service
                        try {
                            ContextCompat.startForegroundService(
                                context,
                                PositionTimerScheduler.alarmIntent
                            )
                        } catch (rte: RuntimeException) {
                            // On Android S and later, a foreground-service-not-allowed failure is
                            // swallowed and the service is simply not started; any other exception
                            // is rethrown.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                                ForegroundServiceUtils.isForegroundServiceNotAllowed(rte)
                            ) {
                                // Ignore
                            } else {
                                throw rte
                            }
                        }
                    }
                } else {
                    context.startService(PositionTimerScheduler.alarmIntent)
                }
                PositionTimerScheduler.scheduleAliveAlarm()

                // Replace the keep alive workers with new ones spread over 15 minutes
                val spacingMinutes = EasyhuntApp.keepAliveWorkerSpacingMinutes
                val workContext = EasyhuntApp.appContext
                if (workContext != null) {
                    // Cancelling by tag first means repeated starts replace the workers instead of
                    // adding more of them.
                    WorkManagerImpl.getInstance(workContext).cancelAllWorkByTag("KEEP_APP_ALIVE_REQUEST_TAG")
                    val requests = ArrayList<PeriodicWorkRequest>()
                    var delayMinutes = 0
                    while (delayMinutes < 15) {
                        val request = PeriodicWorkRequest.Builder(
                            KeepAppAliveWorker::class.java,
                            15L,
                            TimeUnit.MINUTES
                        )
                            .setInitialDelay(delayMinutes.toLong(), TimeUnit.MINUTES)
                            .addTag("KEEP_APP_ALIVE_REQUEST_TAG")
                            .build()
                        requests.add(request)
                        delayMinutes += spacingMinutes
                    }
                    WorkManagerImpl.getInstance(workContext).enqueue(requests)
                }
            } else if (!allowedToRun && running) {
                // Teardown mirrors the start branch: stop the service, cancel and clear the alive
                // alarm, then cancel the tagged workers.
                if (PositionTimerScheduler.alarmIntent != null) {
                    EasyhuntApp.appContext.stopService(
                        PositionTimerScheduler.alarmIntent
                    )
                }
                if (PositionTimerScheduler.aliveAlarmIntent != null) {
                    PositionTimerScheduler.getAlarmManager().cancel(
                        PositionTimerScheduler.aliveAlarmIntent
                    )
                    PositionTimerScheduler.aliveAlarmIntent = null
                }

                val context = EasyhuntApp.appContext
                if (context != null) {
                    WorkManagerImpl.getInstance(context).cancelAllWorkByTag("KEEP_APP_ALIVE_REQUEST_TAG")
                }
            } else {
                // The state already matches the conditions, so listeners are only told that a
                // check took place.
                EasyhuntApp.eventBus.post(
                    ServiceStateCheckedEvent()
                )
            }
        }
    }

    /**
     * Registered on the process lifecycle in onCreate and removed in onDestroy.
     */
    @JvmField
    val lifecycleObserver = ServiceLifecycleObserver(this)

    /**
     * Null until onCreate passes isAllowedToRun, and null again after onDestroy;
     * applyLocationSettings requires it to be set.
     */
    @JvmField
    var locationRequester: LocationRequestManager? = null

    /**
     * Created and acquired in onStartCommand and released in onDestroy.
     */
    @JvmField
    var wakeLock: PowerManager.WakeLock? = null

    @JvmField
    var subscription: LocationTracker? = null

    @JvmField
    var lastSendTime: Long = 0L

    /**
     * Foreground uses the foreground intervals and a 5 m displacement, while background uses the
     * background intervals and 70 m; the provider is rebuilt so the new values take effect.
     */
    fun applyLocationSettings(inForeground: Boolean) {
        val requester = locationRequester!!
        if (inForeground) {
            requester.intervalMillis = EasyhuntApp.foregroundUpdateInterval.toLong()
            requester.minIntervalMillis = EasyhuntApp.foregroundFastestUpdateInterval.toLong()
            // The millisecond interval is scaled by 1,000,000, so a 5000 ms minimum gives a
            // minTimeDelta of 5,000,000,000.
            requester.locationObserver.minTimeDelta = requester.minIntervalMillis * 1000000L
            requester.displacementMeters = 5f
        } else {
            requester.intervalMillis = EasyhuntApp.backgroundUpdateInterval.toLong()
            requester.minIntervalMillis = EasyhuntApp.backgroundFastestUpdateInterval.toLong()
            requester.locationObserver.minTimeDelta = requester.minIntervalMillis * 1000000L
            requester.displacementMeters = 70f
        }
        requester.createProvider()
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Don't allow binding
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // The flag is set before the permission check, so a service that stops itself right away
        // still passes through onDestroy, which resets it.
        running = true
        runningSubject.onNext(true)
        AppComponent.getInstance().getEventBus().post(ServiceRunningChangedEvent())
        if (isAllowedToRun()) {
            // Observe the app lifecycle to switch location settings between foreground and background
            androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver)

            // Run the service in the foreground
            val notification: Notification = NotificationHelper.createServiceNotification(
                StringProvider.getInstance().getString(
                    R.string.notification_text_service_started
                )
            )
            try {
                // The notification id 100 must match the id that onDestroy cancels.
                startForeground(100, notification)
            } catch (rte: RuntimeException) {
                // Same rule as in updateServiceState: only the Android S foreground-not-allowed
                // failure is ignored.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && ForegroundServiceUtils.isForegroundServiceNotAllowed(
                        rte
                    )
                ) {
                    // Ignore
                } else {
                    throw rte
                }
            }

            // Base settings; applyLocationSettings below then overwrites the intervals and
            // displacement according to whether the app is at least STARTED.
            val requester = LocationRequestManager(ServicePositionUpdater(this))
            requester.accuracyFilter = AccuracyFilter()
            requester.intervalMillis = 10000L
            requester.minIntervalMillis = -1L
            requester.locationObserver.minTimeDelta = -1L * 1000000L
            requester.priority = LocationPriority.HIGH_ACCURACY
            requester.displacementMeters = -1f
            requester.createProvider()
            // Must be assigned before applyLocationSettings, which dereferences locationRequester
            // with !!.
            locationRequester = requester
            applyLocationSettings(
                androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(
                    Lifecycle.State.STARTED
                )
            )

            // Listen to app events
            EasyhuntApp.eventBus.register(this)
        } else {
            // Conditions failed between the start request and creation, so the service ends
            // without acquiring anything.
            stopSelf()
        }
    }

    override fun onDestroy() {
        val requester = locationRequester
        if (requester != null) {
            // Detaches the listener and location observer so that no updates reach this destroyed
            // service.
            requester.listener = null
            val provider = requester.locationProvider
            if (provider != null) {
                provider.removeLocationObserver(requester.locationObserver)
            }
            locationRequester = null
        }
        if (wakeLock != null) {
            wakeLock?.release()
            wakeLock = null
        }

        // Stop listening to app events
        EasyhuntApp.eventBus.unregister(this)

        // Cleanup runs in reverse of setup; running is cleared before the event is posted so
        // listeners read the new value.
        stopForeground(true)

        // Ensure that notification is removed
        NotificationHelper.getNotificationManager()?.cancel(100)

        androidx.lifecycle.ProcessLifecycleOwner.get().lifecycle.removeObserver(lifecycleObserver)

        running = false
        runningSubject.onNext(false)

        // Notify that this service is destroyed
        AppComponent.getInstance().getEventBus().post(ServiceRunningChangedEvent())

        super.onDestroy()
    }

    /**
     * Called through the event bus that onCreate registers on. When a session is active, it runs
     * PendingPositionSyncTask once on the io scheduler without waiting for the result.
     */
    fun onEvent(event: StatusCheckEvent) {
        if (LoginManager.getInstance().sessionActive.get()) {
            val action = PendingPositionSyncTask()
            val scheduler: Scheduler = Schedulers.io()
            val completable = io.reactivex.internal.operators.completable.CompletableFromRunnable(action)
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "scheduler is null")
            io.reactivex.internal.operators.completable.CompletableSubscribeOn(completable, scheduler).subscribe()
        }

        // Below Android P the bucket is -1, which is never greater than STANDBY_BUCKET_ACTIVE, so
        // the preference is only set on P and later.
        val appStandbyBucket = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            (AppComponent.getInstance().getContext().getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager).appStandbyBucket
        else
            -1

        // Remember that the app was put in a more restrictive standby bucket than active
        if (appStandbyBucket > UsageStatsManager.STANDBY_BUCKET_ACTIVE) {
            BooleanPrefs.putBoolean2(
                AppPreferences.prefs, "wrongAppStandbyBucketPref", true
            )
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        // A null intent, as on a sticky restart, keeps the service running; only an explicit false
        // extra stops it.
        if (intent != null && !intent.getBooleanExtra(startStickyExtra, true)) {
            stopSelf()
            return START_NOT_STICKY
        }

        // Keep the CPU awake while the service is running
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // The lock is created once and acquired only when it is not already held, so repeated
        // start commands do not stack acquisitions.
        if (wakeLock == null) {
            wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK,
                "SendPositionToServerService:WakeLock1"
            )
        }
        if (!wakeLock!!.isHeld) {
            wakeLock!!.acquire()
        }

        // Skipped when onCreate stopped the service before creating a requester.
        locationRequester?.startObserving()
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        // Unset the preferences so that this service won't be started again
        AppPreferences.getPrefs()
            .edit()
            .putBoolean(
                "sendPositionServiceAllowedToRunPref",
                false
            )
            .apply()
        AppPreferences.putBoolean(
            "huntingStartedPref",
            false
        )

        TrackingController.getInstance().stopTimer()
        TrackingController.instance = null

        // Cancels pending retries and disposes the state and connectivity subscriptions, nulling
        // each one so it is not disposed twice.
        val syncManager = LoginManager.getInstance()
        syncManager.retryTimer.cancelCallbacks()
        if (syncManager.connectivityCallback != null) {
            syncManager.connectivityCallback = null
        }
        val syncDisposable = syncManager.stateDisposable
        if (syncDisposable != null && !syncDisposable.isDisposed) {
            syncDisposable.dispose()
        }
        syncManager.stateDisposable = null
        val pollDisposable = syncManager.connectivityDisposable
        if (pollDisposable != null && !pollDisposable.isDisposed) {
            pollDisposable.dispose()
        }
        syncManager.connectivityDisposable = null

        // Same teardown as the stop branch of updateServiceState.
        if (PositionTimerScheduler.alarmIntent != null) {
            EasyhuntApp.appContext.stopService(
                PositionTimerScheduler.alarmIntent
            )
        }
        if (PositionTimerScheduler.aliveAlarmIntent != null) {
            PositionTimerScheduler.getAlarmManager().cancel(
                PositionTimerScheduler.aliveAlarmIntent
            )
            PositionTimerScheduler.aliveAlarmIntent = null
        }

        val context = EasyhuntApp.appContext
        if (context != null) {
            WorkManagerImpl.getInstance(context).cancelAllWorkByTag("KEEP_APP_ALIVE_REQUEST_TAG")
        }
    }
}
