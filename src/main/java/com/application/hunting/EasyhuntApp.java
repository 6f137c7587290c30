/*
 * The order of steps in onCreate matters. appContext is stored first, because every later step and
 * the static helpers reach the app through it. Then come preferences, the bus and API client, the
 * language, the databases and the lifecycle observers. Only then is initState set, the app
 * subscribed to the bus and the translation fetch started. Three bus handlers react to a
 * translation retry, a shut-off alarm and battery broadcasts, and they keep their results in
 * shared preferences.
 */
package com.application.hunting;

import android.app.ActivityManager;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import com.application.hunting.activities.ActivityLifecycleTracker;
import com.application.hunting.database.EHRoomDB;
import com.application.hunting.network.retrofit2.ApiConfig;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.HolderCall;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.LoggingRetrofitConfig;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.SaveTranslationsConsumer;
import com.application.hunting.utils.BatteryUptimeFormatter;
import com.application.hunting.utils.LanguageUtils;
import com.application.hunting.utils.LayerBase;
import com.google.gson.Gson;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import apiholder.ServiceHolder;
import app.background.tasks.PositionTimerScheduler;
import app.background.tasks.ShutOffMessage;
import app.hunting.dbupdate.AnimalRepository;
import app.login.LoginManager;
import de.greenrobot.event.EventBus;
import localization.StringProvider;
import translation.TranslationRetryEvent;

/**
 * The application: keeps the app context, the event bus and the API client in static fields for
 * the rest of the code, opens the databases, registers the lifecycle observers and fetches the
 * translations at start. The fields are set in onCreate, before any activity or service runs.
 */
public class EasyhuntApp extends Application {

    /**
     * Static handles for code that has no Context of its own; they are null until onCreate has
     * run.
     */
    public static EasyhuntApp appContext;
    public static EventBus eventBus;
    public static HuntingApiClient apiClient;

    /**
     * Set to 1 once onCreate has run. Components read it before they take their dependencies from
     * AppComponent.
     */
    public static int initState;

    /**
     * Interval of the map's team position fetch. MapActivity never lets it drop below 30 s.
     */
    public static long timerIntervalMillis = 30000L;
    /**
     * Refresh interval of the followed dog trackers, set by MapTrackingController.
     */
    public static int refreshInterval = 30000;

    /** Lifetime of the stored auth token after a login. */
    public static final long EXPIRATION_TIME = TimeUnit.DAYS.toMillis(1);
    /** HERE access token lifetime and the margin by which its stored expiry is pulled forward. */
    public static final long hereTokenValidity = TimeUnit.HOURS.toMillis(1);
    /**
     * The margin is subtracted from the expiry, so a 60 minute token is treated as expiring after
     * 55 minutes.
     */
    public static final long hereTokenSafetyMargin = TimeUnit.MINUTES.toMillis(5);
    /** HERE copyrights older than this are fetched again. */
    public static final long hereCopyrightsMaxAge = TimeUnit.DAYS.toMillis(1);

    public static final long aliveAlarmIntervalMillis = TimeUnit.MINUTES.toMillis(1);
    public static final long eventIntervalMillis = 15000L;
    public static final long positionSendIntervalMillis = 60000L;
    /** The shut-off preference counts hours. */
    public static final long shutOffIntervalMillis = TimeUnit.HOURS.toMillis(1);
    /** A map note is removed this many seconds after it was written. */
    public static final long noteLifetimeSeconds = 3600L;
    public static final int keepAliveWorkerSpacingMinutes = 5;

    /** Location updates while the map tracks the user. */
    public static final long locationUpdateInterval = 10000L;
    public static final long minLocationUpdateInterval = 5000L;
    /** Location updates of the position service with the app in the foreground or background. */
    public static final int foregroundUpdateInterval = 10000;
    public static final int foregroundFastestUpdateInterval = 5000;
    public static final int backgroundUpdateInterval = 60000;
    public static final int backgroundFastestUpdateInterval = 30000;

    public StringProvider stringProvider;
    public ActivityLifecycleTracker lifecycleTracker;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // Preferences are initialised right after appContext is set and before any other step.
        AppPreferences.initPrefs();

        eventBus = EventBus.getDefault();
        // The bus is fetched before the client because the client is built with it.
        apiClient = new HuntingApiClient(new ApiConfig(), eventBus);

        // The stored translations of the current language are loaded before any screen is shown.
        stringProvider = StringProvider.getInstance();
        stringProvider.setLanguage(LanguageUtils.getLanguageCode());

