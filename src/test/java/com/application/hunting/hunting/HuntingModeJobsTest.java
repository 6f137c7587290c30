/*
 * Robolectric tests that drive the app from login through the feed to the map, turn hunting mode
 * on from the drawer, and then check what it sets going: the position service, its alive and
 * turn-off alarms, the keep-alive WorkManager workers, battery warnings, offline mode and the
 * map's activity polling. Helpers chain into one another: openMap or mapScreen builds each screen
 * from the intent the previous one recorded, drawer and answer act on the map, and startedService
 * runs the service the app asked for, since Robolectric only records the request. The controller
 * it builds is kept in the static service field so the @After can destroy it. fix feeds GPS fixes
 * only after hunting has started it. The @Before resets the statics that would otherwise carry one
 * test's timers and session into the next.
 */
package com.application.hunting.hunting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.app.AlarmManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkerParameters;
import androidx.work.WorkManager;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.List;

import app.hunting.dbupdate.AnimalRepository;
import app.background.tasks.PositionTimerScheduler;
import app.dialogs2.PasswordDialogFragment;
import app.login.LoginManager;
import org.robolectric.shadows.ShadowAlarmManager;

import androidx.fragment.app.DialogFragment;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.activities.FeedActivity;
import com.application.hunting.activities.LoginActivity;
import com.application.hunting.activities.MapActivity;
import com.application.hunting.testing.AppTest;
import com.application.hunting.ui.map.menu_forms.AppSettingsFragment;
import com.application.hunting.timers.KeepAppAliveWorker;
import com.application.hunting.timers.SendIamAliveBroadcastReceiver;
import com.application.hunting.timers.SendPositionToServerService;
import com.application.hunting.timers.ShutOffBroadcastReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/** Hunting mode and background position sharing (H1–H9). */
public class HuntingModeJobsTest extends AppTest {
    /** The position service a test runs; the app keeps its running flag in a static. */
    static ServiceController<SendPositionToServerService> service;

    /**
     * Each test starts as a new process does: the app keeps its session state, the map's event
     * handler and timers, and the bus in statics, which outlive a test's Application.
     */
    @Before
    public void freshProcess() {
        // Timers left in statics by an earlier test's map would keep firing and add requests to
        // this test's server counts.
        PositionTimerScheduler.stopAllTimers();
        // Dropping the instance and asking for a new one gives a fresh session object, so a
        // logged-out or offline state from an earlier test does not carry over.
        LoginManager.instance = null;
        LoginManager.getInstance();
    }

