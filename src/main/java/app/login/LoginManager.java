/*
 * Keeps the login state in step with network connectivity and the app lifecycle, as a process-wide
 * singleton. Connectivity updates flow from a ConnectivityMonitor stream into networkState and
 * stateSubject. stateSubject is combined with sessionSubject, and each resulting NetworkStatus
 * reaches onNetworkStateChanged2 on the main thread. That method decides whether to mark the user
 * logged out, log in again from stored credentials, or fetch the team directly. Failed network or
 * server attempts restart retryTimer. Every real change of the logged-out flag is published on
 * loggedOutSubject as a BooleanValue.
 */
package app.login;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.q_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.u0_2;

import app.network.ConnectivityCallback;
import app.network.ConnectivityMonitor;
import app.network.NetworkCallbackRemover;
import apicallback.NetworkStatus;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.SecurePreferences;
import com.application.hunting.events.login.LoginWithGuestCodeEvent;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;
import com.application.hunting.network.model.LoginRequest;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.AuthRetryCallback;
import com.application.hunting.network.retrofit2.DualModeCallable;
import com.application.hunting.network.retrofit2.GuestCodeLoginResponseProcessor;
import com.application.hunting.network.retrofit2.GuestLoginResponseConsumer;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.AuthTokenCallback;
import com.application.hunting.network.retrofit2.CredentialsCall;
import com.application.hunting.network.retrofit2.PasswordLoginResponseProcessor;
import com.application.hunting.network.retrofit2.LoginResponseConsumer;
import com.application.hunting.timers.SimpleTimer;
import com.application.hunting.utils.CodecUtils;
import com.google.gson.Gson;
import com.mapbox.maps.f0_2;
import com.mapbox.maps.g0_2;
import com.mapbox.maps.i0_2;

import app.network.ConnectivityInfo;
import di.AppComponent;
import localization.StringProvider;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Publisher;
import eh.StringUtils;
import user.UserInfo;