        // Both databases are opened once here; the rest of the code reaches them through
        // EHRoomDB.getInstance and AnimalRepository.
        EHRoomDB.getInstance();
        AnimalRepository.getDaoSession();

        lifecycleTracker = new ActivityLifecycleTracker();
        lifecycleTracker.analyticsTracker = stringProvider;
        registerActivityLifecycleCallbacks(lifecycleTracker);
        // LoginManager adds itself to the process lifecycle when it is created.
        LoginManager.getInstance();

        // Set only after the databases, the tracker and LoginManager exist, so a reader that sees
        // 1 can rely on all of them.
        initState = 1;
        // Registration lets the onEvent methods below receive bus events.
        eventBus.register(this);
        fetchTranslations();
    }

    /**
     * Fetches the translations for the current language. The result is saved to the translation
     * database, and FetchTranslationsCallback tells the screens about it.
     */
    public final void fetchTranslations() {
        // The language code is read at call time, so a retry after a language change fetches the
        // new language.
        FetchTranslationsCallback callback = new FetchTranslationsCallback(this, LanguageUtils.getLanguageCode());
        ServiceHolder holder = new ServiceHolder(new LoggingRetrofitConfig());
        // SaveTranslationsConsumer stores the response. The same callback object is given to both
        // the request and the executor.
        ConsumerCallbackRequest request = new ConsumerCallbackRequest(apiClient, callback, new SaveTranslationsConsumer(), null);
        RequestExecutor.enqueue(new HolderCall(holder), request, callback);
    }

    /**
     * The login screen's "Try again" button.
     */
    public void onEvent(TranslationRetryEvent event) {
        fetchTranslations();
    }

    /**
     * The turn-off-after alarm fired while the app was in the background: the position service,
     * its alarms, workers and the map timers are stopped. Whether the service was allowed to run is
     * kept, so that ActivityLifecycleTracker restores it when an activity starts again.
     */
    public void onEvent(ShutOffMessage event) {
        // Only a service that was allowed to run is remembered. When it was not allowed, the
        // before-killing flag is left as it was.
        if (AppPreferences.prefs.getBoolean("sendPositionServiceAllowedToRunPref", false)) {
            AppPreferences.prefs.edit().putBoolean("sendPositionServiceAllowedToRunBeforeKillingAppPref", true).apply();
        }
        // The flag is saved first, so it survives even though the timers and the service stop
        // here.
        PositionTimerScheduler.stopAllTimers();
    }

    /**
     * A battery broadcast (BatteryStateReceiver): keeps the details that the app settings show in
     * batteryStateDetailsPref. A discharge is measured from the level and time it started at.
     */
    public void onEvent(LayerBase state) {
        String json = AppPreferences.prefs.getString("batteryStateDetailsPref", "");
        // An empty preference, as on the first broadcast, gives null, and the check below then
        // starts a fresh record.
        BatteryUptimeFormatter details = !json.isEmpty() ? new Gson().fromJson(json, BatteryUptimeFormatter.class) : null;
        // A new discharge record starts when there is none, when the stored state was charging, or
        // when it has no start time. For example, stored charging true, then a broadcast at 80 %
        // not charging starts a record with startLevel 80 and the current time. While charging,
        // every broadcast restarts the record.
        if (details == null || details.charging || details.startTime == null) {
            details = new BatteryUptimeFormatter();
            details.startLevel = state.level;
            details.startTime = new Date();
        }
        // Level and charging flag are updated on every broadcast, while startLevel and startTime
        // stay until the next restart.
        details.level = state.level;
        details.charging = state.charging;
        AppPreferences.prefs.edit().putString("batteryStateDetailsPref", new Gson().toJson(details)).apply();
    }

    public static String getVersionName() {
        try {
            return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The login help is shown by itself only on the first start of the app.
     */
    public static boolean shouldShowLoginInfo() {
        if (AppPreferences.getPrefs().getBoolean("loginInfoShownPref", false)) {
            return false;
        }
        // The flag is written before true is returned. So only the first call ever returns true
        // and every later call returns false, even if the help was not actually shown.
        AppPreferences.getPrefs().edit().putBoolean("loginInfoShownPref", true).apply();
        return true;
    }

    /**
     * True when the user has restricted the app's background work (Android 9 and later).
     */
    public static boolean isBackgroundRestricted() {
        // ActivityManager.isBackgroundRestricted exists only from API 28, so older versions report
        // false without calling it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        return appContext.getSystemService(ActivityManager.class).isBackgroundRestricted();
    }
}