    @After
    public void stopService() throws ReflectiveOperationException {
        // The service is destroyed only while its static flag says it runs; tests that already
        // destroyed it also set service to null, so onDestroy is not run twice.
        if (service != null && SendPositionToServerService.running) {
            service.destroy();
        }
        // Cleared so the next test never sees this test's controller.
        service = null;
        // Subscribers registered by this test's screens stay on the shared bus unless dropped
        // here.
        dropBusSubscribers();
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Fine and coarse location are always granted; background location only when asked, and every
     * hunting test here asks for it.
     */
    static void grantLocation(boolean background) {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (background) {
            shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
    }

    /** Logs in, opens the feed and goes to the map through its button. */
    public static MapActivity openMap() {
        LoginActivity login = logIn(USER, PASSWORD);
        // The login screen starts the feed asynchronously once the server answers, so this polls
        // until a started activity is recorded.
        waitFor("the feed", () -> nextStarted(login) != null);
        // The feed is built from the very intent the login screen recorded, so its extras reach it
        // as on a device.
        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
        settle();
        feed.findViewById(R.id.feedMapButton).performClick();
        // Robolectric does not start activities itself; the intent the feed button recorded is
        // taken and the map is built from it.
        Intent map = shadowOf(feed).getNextStartedActivity();
        MapActivity activity = Robolectric.buildActivity(MapActivity.class, map).setup().get();
        settle();
        return activity;
    }

    /** Picks a drawer item of the map, as a tap on it does. */
    public static void drawer(MapActivity map, int itemId) {
        // Running the item's action with flags 0 goes through the same handler a tap on the drawer
        // item triggers.
        map.navigationView.getMenu().performIdentifierAction(itemId, 0);
        // Work the handler posts to the main looper runs here, before the caller checks its
        // effects.
        settle();
    }

    /** Presses a button of the dialog fragment shown under the tag. */
    public static void answer(MapActivity map, String tag, int which) {
        DialogFragment fragment = (DialogFragment) map.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull("dialog " + tag, fragment);
        Dialog dialog = fragment.getDialog();
        // The fragment may hold an AppCompat or a platform alert dialog; the matching getButton is
        // chosen, and a dialog of any other type fails the cast.
        View button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        settle();
    }

    /** The service the app started last, created and started as Android does. */
    static ServiceController<SendPositionToServerService> startedService() {
        // Takes the next recorded service start off the shadow's queue; the assert fails when the
        // app asked for none.
        Intent started = shadowOf(app()).getNextStartedService();
        assertNotNull("a started service", started);
        assertEquals(SendPositionToServerService.class.getName(), started.getComponent().getClassName());
        // create then startCommand with flags 0 and start id 1 runs onCreate and onStartCommand as
        // the system would; the controller is kept in the static field for the @After.
        service = Robolectric.buildService(SendPositionToServerService.class, started).create().startCommand(0, 1);
        settle();
        return service;
    }

    /** H1: hunting mode from the drawer starts the position service; the finish dialog stops it. */
    @Test
    public void huntingModeStartsAndStopsThePositionService() {
        // Team 1 is set to the premium tier before login, so the drawer's hunting item turns the
        // mode on.
        server.setTeamTier(1, "PREMIUM");
        grantLocation(true);
        MapActivity map = openMap();
        drawer(map, R.id.menu_hunting_mode);
        assertTrue(AppPreferences.getPrefs().getBoolean("huntingStartedPref", false));
        // The service must be run explicitly here; without this the running flag and the
        // foreground notification below would never be set.
        startedService();
        assertTrue(SendPositionToServerService.running);
        // A recorded foreground notification shows the service called startForeground.
        assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        assertEquals(View.GONE, map.findViewById(R.id.hunting_mode_is_off_text_view).getVisibility());

        // A second press on the same item while hunting opens the finish dialog instead of turning
        // the mode off directly.
        drawer(map, R.id.menu_hunting_mode);
        answer(map, "FINISH_HUNTING_DIALOG_TAG", DialogInterface.BUTTON_POSITIVE);
        assertFalse(AppPreferences.getPrefs().getBoolean("huntingStartedPref", true));
        // Stopping is only recorded by Robolectric, so the test destroys the service itself and
        // clears the field so the @After does not destroy it again.
        Intent stopped = shadowOf(app()).getNextStoppedService();
        assertEquals(SendPositionToServerService.class.getName(), stopped.getComponent().getClassName());
        service.destroy();
        service = null;
        settle();
        // The flag is checked only after destroy, since the recorded stop alone leaves the service
        // object alive.
        assertFalse(SendPositionToServerService.running);
        assertEquals(View.VISIBLE, map.findViewById(R.id.hunting_mode_is_off_text_view).getVisibility());
    }

    /** Turns hunting mode on from the drawer of a premium team's map and runs the service it starts. */
    static ServiceController<SendPositionToServerService> startHunting() {
        server.setTeamTier(1, "PREMIUM");
        grantLocation(true);
        MapActivity map = openMap();
        drawer(map, R.id.menu_hunting_mode);
        return startedService();
    }

    /** A GPS fix as the platform location manager reports it, the given seconds after the first. */
    static void fix(double latitude, double longitude, int second) {
        // Accuracy 8 and both clocks are set because the app sees these fields of a real fix.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(8f);
        // Wall time and elapsed-realtime are offset by the same seconds: second 70 gives +70 000
        // ms and +70 000 000 000 ns, so the app sees a fix 70 s after the one at 0.
        fix.setTime(System.currentTimeMillis() + second * 1000L);
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + second * 1_000_000_000L);
        // simulateLocation hands the fix to the listeners registered on the location manager, as a
        // GPS update would.
        shadowOf(app().getSystemService(LocationManager.class)).simulateLocation(fix);
        settle();
    }

    /** The keep-alive workers, finished (cancelled) or not. */
    static int keepAliveWorkers(boolean finished) throws Exception {
        int count = 0;
        // getWorkInfosByTag returns a future; get blocks until WorkManager has listed the workers.
        for (WorkInfo worker : WorkManager.getInstance(app()).getWorkInfosByTag("KEEP_APP_ALIVE_REQUEST_TAG").get()) {
            // isFinished is true for succeeded, failed and cancelled workers; each worker counts
            // only when that matches the flag, so false counts the ones still scheduled or
            // running.
            count += worker.getState().isFinished() == finished ? 1 : 0;
        }
        return count;
    }

    /** H2: while hunting, a location fix is kept in the local DB and sent to the server. */
    @Test
    public void huntingSendsOwnPositionToTheServer() {
        startHunting();
        fix(59.3293, 18.0686, 0);
        // The upload runs off the test thread, so the server's records are polled rather than read
        // once.
        waitFor("the position on the server", () -> !server.records("positions").isEmpty());
        JsonObject sent = server.records("positions").get(0);
        // A tolerance of 1e-4 degrees allows for rounding on the way through the app and the JSON.
        assertEquals(59.3293, sent.get("latitude").getAsDouble(), 1e-4);
        assertEquals(18.0686, sent.get("longitude").getAsDouble(), 1e-4);
        // The local copy is marked sent only after the server accepted it, so this also waits.
        waitFor("the local position marked sent", () -> AnimalRepository.getDaoSession().getEHUserPositionDao().loadAll().stream()
                .anyMatch(p -> Math.abs(p.getLatitude() - 59.3293) < 1e-4 && Boolean.TRUE.equals(p.getSent())));
    }

    /**
     * H3 and H4: a fix within the send interval is only stored; the alive alarm's status check then
     * uploads the unsent positions in one batch and arms the next alarm. Hunting also schedules the
     * keep-alive workers.
     */
    @Test
    public void aliveAlarmUploadsUnsentPositionsInABatch() throws Exception {
        startHunting();
        // Three keep-alive workers are expected to be scheduled and unfinished as soon as hunting
        // starts.
        assertEquals(3, keepAliveWorkers(false));
        fix(59.3293, 18.0686, 0);
        // The second fix comes 70 s after the first and 200 m or so away; the test expects it
        // stored but not uploaded on its own.
        fix(59.3313, 18.0700, 70);
        waitFor("the first position", () -> server.records("positions").size() == 1);
        // An extra settle before the assert gives the second fix time to be sent, so the count of
        // one proves it was held back.
        settle();
        assertEquals(1, server.records("positions").size());

        AlarmManager alarms = app().getSystemService(AlarmManager.class);
        // The next scheduled alarm is taken to be the alive alarm the service armed.
        ShadowAlarmManager.ScheduledAlarm alive = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(alive);
        // Clearing the list means an alarm found after firing can only have been armed by the
        // status check.
        shadowOf(alarms).getScheduledAlarms().clear();
        // The stricter bucket is set before the alarm fires so the status check sees it and
        // records it.
        shadowOf(app().getSystemService(UsageStatsManager.class)).setCurrentAppStandbyBucket(UsageStatsManager.STANDBY_BUCKET_RARE);
        // Sending the alarm's PendingIntent runs its receiver as the alarm going off would.
        alive.operation.send();
        settle();
        // The status check re-flags the sent positions too, so the batch carries both fixes
        waitFor("the unsent position uploaded", () -> server.records("positions").stream()
                .anyMatch(p -> Math.abs(p.get("latitude").getAsDouble() - 59.3313) < 1e-4));
        assertNotNull("the next alive alarm", shadowOf(alarms).peekNextScheduledAlarm());
        // H8: the status check remembers that the system put the app in a stricter standby bucket
        assertTrue(AppPreferences.getPrefs().getBoolean("wrongAppStandbyBucketPref", false));
    }

    /** H6: removing the task turns hunting off and stops the service, its alarm and its workers. */
    @Test
    public void removingTheTaskStopsHunting() throws Exception {
        // onTaskRemoved is called directly, as the system does when the user swipes the app's task
        // away.
        startHunting().get().onTaskRemoved(null);
        settle();
        assertFalse(AppPreferences.getPrefs().getBoolean("huntingStartedPref", true));
        assertFalse(AppPreferences.getPrefs().getBoolean("sendPositionServiceAllowedToRunPref", true));
        assertEquals(SendPositionToServerService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        // No unfinished workers left means every keep-alive worker was cancelled.
        assertEquals(0, keepAliveWorkers(false));
    }

    /** Logs in and opens the map, keeping its controller; the login and feed screens finish on the way. */
    static ActivityController<MapActivity> mapScreen() {
        // Unlike openMap, each controller is kept so the screens can be taken through their
        // lifecycle and the login and feed destroyed on the way.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().binding.usernameEditText.setText(USER);
        login.get().binding.passwordEditText.setText(PASSWORD);
        login.get().binding.loginButton.performClick();
        waitFor("the feed", () -> nextStarted(login.get()) != null);
        // The login screen is destroyed after it recorded the feed's intent, which is still read
        // from it below.
        login.pause().stop().destroy();
        ActivityController<FeedActivity> feed = Robolectric.buildActivity(FeedActivity.class, nextStarted(login.get())).setup();
        settle();
        feed.get().findViewById(R.id.feedMapButton).performClick();
        feed.pause().stop().destroy();
        ActivityController<MapActivity> map = Robolectric.buildActivity(MapActivity.class, nextStarted(feed.get())).setup();
        settle();
        return map;
    }

    /** The pending alarm that wakes the given receiver, or null. */
    static ShadowAlarmManager.ScheduledAlarm alarmFor(Class<?> receiver) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app().getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            // Alarms set with a listener have no operation and are skipped; the others match on
            // the component of the intent saved in their PendingIntent.
            if (alarm.operation != null && receiver.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * H5: while hunting, the app going to the background arms the turn-off alarm for the hours set
     * (coming back disarms it); when it fires, the position service, its alarm and workers stop;
     * H6: the next start of the app's screen restores the service.
     */
    @Test
    public void turnOffAfterHoursInTheBackground() throws Exception {
        // Three hours is the turn-off delay the test checks against below.
        AppPreferences.getPrefs().edit().putInt("shutOffTrackingPref", 3).apply();
        server.setTeamTier(1, "PREMIUM");
        grantLocation(true);
        ActivityController<MapActivity> map = mapScreen();
        drawer(map.get(), R.id.menu_hunting_mode);
        startedService();
        // No turn-off alarm may exist while the map is in the foreground.
        assertNull(alarmFor(ShutOffBroadcastReceiver.class));
        // Pausing and stopping the map is how the app sees itself go to the background.
        map.pause().stop();
        ShadowAlarmManager.ScheduledAlarm shutOff = alarmFor(ShutOffBroadcastReceiver.class);
        // The trigger is expected near now plus 3 × 3 600 000 ms = 10 800 000 ms, with a minute of
        // slack for time spent by the app.
        assertEquals(System.currentTimeMillis() + 3 * 3_600_000L, shutOff.getTriggerAtMs(), 60_000);
        // Coming back to the foreground must disarm the alarm again.
        map.restart().resume();
        assertNull(alarmFor(ShutOffBroadcastReceiver.class));

        map.pause().stop();
        // Fires the turn-off alarm armed by this second trip to the background.
        alarmFor(ShutOffBroadcastReceiver.class).operation.send();
        settle();
        assertEquals(SendPositionToServerService.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
        assertFalse(AppPreferences.getPrefs().getBoolean("sendPositionServiceAllowedToRunPref", true));
        // The alive alarm must be gone along with the service.
        assertNull(alarmFor(SendIamAliveBroadcastReceiver.class));
        assertEquals(0, keepAliveWorkers(false));
        // H6: coming back to the app restores the position service that the turn-off stopped
        service.destroy();
        map.restart().resume();
        assertTrue(AppPreferences.getPrefs().getBoolean("sendPositionServiceAllowedToRunPref", false));
        startedService();
        assertTrue(SendPositionToServerService.running);
    }

    /** Ticks the "never show again" box of the warning shown under the tag and presses a button. */
    static void neverShowAgain(MapActivity map, String warning, int which) {
        // The warning dialogs are tagged with the dialog class name, a colon and the warning key.
        String tag = "com.application.hunting.dialogs.SimpleCheckboxDialog:" + warning;
        waitFor(warning, () -> map.getSupportFragmentManager().findFragmentByTag(tag) != null);
        ((DialogFragment) map.getSupportFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(R.id.simpleCheckBox).performClick();
        answer(map, tag, which);
    }

    /**
     * H8: while hunting, with battery saver on, a phone maker's battery saver (Xiaomi) and a
     * restricted standby bucket, the map warns of each in turn until its "never show again" is ticked.
     */
    @Test
    public void batteryWarningsWhileHunting() throws Exception {
        PowerManager power = app().getSystemService(PowerManager.class);
        // Battery saver on (doze, the other condition of that warning, would take the app offline for the next tests)
        shadowOf(power).setIsPowerSaveMode(true);
        org.robolectric.shadows.ShadowBuild.setManufacturer("Xiaomi");
        shadowOf(app().getSystemService(UsageStatsManager.class)).setCurrentAppStandbyBucket(UsageStatsManager.STANDBY_BUCKET_RARE);
        server.setTeamTier(1, "PREMIUM");
        grantLocation(true);
        ActivityController<MapActivity> map = mapScreen();
        drawer(map.get(), R.id.menu_hunting_mode);
        startedService();
        neverShowAgain(map.get(), "StandardBatterySaver", DialogInterface.BUTTON_POSITIVE);
        assertTrue(AppPreferences.getPrefs().getBoolean("standardBatterySaverNeverShowAgainPref", false));
        // The positive answer to the standard battery-saver warning opens the platform's
        // battery-optimisation settings.
        assertEquals("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS", shadowOf(app()).getNextStartedActivity().getAction());
        // The alive alarm's status check finds the standby bucket; the map warns when shown again
        shadowOf(app().getSystemService(AlarmManager.class)).peekNextScheduledAlarm().operation.send();
        settle();
        // A full pause-to-postResume cycle makes the map show its next pending warning, one per
        // showing.
        map.pause().stop().restart().resume().postResume();
        neverShowAgain(map.get(), "WrongStandbyBucket", DialogInterface.BUTTON_POSITIVE);
        map.pause().stop().restart().resume().postResume();
        // The negative answer with the box ticked still stores the never-show-again choice.
        neverShowAgain(map.get(), "BatterySaverSettings", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(AppPreferences.getPrefs().getBoolean("batterySaverNeverShowAgainPref", false));
        map.pause().stop().restart().resume().postResume();
        settle();
        // After all three were ticked, one more showing must bring up none of them.
        for (String warning : new String[]{"WrongStandbyBucket", "StandardBatterySaver", "BatterySaverSettings"}) {
            assertNull(warning, map.get().getSupportFragmentManager().findFragmentByTag("com.application.hunting.dialogs.SimpleCheckboxDialog:" + warning));
        }
    }

    /** The battery at the given percent (the sticky broadcast), then a power broadcast the manifest's receiver takes. */
    static void battery(int percent, String action) {
        // The sticky battery broadcast stays in the shadow, so a later registration with a null
        // receiver reads this level; level 80 of scale 100 gives 80%.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, percent).putExtra(BatteryManager.EXTRA_SCALE, 100));
        // The power broadcast that follows is what the manifest's receiver records, reading the
        // level just set.
        app().sendBroadcast(new Intent(action));
        settle();
    }

    /** H8: battery broadcasts are kept; the app settings show the level and the discharge since it began. */
    @Test
    public void batteryDetailsShowInTheAppSettings() {
        // Unplugging at 80% marks where discharging began.
        battery(80, Intent.ACTION_POWER_DISCONNECTED);
        // The low-battery broadcast then records the current 60%.
        battery(60, Intent.ACTION_BATTERY_LOW);
        MapActivity map = openMap();
        drawer(map, R.id.menu_app_settings);
        String details = ((AppSettingsFragment) map.activeMenuFragment.getFormFragment()).batteryDetailsTextView.getText().toString();
        // Uptime starts with 00:00:0 because the test clock has run for under ten seconds.
        assertTrue(details, details.startsWith("Battery: 60%\nUptime: 00:00:0"));
        assertTrue(details, details.contains("Started discharging from 80%"));
    }

    /**
     * H4: the position service killed while hunting is started again when a keep-alive worker
     * runs (run here as WorkManager runs it when its period comes: the clock WorkManager reads
     * doesn't move in a test).
     */
    @Test
    public void keepAliveWorkerRestartsAKilledService() throws Exception {
        startHunting();
        service.destroy();
        service = null;
        settle();
        // Drains the starts requested before the service was killed, so startedService below can
        // only find one requested by the worker.
        while (shadowOf(app()).getNextStartedService() != null) {
            // the starts asked for before the service ran
        }
        // The second of the tagged workers is run; the list is in WorkManager's order.
        WorkInfo worker = WorkManager.getInstance(app()).getWorkInfosByTag("KEEP_APP_ALIVE_REQUEST_TAG").get().get(1);
        // The parameters are built by hand: run attempt 1, a direct executor so work runs on this
        // thread, and no task executor, factories or progress updaters.
        WorkerParameters params = new WorkerParameters(worker.getId(), Data.EMPTY, worker.getTags(),
                new WorkerParameters.RuntimeExtras(), 1, Runnable::run, null, null, null, null);
        // doWork runs synchronously here and must report success after asking for the service
        // again.
        assertEquals(ListenableWorker.Result.success(), new KeepAppAliveWorker(app(), params).doWork());
        startedService();
        assertTrue(SendPositionToServerService.running);
    }

    /**
     * H9 and H7: the third failed call to a server that is down takes the app offline: the map
     * shows the offline indicator, requests are answered on the phone and a dialog flagged for
     * offline keeps its OK button off; the retry brings the session (and the button) back once the
     * server answers again.
     */
    @Test
    public void serverDownTakesTheAppOffline() {
        // The login screen holds the session's retries while it exists: here it finished on the way
        MapActivity map = mapScreen().get();
        View indicator = map.findViewById(R.id.layout_offline_mode_indicator);
        assertEquals(View.GONE, indicator.getVisibility());
        // With this set the test server fails every call.
        server.unavailable = true;
        // Three failing calls are needed: the third takes the app offline.
        for (int i = 0; i < 3; i++) {
            // as the map's users timer fetches them
            EasyhuntApp.apiClient.fetchTeamUsers();
        }
        waitFor("the offline state", () -> !LoginManager.getInstance().isLoggedIn());
        assertEquals(View.VISIBLE, indicator.getVisibility());
        // H7: ActivityRecognitionController is the dialog's watcher of the session state
        PasswordDialogFragment password = new PasswordDialogFragment();
        // The flag is set before show so the dialog starts watching the session state.
        password.disablePositiveOffline();
        password.show(map.getSupportFragmentManager(), "password");
        settle();
        assertFalse(positiveButton(password).isEnabled());
        // The request count is noted so the next call can be shown not to reach the server.
        int reached = server.apiRequests.size();
        EasyhuntApp.apiClient.fetchTeamUsers();
        settle();
        // An unchanged count shows the call was answered on the phone while offline.
        assertEquals(reached, server.apiRequests.size());

        server.unavailable = false;
        // Sixty-one seconds of main-looper time let the session's retry timer run with the server
        // answering again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        waitFor("the session again", () -> LoginManager.getInstance().isLoggedIn());
        settle();
        assertEquals(View.GONE, indicator.getVisibility());
        // The button comes back on because the dialog watches the session state, not because the
        // test touches it.
        assertTrue(positiveButton(password).isEnabled());
    }

    /** The positive button of a dialog fragment's alert dialog. */
    static View positiveButton(DialogFragment fragment) {
        Dialog dialog = fragment.getDialog();
        return dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
    }

    /** The team activity polls that reached the server. */
    static long activityPolls() {
        // Requests are recorded on the server's threads, so the list is read under its lock.
        synchronized (server.apiRequests) {
            return server.apiRequests.stream().filter("activity"::equals).count();
        }
    }

    /** H4: while the map shows the team, its event handler fetches the team activity again (first after 30 s, then every 15 s). */
    @Test
    public void mapPollsTheTeamActivity() {
        openMap();
        // The event handler is a static set when the map starts its timers; polling before it
        // exists would count nothing.
        waitFor("the map's event handler", () -> PositionTimerScheduler.eventHandler != null);
        long polls = activityPolls();
        // Thirty-one seconds passes the 30 s delay of the first poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        waitFor("the next poll", () -> activityPolls() > polls);
        long next = activityPolls();
        // Fifteen more seconds passes one period of the repeating poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        waitFor("the poll after it", () -> activityPolls() > next);
    }
}