import io.reactivex.BackpressureStrategy;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableDoOnLifecycle;
import io.reactivex.internal.operators.flowable.FlowableJust;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LoginManager implements LifecycleObserver {

    /**
     * Retry delays are 10 s when q_2.d() is true and 60 s otherwise. The timer is created with the
     * short one, and scheduleRetry sets the delay on each start.
     */
    public static final long SHORT_RETRY_MILLIS = TimeUnit.SECONDS.toMillis(10);
    public static final long LONG_RETRY_MILLIS = TimeUnit.SECONDS.toMillis(60);

    /**
     * Runs the u0_2 task after delayMillis. Each onNetworkStateChanged2 call cancels it first, so
     * a new status replaces any pending retry.
     */
    public final SimpleTimer retryTimer;
    public final StringProvider resources;

    /**
     * When true, status changes only mirror server availability into the logged-out flag,
     * scheduleRetry does nothing, and the login callbacks change how they update state.
     */
    public volatile boolean stopped = false;
    /**
     * The login callbacks set this after a successful login. A later reconnect then fetches the
     * team instead of sending credentials again.
     */
    public volatile boolean authenticated;

    /**
     * sessionActive supplies NetworkStatus.serverAvailable and sessionSubject's initial value.
     * loggedOut starts true and is changed here by setLoggedOut.
     */
    public final AtomicBoolean sessionActive;
    public final AtomicBoolean loggedOut;

    public final Context context;
    /**
     * Written by ConnectivityStateConsumer on the main thread, and read by getNetworkState and
     * autoLogin.
     */
    public volatile NetworkInfo.State networkState;

    /**
     * BehaviorSubjects hold a value from construction and replay their latest value to
     * subscribers, so the combined stream can emit as soon as it is subscribed.
     */
    public final BehaviorSubject stateSubject;
    public final BehaviorSubject  sessionSubject;
    public final BehaviorSubject loggedOutSubject;
    /**
     * These are null until the first subscribe call. Each subscribe method builds a new
     * subscription only when its disposable is null or disposed.
     */
    public io.reactivex.disposables.Disposable stateDisposable;
    public io.reactivex.disposables.Disposable connectivityDisposable;
    public PasswordLoginCallback passwordLoginCallback;
    public GuestCodeLoginCallback guestCodeLoginCallback;
    public ConnectivityMonitor connectivityCallback;

    public static LoginManager instance;

    /**
     * Creates the instance on the first call. Every call re-subscribes any stream that is missing
     * or disposed, and the null-or-disposed guards keep repeated calls from adding a second
     * subscription.
     */
    public static synchronized LoginManager getInstance() {
        if (null == instance) {
            instance = new LoginManager();
        }

        instance.subscribeToStateChanges();
        instance.subscribeToConnectivity();

        return instance;
    }

    public LoginManager() {
        context = AppComponent.getInstance().getContext();
        resources = StringProvider.getInstance();

        // The initial state comes from the active network. With none, UNKNOWN is used, which
        // getNetworkState reports as not connected.
        ConnectivityManager connectivityManager = context.getSystemService(ConnectivityManager.class);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        networkState = networkInfo != null ? networkInfo.getState() : NetworkInfo.State.UNKNOWN;

        sessionActive = new AtomicBoolean(false);
        // Starting logged out means the first connected status triggers an automatic login.
        loggedOut = new AtomicBoolean(true);

        stateSubject = BehaviorSubject.createDefault(networkState);
        sessionSubject = BehaviorSubject.createDefault(sessionActive.get());
        loggedOutSubject = BehaviorSubject.createDefault(new BooleanValue(loggedOut.get()));
        authenticated = false;

        loggedOut.get();

        retryTimer = new SimpleTimer(new u0_2(this, 1), SHORT_RETRY_MILLIS, false, "Try to perform the onNetworkStateChanged() method again", true);
        // Observing the process lifecycle makes onAppForegrounded run each time the whole app
        // moves to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Re-evaluates the login state from the current snapshot on foregrounding, outside the
     * combined stream.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded() {
        onNetworkStateChanged2(getNetworkState());
    }

    public NetworkStatus getNetworkState() {
        // Only State.CONNECTED counts as connected. CONNECTING, UNKNOWN and every other state
        // count as offline.
        return new NetworkStatus(networkState == NetworkInfo.State.CONNECTED, sessionActive.get());
    }

    public boolean isLoggedIn() {
        return !loggedOut.get();
    }

    /**
     * A blank username or password fails at once with the empty-fields strings, and no request is
     * sent. Otherwise any previous password attempt is cancelled and replaced before the new
     * request.
     */
    public void loginWithPassword(@NonNull String username, @NonNull String password, @NonNull LoginCallback callback) {
        if (StringUtils.isNullOrBlank(username) || StringUtils.isNullOrBlank(password)) {
            callback.onError(null, context.getString(R.string.error_form_fields_empty_title), context.getString(R.string.error_form_fields_empty_message));
        } else {
            if (passwordLoginCallback != null) {
                passwordLoginCallback.cancel2();
                passwordLoginCallback = null;
            }

            passwordLoginCallback = new PasswordLoginCallback(this, callback);

            // onStarted fires before any token is cleared or the request is sent.
            callback.onStarted();
            HuntingApiClient apiClient = EasyhuntApp.apiClient;
            PasswordLoginCallback loginCallback = passwordLoginCallback;
            // The request payload order is username, password, device id, then app language.
            String[] credentials = {username, password, CodecUtils.getDeviceId(), AppPreferences.getAppLanguage()};
            SecurePreferences securePrefs = SecurePreferences.INSTANCE;
            // The stored token and its expiration time are cleared before logging in. The previous
            // token value is handed to AuthTokenCallback.
            String previousToken = securePrefs.getString2("X_AUTH_TOKEN", "");
            securePrefs.remove2("X_AUTH_TOKEN");
            AppPreferences.getPrefs().edit().remove("xAuthTokenExpirationTime").apply();
            LoginRequest request = new LoginRequest(0, credentials);
            AuthTokenCallback call = new AuthTokenCallback(apiClient, loginCallback, new LoginResponseConsumer(apiClient, request), previousToken);
            call.responseProcessor = new PasswordLoginResponseProcessor();
            call.setAuthRequired(false);
            request.toString();
            RequestExecutor.execute(new CredentialsCall(apiClient, request), call, loginCallback);
        }
    }

    /**
     * Follows the same steps as loginWithPassword, but for a guest code plus user details. There
     * is no blank-field check, a previous guest-code attempt is cancelled and replaced, and the
     * request goes through DualModeCallable.
     */
    public void loginWithGuestCode(@NonNull String guestCode, @NonNull String email, @NonNull String firstName, @NonNull String lastName, @NonNull LoginCallback callback) {
        if (guestCodeLoginCallback != null) {
            guestCodeLoginCallback.cancel2();
            guestCodeLoginCallback = null;
        }

        String deviceId = CodecUtils.getDeviceId();
        String appLanguage = AppPreferences.getAppLanguage();
        final UserInfo user = new UserInfo(email, firstName, lastName, deviceId, appLanguage);
        guestCodeLoginCallback = new GuestCodeLoginCallback(this, callback);

        callback.onStarted();
        HuntingApiClient apiClient = EasyhuntApp.apiClient;
        GuestCodeLoginCallback loginCallback = guestCodeLoginCallback;
        SecurePreferences securePrefs = SecurePreferences.INSTANCE;
        String previousToken = securePrefs.getString2("X_AUTH_TOKEN", "");
        securePrefs.remove2("X_AUTH_TOKEN");
        AppPreferences.getPrefs().edit().remove("xAuthTokenExpirationTime").apply();
        AuthRetryCallback call = new AuthRetryCallback(apiClient, loginCallback, new GuestLoginResponseConsumer(apiClient, guestCode, user), previousToken);
        call.responseProcessor = new GuestCodeLoginResponseProcessor();
        call.setAuthRequired(false);
        RequestExecutor.execute(new DualModeCallable(apiClient, 0, guestCode, user), call, loginCallback);
    }

    /**
     * Logs in again with stored credentials, choosing the method from loginMethodPref. Nothing
     * happens, and no callback is called, when no auth token is stored.
     */
    public void autoLogin(@NonNull LoginCallback callback) {
        SecurePreferences prefs = SecurePreferences.INSTANCE;
        boolean authTokenAvailable = !StringUtils.isNullOrBlank(prefs.getString2("X_AUTH_TOKEN", ""));
        boolean loggedIn = AppPreferences.isLoggedIn();

        if (authTokenAvailable) {
            if (networkState == NetworkInfo.State.CONNECTED) {
                // 0: username and password, 2: guest code
                int loginMethodPref = AppPreferences.prefs.getInt("loginMethodPref", -1);
                // Any other value, including the -1 default, calls no callback at all.
                if (loginMethodPref == 0) {
                    String username = AppPreferences.getUsername();
                    String password = prefs.getString2("PASSWORD", "");

                    loginWithPassword(username, password, callback);
                } else if (loginMethodPref == 2) {
                    String json = AppPreferences.prefs.getString("loginWithGuestCodePref", null);
                    LoginWithGuestCodeEvent.LogIn loginWithGuestCodeEvent = null;
                    // A null or malformed JSON string leaves the event null, so the guest-code
                    // login is silently skipped. Gson returns null for a null string.
                    try {
                        Gson gson = new Gson();
                        loginWithGuestCodeEvent = gson.fromJson(json, LoginWithGuestCodeEvent.LogIn.class);
                    } catch (Exception e) {
                        // Nothing to be done.
                    }
                    if (loginWithGuestCodeEvent != null) {
                        String guestCode = loginWithGuestCodeEvent.getGuestCode();
                        String email = loginWithGuestCodeEvent.getEmail();
                        String firstName = loginWithGuestCodeEvent.getFirstName();
                        String lastName = loginWithGuestCodeEvent.getLastName();

                        loginWithGuestCode(guestCode, email, firstName, lastName, callback);
                    }
                }
            } else {
                // Offline: a user whom preferences mark logged in is set logged out and gets
                // onSkipped. Anyone else gets onError with all-null arguments.
                if (loggedIn) {
                    setLoggedOut(true);
                    callback.onSkipped();
                } else {
                    callback.onError(null, null, null);
                }
            }
        }
    }

    /**
     * compareAndSet(!v, v) succeeds only when the value actually changes, so subscribers see each
     * transition once. Example: with loggedOut true, setLoggedOut(false) emits
     * BooleanValue(false), and a second setLoggedOut(false) emits nothing.
     */
    public void setLoggedOut(boolean loggedOut) {
        if (this.loggedOut.compareAndSet(!loggedOut, loggedOut)) {
            BooleanValue loggedOutValue = new BooleanValue(loggedOut);
            loggedOutSubject.onNext(loggedOutValue);
        }
    }

    /**
     * Combines the latest network state and session flag through the a_2 combiner into
     * NetworkStatus items. It emits again whenever either source emits, and each item is handled
     * on the main thread. No error handler is given beyond RxJava's missing-handler default.
     */
    public void subscribeToStateChanges() {
        if (stateDisposable == null || stateDisposable.isDisposed()) {
            androidx.work.impl.a_2 combiner = new androidx.work.impl.a_2();
            BehaviorSubject networkStateSource = stateSubject;
            ObjectHelper.requireNonNull(networkStateSource, "source1 is null");
            BehaviorSubject sessionSource = sessionSubject;
            ObjectHelper.requireNonNull(sessionSource, "source2 is null");
            Function combineFunction = Functions.toFunction(combiner);
            int bufferSize = Flowable.bufferSize();
            ObservableSource[] sources = {networkStateSource, sessionSource};
            ObjectHelper.verifyPositive(bufferSize, "bufferSize");
            io.reactivex.internal.operators.observable.ObservableCombineLatest combined = new io.reactivex.internal.operators.observable.ObservableCombineLatest(sources, null, combineFunction, bufferSize << 1, false);

            Consumer stateChangedConsumer = status -> onNetworkStateChanged2((NetworkStatus) status);

            stateDisposable = combined.doOnNext(new i0_2()).observeOn(AndroidSchedulers.mainThread()).subscribe(stateChangedConsumer, Functions.ON_ERROR_MISSING);
        }
    }

    /**
     * Decides the login action for one status. Example: connected, logged out and not
     * authenticated runs autoLogin with a DefaultLoginCallback. Connected but with no active
     * session while logged in marks the user logged out and schedules a retry.
     */
    public void onNetworkStateChanged2(@NonNull NetworkStatus state) {
        // Any pending retry is dropped first. A retry scheduled below restarts the timer.
        retryTimer.cancelCallbacks();

        boolean serverAvailable = state.networkConnected && state.serverAvailable;

        loggedOut.get();

        // While stopped, no request is made, and logged out simply mirrors whether the network and
        // the session are both up.
        if (stopped) {
            setLoggedOut(!serverAvailable);
        } else if (state.networkConnected && loggedOut.get()) {
            // After a successful login in this process, only the team is re-fetched. With team id
            // 0 no fetch is made and the manager is marked logged in at once.
            if (authenticated) {
                final int teamId = AppPreferences.getTeamId();
                if (teamId != 0) {
                    EasyhuntApp.apiClient.fetchItemById(teamId, new TeamSelectionCallback(this));
                } else {
                    setLoggedOut(false);
                }
            } else {
                DefaultLoginCallback callback = new DefaultLoginCallback(this);
                autoLogin(callback);
            }
        } else {
            // Offline while logged out, nothing changes. When the network is up but the session is
            // not, the server-unavailable error leads to a retry.
            if (!serverAvailable && !loggedOut.get()) {
                setLoggedOut(true);
                if (state.networkConnected) {
                    scheduleRetry(new EHAPIError(EHAPIErrorType.SERVER_UNAVAILABLE_ERROR, null));
                }
            }
        }
    }

    /**
     * Builds the connectivity stream. It starts with a ConnectivityInfo read from the context,
     * then adds monitor updates, keeping the latest under backpressure. Duplicates are dropped,
     * the work is subscribed on the io scheduler, and results are delivered on the main thread to
     * ConnectivityStateConsumer.
     */
    public void subscribeToConnectivity() {
        if (connectivityDisposable == null || connectivityDisposable.isDisposed()) {
            ConnectivityMonitor monitor = new ConnectivityMonitor();
            connectivityCallback = monitor;
            Context monitoredContext = context;
            // A null context fails before any callback or receiver is registered.
            if (monitoredContext == null) {
                throw new IllegalArgumentException("context == null");
            }
            ConnectivityManager connectivityManager = monitoredContext.getSystemService(ConnectivityManager.class);
            // The system network callback and the device-idle receiver are registered here, at
            // build time, rather than on subscription.
            connectivityManager.registerDefaultNetworkCallback(monitor.networkCallback = new ConnectivityCallback(monitor, monitoredContext));
            IntentFilter idleModeFilter = new IntentFilter("android.os.action.DEVICE_IDLE_MODE_CHANGED");
            monitoredContext.registerReceiver(monitor.receiver, idleModeFilter);

            Flowable connectivityStream = monitor.connectivitySubject.toFlowable(BackpressureStrategy.LATEST);
            NetworkCallbackRemover callbackRemover = new NetworkCallbackRemover(monitor, connectivityManager, monitoredContext);
            // NetworkCallbackRemover is the cancel action, so it runs when this Flowable's
            // subscription is cancelled.
            FlowableDoOnLifecycle connectivityObservable = new FlowableDoOnLifecycle(connectivityStream, Functions.emptyConsumer(), Functions.EMPTY_LONG_CONSUMER, callbackRemover);
            ConnectivityInfo initialInfo = ConnectivityInfo.fromContext(monitoredContext);
            Publisher[] publishers = {new FlowableJust(initialInfo), connectivityObservable};
            io.reactivex.internal.operators.flowable.FlowableConcatArray concatenated = new io.reactivex.internal.operators.flowable.FlowableConcatArray(publishers, false);
            // This first filter drops consecutive equal ConnectivityInfo items. A later stage
            // filters again on the key g0_2 maps each item to, so only changes in that key reach
            // the consumer.
            io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged distinct = new io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged(concatenated, Functions.identity(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
            io.reactivex.internal.operators.observable.ObservableFromPublisher observable = new io.reactivex.internal.operators.observable.ObservableFromPublisher(distinct);
            Scheduler scheduler = Schedulers.io();
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            ObservableSubscribeOn subscribedOn = new ObservableSubscribeOn(observable, scheduler);
            io.reactivex.Observable compared = subscribedOn.doOnNext(new f0_2());

            Consumer consumer = new ConnectivityStateConsumer(this);

            connectivityDisposable = new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged(compared, new g0_2(), io.reactivex.internal.functions.ObjectHelper.equalsPredicate()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer, Functions.ON_ERROR_MISSING);
        }
    }

    /**
     * Restarts retryTimer only when the manager is not stopped and the error is a network or
     * server error. A null error or any other error does nothing. The delay is set on the timer
     * before start: 10 s if q_2.d() is true, else 60 s.
     */
    public void scheduleRetry(@Nullable EHAPIError error) {
        if (!stopped) {

            if (null != error && error.isNetworkOrServerError()) {

                final long delayMillis = q_2.d() ? SHORT_RETRY_MILLIS : LONG_RETRY_MILLIS;

                final SimpleTimer timer = retryTimer;
                timer.delayMillis = delayMillis;
                timer.start();
            }
        }
    }
}
