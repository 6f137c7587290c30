/*
 * Runs the login screen: it builds and checks the layout, wires the input listeners, fills in
 * stored credentials, and starts auto-login once localized strings are ready. It then handles
 * password and guest-code login, wipes local data when a different user signs in, and sends the
 * user to team selection or the feed. Other parts of the app reach it through EventBus
 * onEventMainThread handlers, which receive events only between onResume and onPause, and through
 * an Rx subscription to loggedOutSubject. onBindingCreated saves the user who was logged in before
 * this screen as prevLoggedUserPref. onLoginSuccess and clearSessionData later compare the new
 * session against that value.
 */
package com.application.hunting.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.o4_2;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;
import databinding.ActivityLoginBinding;
import di.AppComponent;
import app.dialogs2.AnswerListenerAdapter;
import errorevents.ApiErrorEvent;
import de.greenrobot.event.EventBus;
import fetchevents.AlreadyFetchedEvent;
import fetchevents.FetchFailureEvent;
import fetchevents.FetchSuccessEvent;
import guestcodeevents.GuestCodeRequestedEvent;
import localization.CalendarCallbacks;
import localization.StringProvider;
import app.map.location.TrackingController;
import app.login.LoginManager;
import loginevents.CancelLoginEvent;
import loginevents.GuestCodeLoginRequestedEvent;
import loginevents.HuntModeEvent;
import lifecycle.FragmentLifecycleLogger;
import messaging.FcmTokenCompleteListener;
import navigation.BackPressHelper;
import notifications.NotificationManagerProvider;
import permissions.BackgroundLocationPermission;
import preferences.RatingPreferences;
import presenterstore.CellCustomizer;
import rating.RatingPrompt;
import app.report.ReportDialogFactory;
import app.login.GuestCodeLoginCallback;
import callbacks.LoginResultEvent;
import navigation.NavigateBackEvent;
import signupevents.SignupConfirmationEvent;
import app.hunting.dbupdate.AnimalRepository;
import supportevents.SupportRequestCreatedEvent;
import teamevents.TeamSelectedEvent;
import eh.StringUtils;
import navigation.FragmentNavigator;
import app.tracking.ActivityWindowTracker;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.SecurePreferences;
import com.application.hunting.dao.DaoMaster;
import com.application.hunting.database.EHRoomDB;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.events.login.LoginWithGuestCodeEvent;
import com.application.hunting.fragments.feed.FollowersCallbacks;
import com.application.hunting.fragments.login.LoginWithGuestCodeFragment;
import com.application.hunting.login.SimpleListDialog;
import com.application.hunting.login.adapters.SelectTeamAdapter$Builder;
import com.application.hunting.login.adapters.SelectTeamItem;
import com.application.hunting.login.change_password.ChangePasswordFragment;
import com.application.hunting.map.dialogs.StartHuntingDialogHelper;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;
import com.application.hunting.network.model.CurrentSession;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response.Team;
import com.application.hunting.network.retrofit2.ApiFunctionRequest;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.ErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ErrorLogConsumer;
import com.application.hunting.network.retrofit2.FetchVersionCallable;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.ListCacheConsumer;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.ServiceNoArgCallable;
import com.application.hunting.network.retrofit2.TimestampFunction;
import com.application.hunting.timers.SendPositionToServerService;
import com.application.hunting.utils.SnackbarBuilder;
import com.application.hunting.utils.StringHelper;
import com.application.hunting.utils.TeamComparator;
import com.application.hunting.utils.TeamUtils;
import com.application.hunting.utils.ViewUtils;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.android.gms.internal.measurement.u7_2;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;

import io.reactivex.internal.observers.LambdaObserver;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class LoginActivity extends FragmentActivity implements CalendarCallbacks {
    /**
     * The class name plus a suffix keeps this tag apart from other SimpleFragmentDialog instances,
     * so the SupportRequestCreatedEvent handler finds and dismisses only the support dialog.
     */
    public static final String SUPPORT_DIALOG_TAG = SimpleFragmentDialog.class.getName() + ":Support";
    /**
     * handleTeams looks up this tag to reuse a dialog that is already open, and the
     * TeamSelectedEvent handler uses it to dismiss the dialog once a team is chosen.
     */
    public static final String SELECT_TEAM_DIALOG_TAG = SimpleListDialog.class.getName() + ":SelectTeam";
    /**
     * Request code passed to the background-location disclosure dialog when the hunting-mode box
     * is checked without that permission.
     */
    final static private int CODE_BACKGROUND_LOCATION_PERMISSIONS_REQUEST2 = 8002;
    /**
     * Static flag that onCreate sets to true; within this class nothing else writes it.
     */
    public static boolean isActive = false;
    /**
     * Returned by getPresenterStore for the CalendarCallbacks interface.
     */
    public final CellCustomizer dialogRegistry = new CellCustomizer();
    public final StringProvider stringProvider = StringProvider.getInstance();
    public ActivityLoginBinding binding;
    public ProgressDialog progressDialog;
    /**
     * Holds the trimmed, lowercased username from the last submitLogin call, set before the
     * asynchronous login starts.
     */
    public String username = null;
    /**
     * Created on the first SignupConfirmationEvent and reused afterwards; only the title and
     * message change on later events.
     */
    public AlertDialog.Builder signupConfirmationDialogBuilder = null;
    /**
     * Starts true and is cleared in onResume; while it is still true, the fetch-event handlers
     * skip the ActivityWindowTracker call and only run setupScreen.
     */
    public boolean skipNextResume = true;
    public LoginManager loginPresenter;
    /**
     * onResume sets this and onPause disposes it, so the loggedOutSubject callback never reaches a
     * paused activity.
     */
    public io.reactivex.disposables.Disposable pendingSubscription;

    /**
     * Notifications are cancelled only when both sessions exist and their ids differ. For example,
     * a previous id of 5 and a current id of 7 clear them, while a missing previous session leaves
     * them in place. The token request and the API fetches below run in every case.
     */
    public static void clearSessionData() {
        CurrentSession currentSession = AppPreferences.getLoggedUser();
        CurrentSession previousSession = (CurrentSession) AppPreferences.getJson("prevLoggedUserPref", CurrentSession.class, null);

        if (currentSession != null && previousSession != null &&
                !currentSession.getId().equals(previousSession.getId())) {
            NotificationManager manager = NotificationManagerProvider.getNotificationManager();
            if (manager != null) {
                manager.cancelAll();
            }
        }
        // The FCM token arrives asynchronously and goes to FcmTokenCompleteListener; this method
        // does not wait for it.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenCompleteListener());

        HuntingApiClient apiClient = (HuntingApiClient) AppComponent.getInstance().getApiClient();
        // The result of the no-argument service call goes to a ListCacheConsumer; RequestExecutor
        // runs the callable and routes the result through this request object.
        ConsumerCallbackRequest callbackRequest = new ConsumerCallbackRequest(apiClient, null, new ListCacheConsumer(), null);
        RequestExecutor.execute(new ServiceNoArgCallable(apiClient), callbackRequest, null);
        apiClient.loadInitialData(null);
        // The version fetch routes its result through TimestampFunction and sends failures to an
        // ErrorLogConsumer instead of the default handling.
        ErrorHandlingCallback functionRequest = new ApiFunctionRequest(apiClient, null, new TimestampFunction(apiClient));
        functionRequest.errorConsumer = new ErrorLogConsumer(1);
        RequestExecutor.execute(new FetchVersionCallable(apiClient), functionRequest, null);
    }

    public static void submitLogin(LoginActivity activity) {
        activity.username = activity.binding.usernameEditText.getText().toString().trim().toLowerCase();
        String password = activity.binding.passwordEditText.getText().toString();

        activity.loginPresenter.loginWithPassword(activity.username, password, new LoginResultCallback(activity));
    }

    /**
     * Checks three outcomes in priority order: a required password change, then the
     * unsubscribe-email popup, and only if neither applies, onLoginSuccess. Each of the first two
     * branches returns early, so a response that needs a password change never reaches the popup
     * or the success path.
     */
    public static void handleLoginResponse(LoginActivity activity, UsernameAndPasswordLogin$Response response) {
        if (response.isNeedChangePassword()) {
            activity.dismissProgressDialog();
            String reason = response.getNeedChangePasswordReason();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // Reuses a change-password fragment that already exists under this tag instead of
            // creating a second one.
            Fragment fragment = fragmentManager.findFragmentByTag("com.application.hunting.login.change_password.ChangePasswordFragment");
            if (fragment == null) {
                String header = AppComponent.getInstance().getContext().getString(R.string.text_need_change_password);
                ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
                // A null header or reason is stored as "", so the fragment's arguments never hold
                // a null string.
                changePasswordFragment.getArgs().putString("HEADER_ARG", header == null ? "" : header);
                changePasswordFragment.getArgs().putString("REASON_ARG", reason != null ? reason : "");
                fragment = changePasswordFragment;
            }

            // Adding only when the fragment is not yet added keeps repeated responses from
            // stacking copies; the back-stack entry lets a back press pop it.
            if (!fragment.isAdded()) {
                androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setCustomAnimations(R.anim.slide_up_from_bottom, R.anim.slide_down_from_top, R.anim.slide_up_from_bottom, R.anim.slide_down_from_top);
                transaction.add(R.id.fragmentContainer, fragment,
                        "com.application.hunting.login.change_password.ChangePasswordFragment");
                transaction.addToBackStack("com.application.hunting.login.change_password.ChangePasswordFragment");
                transaction.commit();
            }
            return;
        }

        if (response.isShowUnsubscribeEmailPopup()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // The popup cannot be dismissed by tapping outside it, so the user must pick Yes or
            // No. Both listeners receive the response so that either one can continue from it.
            builder.setCancelable(false);
            builder.setTitle("");
            builder.setMessage(response.getUnsubscribeEmailPopupText());
            builder.setPositiveButton(activity.getString(R.string.yes_button),
                    new LoginConfirmListener(activity, response));
            builder.setNegativeButton(activity.getString(R.string.no_button),
                    new LoginAnswerClickListener(activity, response));
            Dialog dialog = builder.create();
            dialog.show();
            // Localization runs after show(), once the dialog's views have been created.
            activity.stringProvider.localizeDialog(dialog);
            return;
        }

        activity.onLoginSuccess(response);
    }

    /**
     * Enables the login button only when both fields hold non-blank text. For example, username
     * "bob" with password "   " leaves it disabled; each text watcher calls this method on every
     * edit.
     */
    public static void updateLoginButtonState(LoginActivity activity) {
        boolean areAllFilled = true;
        for (EditText view : new EditText[]{activity.binding.usernameEditText, activity.binding.passwordEditText}) {
            if ((StringHelper.isNullOrBlank(view.getText().toString()))) {
                areAllFilled = false;
                break;
            }
        }

        activity.binding.loginButton.setEnabled(areAllFilled);
    }

    public final void setupScreen() {
        String text_turn_on_hunting_mode_after_login = stringProvider.getString(R.string.text_turn_on_hunting_mode_after_login);
        String hunting_mode_menu_title = stringProvider.getString(R.string.menu_hunting_mode);

        // If the template has no matching placeholder or the format fails, the exception is
        // ignored and the unformatted text is used. With a template such as "Turn on %s after
        // login", the result is Turn on "<menu title>" after login.
        try {
            text_turn_on_hunting_mode_after_login = String.format(
                    text_turn_on_hunting_mode_after_login,
                    "\"" + hunting_mode_menu_title + "\"");
        } catch (Exception ignored) {
        }

        binding.huntingModeCheckBox.setText(text_turn_on_hunting_mode_after_login);
        // The box starts checked only when background location is already granted, matching the
        // rule enforced by setHuntModeChecked.
        if (BackgroundLocationPermission.hasBackgroundLocation(EasyhuntApp.appContext)) {
            binding.huntingModeCheckBox.setChecked(true);
        } else {
            binding.huntingModeCheckBox.setChecked(false);
        }
        binding.huntingModeCheckBox.setOnCheckedChangeListener(new SettingsCheckedChangeListener(this, 0));

        // Sets the rating prompt thresholds to 7, 15 and 3 for installDays, launchTimes and
        // remindInterval, and stores an empty weak listener reference.
        RatingPrompt ratingPrompt = RatingPrompt.with(this);
        ratingPrompt.installDays = 7;
        ratingPrompt.launchTimes = 15;
        ratingPrompt.remindInterval = 3;
        ratingPrompt.options.listenerReference = new WeakReference<>(null);

        // remember the first launch date and count launches for the rating prompt
        Context context = ratingPrompt.context;
        // The install date is written only while it is still 0, so the first call records the
        // current time and later calls keep it.
        if (RatingPreferences.getPreferences(context).getLong("android_rate_install_date", 0L) == 0L) {
            SharedPreferences.Editor editor = RatingPreferences.getPreferences(context).edit();
            editor.putLong("android_rate_install_date", new Date().getTime());
            editor.apply();
        }
        // Every setupScreen call adds one launch, so a stored 14 becomes 15. Because the fetch
        // events also call setupScreen, one visit to the screen can count more than once.
        int launchTimes = RatingPreferences.getPreferences(context).getInt("android_rate_launch_times", 0) + 1;
        SharedPreferences.Editor editor = RatingPreferences.getPreferences(context).edit();
        editor.putInt("android_rate_launch_times", launchTimes);
        editor.apply();

        // Shows the login form and hides the failure view, undoing what the FetchFailureEvent
        // handler or onResume may have shown.
        binding.loginLayout.setVisibility(View.VISIBLE);
        binding.translationFailedLayout.setVisibility(View.GONE);

        // Auto-login reports to the same callback type as a manual login, so both paths end in the
        // same response handling.
        loginPresenter.autoLogin(new LoginResultCallback(this));

        // When the activity is started with an ErrorTypeExtra, that error's title and message are
        // shown once the screen is set up.
        if (getIntent().hasExtra("ErrorTypeExtra")) {
            EHAPIErrorType errorType = (EHAPIErrorType) getIntent().getSerializableExtra("ErrorTypeExtra");
            if (errorType != null) {
                errorType.title();
                errorType.message();
                showError(errorType.title(), errorType.message());
            }
        }
    }

    public final void onLoginSuccess(final UsernameAndPasswordLogin$Response response) {
        ViewUtils.clearFocusLater(this);

        // previousSession is the user saved in onBindingCreated. If either session is missing or
        // the ids differ, all local data is wiped; for example, ids 42 and 42 keep the cached
        // data.
        CurrentSession currentSession = AppPreferences.getLoggedUser();
        CurrentSession previousSession = (CurrentSession) AppPreferences.getJson("prevLoggedUserPref", CurrentSession.class, null);

        if (currentSession == null
                || previousSession == null
                || !currentSession.getId().equals(previousSession.getId())) {
            // clean database
            SQLiteDatabase writableDatabase = AnimalRepository.getOpenHelper().getWritableDatabase();
            new DaoMaster(writableDatabase);
            // Dropping and recreating every greenDAO table leaves the schema in place but empties
            // all its rows.
            DaoMaster.dropAllTables(writableDatabase, true);
            DaoMaster.createAllTables(writableDatabase, true);

            EHRoomDB db = EHRoomDB.getInstance();
            // The o4_2 action on the Room database runs on the io scheduler. BlockingMultiObserver
            // then blocks this thread until it completes and rethrows any error, so the steps
            // after this block never run before the clear has finished.
            o4_2 clearAction = new o4_2(db, 1);
            io.reactivex.internal.operators.completable.CompletableFromRunnable completableFromAction = new io.reactivex.internal.operators.completable.CompletableFromRunnable(clearAction);
            io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.io();
            // The null check on the scheduler mirrors what Completable.subscribeOn does before
            // building CompletableSubscribeOn.
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            io.reactivex.Completable completable = new io.reactivex.internal.operators.completable.CompletableSubscribeOn(completableFromAction, scheduler);
            io.reactivex.internal.observers.BlockingMultiObserver observer = new io.reactivex.internal.observers.BlockingMultiObserver();
            completable.subscribe(observer);
            observer.blockingGet();
        }

        // Pending croutons are cancelled first, so the login confirmation shows right away instead
        // of queueing behind them.
        Crouton.cancelAllCroutons();
        String loginOK = stringProvider.getString(R.string.crouton_login_ok);
        Crouton toastMessage = Crouton.makeText(this, loginOK, Style.CONFIRM);
        toastMessage.show();

        // save user information in local storage
        ArrayList<Team> teams = response.getTeams();
        // The team list is saved as Gson JSON; a null list is stored as an empty string rather
        // than "null".
        String teamsJSON = teams != null ? new Gson().toJson(teams) : "";

        AppPreferences.prefs.edit().putString("teamsPref", teamsJSON).apply();
        AppPreferences.prefs.edit().putString("languagePref", response.getLanguage()).apply();

        // clearSessionData runs after the database wipe and the preference writes, and it compares
        // the same two sessions checked above.
        clearSessionData();
        handleTeams(response.getTeamId(), response.getTeams());
    }

    /**
     * The progress dialog and the loading overlay are always hidden, even when there is nothing to
     * show. The dialog appears only if the title or the message is non-empty.
     */
    public final void showError(String title, String message) {
        dismissProgressDialog();
        hideLoading();

        if (StringUtils.isEmpty(title) && StringUtils.isEmpty(message)) {
            return;
        }

        u7_2.f(this, title, message);
    }

    /**
     * Creates the dialog only when none is held, so a second call while one is open keeps the
     * first title and message. The dialog cannot be cancelled, so it stays until
     * dismissProgressDialog is called.
     */
    public final void showProgressDialog(int title, int message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(stringProvider.getString(title));
            progressDialog.setMessage(stringProvider.getString(message));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public final CellCustomizer getPresenterStore() {
        return dialogRegistry;
    }

    @Override
    public final void onBackPressed() {
        // BackPressHelper gets the first chance to handle the press; only when it returns false
        // does the default back behaviour run.
        if (BackPressHelper.handleBackPress(getSupportFragmentManager())) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        isActive = true;

        // The theme is set before super.onCreate so it applies to the window and to the views
        // inflated below.
        setTheme(R.style.LoginTheme);
        super.onCreate(savedInstanceState);

        // Each required view is looked up in turn, and missingId always holds the id of the lookup
        // in progress. If the login button is missing, for example, the exception below names
        // loginButton. The binding is built only when every lookup succeeds.
        View view = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        int missingId = R.id.forgotCredentialsText;
        TextView forgotCredentialsText = (TextView) FragmentNavigator.findChildViewById(R.id.forgotCredentialsText, view);
        if (forgotCredentialsText != null) {
            missingId = R.id.fragmentContainer;
            if ((FrameLayout) FragmentNavigator.findChildViewById(R.id.fragmentContainer, view) != null) {
                missingId = R.id.infoButton;
                ImageButton loginInfoButton = (ImageButton) FragmentNavigator.findChildViewById(R.id.infoButton, view);
                if (loginInfoButton != null) {
                    missingId = R.id.info_guest_code_button;
                    ImageButton guestCodeInfoButton = (ImageButton) FragmentNavigator.findChildViewById(R.id.info_guest_code_button, view);
                    if (guestCodeInfoButton != null) {
                        missingId = R.id.loading_layout;
                        View loadingView = FragmentNavigator.findChildViewById(R.id.loading_layout, view);
                        if (loadingView != null) {
                            RelativeLayout loadingLayout = (RelativeLayout) loadingView;
                            // The loading layout is wrapped in FollowersCallbacks; hideLoading
                            // later reads it back through the wrapper's target.
                            FollowersCallbacks loadingCallbacks = new FollowersCallbacks(loadingLayout);
                            missingId = R.id.loginActivitySignupButton;
                            Button signupButton = (Button) FragmentNavigator.findChildViewById(R.id.loginActivitySignupButton, view);
                            if (signupButton != null) {
                                missingId = R.id.loginAppVersion;
                                TextView appVersionText = (TextView) FragmentNavigator.findChildViewById(R.id.loginAppVersion, view);
                                if (appVersionText != null) {
                                    missingId = R.id.loginButton;
                                    Button loginButton = (Button) FragmentNavigator.findChildViewById(R.id.loginButton, view);
                                    if (loginButton != null) {
                                        missingId = R.id.loginLayout;
                                        ScrollView loginLayout = (ScrollView) FragmentNavigator.findChildViewById(R.id.loginLayout, view);
                                        if (loginLayout != null) {
                                            missingId = R.id.loginLogo;
                                            if ((ImageView) FragmentNavigator.findChildViewById(R.id.loginLogo, view) != null) {
                                                missingId = R.id.loginPasswordEditText;
                                                EditText passwordEditText = (EditText) FragmentNavigator.findChildViewById(R.id.loginPasswordEditText, view);
                                                if (passwordEditText != null) {
                                                    RelativeLayout rootView = (RelativeLayout) view;
                                                    missingId = R.id.loginUsernameEditText;
                                                    EditText usernameEditText = (EditText) FragmentNavigator.findChildViewById(R.id.loginUsernameEditText, view);
                                                    if (usernameEditText != null) {
                                                        missingId = R.id.login_via_code;
                                                        if ((LinearLayout) FragmentNavigator.findChildViewById(R.id.login_via_code, view) != null) {
                                                            missingId = R.id.loginWithGuestCodeButton;
                                                            Button loginWithGuestCodeButton = (Button) FragmentNavigator.findChildViewById(R.id.loginWithGuestCodeButton, view);
                                                            if (loginWithGuestCodeButton != null) {
                                                                missingId = R.id.reportButton;
                                                                ImageButton reportButton = (ImageButton) FragmentNavigator.findChildViewById(R.id.reportButton, view);
                                                                if (reportButton != null) {
                                                                    missingId = R.id.translationFailedLayout;
                                                                    LinearLayout translationFailedLayout = (LinearLayout) FragmentNavigator.findChildViewById(R.id.translationFailedLayout, view);
                                                                    if (translationFailedLayout != null) {
                                                                        missingId = R.id.translationFailedTextView;
                                                                        if ((TextView) FragmentNavigator.findChildViewById(R.id.translationFailedTextView, view) != null) {
                                                                            missingId = R.id.tryAgainButton;
                                                                            Button tryAgainButton = (Button) FragmentNavigator.findChildViewById(R.id.tryAgainButton, view);
                                                                            if (tryAgainButton != null) {
                                                                                missingId = R.id.turnOnHuntingModeCheckBox;
                                                                                CheckBox huntingModeCheckBox = (CheckBox) FragmentNavigator.findChildViewById(R.id.turnOnHuntingModeCheckBox, view);
                                                                                if (huntingModeCheckBox != null) {
                                                                                    binding = new ActivityLoginBinding(rootView, forgotCredentialsText,
                                                                                            loginInfoButton, guestCodeInfoButton, loadingCallbacks,
                                                                                            signupButton, appVersionText, loginButton, loginLayout,
                                                                                            passwordEditText, usernameEditText, loginWithGuestCodeButton,
                                                                                            reportButton, translationFailedLayout, tryAgainButton,
                                                                                            huntingModeCheckBox);
                                                                                    // The return skips the throw below, which is reached
                                                                                    // only when a lookup returned null.
                                                                                    onBindingCreated(rootView);
                                                                                    return;
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the exception message shows which view is
        // missing.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Finishes setup after the binding exists: it applies window insets, sets the content view,
     * resets login and tracking state, wires the listeners, and either sets up the screen or waits
     * for the strings.
     */
    private void onBindingCreated(RelativeLayout rootView) {
        l8_2 insetsListener = new l8_2(null);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(rootView, insetsListener);
        setContentView(binding.rootView);

        CurrentSession currentSession = AppPreferences.getLoggedUser();
        // Saves the currently stored user as the previous user before any new login.
        // onLoginSuccess uses it to detect a change of account; when no user is stored, the
        // earlier saved value is left as it is.
        if (currentSession != null) {
            AppPreferences.putJson(currentSession, "prevLoggedUserPref");
        }

        this.loginPresenter = LoginManager.getInstance();
        // Sets stopped to true and passes the current network state to the presenter. onDestroy
        // reverses this with false, so the two calls must stay paired.
        this.loginPresenter.stopped = true;
        this.loginPresenter.onNetworkStateChanged2(this.loginPresenter.getNetworkState());

        TrackingController trackingController = TrackingController.getInstance();
        // Turns tracking off, stops its timer, and marks the send-position service as not allowed.
        // updateServiceState is then called so the service reacts to that preference.
        trackingController.trackingActive.set(false);
        trackingController.stopTimer();

        AppPreferences.getPrefs().edit().putBoolean("sendPositionServiceAllowedToRunPref", false).apply();
        SendPositionToServerService.updateServiceState();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentLifecycleLogger listener = new FragmentLifecycleLogger();
        // With recursive set to false, the logger receives lifecycle callbacks only for fragments
        // added directly to this activity's manager.
        fragmentManager.registerFragmentLifecycleCallbacks(listener, false);

        binding.appVersionText.setText(EasyhuntApp.getVersionName());
        // ORing in the underline flag keeps the text view's existing paint flags.
        binding.forgotCredentialsText.setPaintFlags(binding.forgotCredentialsText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        binding.usernameEditText.addTextChangedListener(new LoginTextWatcher(this));
        binding.passwordEditText.addTextChangedListener(new LoginFieldTextWatcher(this));
        binding.passwordEditText.setOnEditorActionListener(new LoginEditorActionListener(this));
        binding.passwordEditText.setOnFocusChangeListener(new LoginFocusListener(this));
        // The button starts disabled; the text watchers call updateLoginButtonState to enable it
        // once both fields are filled.
        binding.loginButton.setEnabled(false);
        binding.loginButton.setOnClickListener(new LoginClickListener(this));
        binding.forgotCredentialsText.setOnClickListener(new LoginDetailsClickListener(this));
        binding.loginInfoButton.setOnClickListener(new LoginInfoDialogClickListener(this));
        binding.reportButton.setOnClickListener(new LoginSupportClickListener(this));
        binding.signupButton.setOnClickListener(new LoginSignUpClickListener(this));
        binding.loginWithGuestCodeButton.setOnClickListener(new LoginGuestCodeClickListener(this));
        binding.translationFailedLayout.setOnLongClickListener(new LoginTranslationErrorLongClickListener(this));
        binding.tryAgainButton.setOnClickListener(new ContextClickListener(this, 0));

        // prefill the stored credentials after a password login
        if (AppPreferences.prefs.getInt("loginMethodPref", -1) == 0) {
            String usernamePreference = AppPreferences.getUsername();
            // The password comes from SecurePreferences, and the LoginResultEvent handler removes
            // it again.
            String passwordPreference = SecurePreferences.INSTANCE.getString2("PASSWORD", "");
            if (usernamePreference != null && !usernamePreference.equals("")) {
                binding.usernameEditText.setText(usernamePreference);
                binding.usernameEditText.setSelection(binding.usernameEditText.getText().length());
                binding.passwordEditText.requestFocus();
            }

            if (passwordPreference != null && !passwordPreference.equals("")) {
                binding.passwordEditText.setText(passwordPreference);
                binding.passwordEditText.setSelection(binding.passwordEditText.getText().length());
                binding.loginButton.requestFocus();
            }
        }

        binding.infoButton.setOnClickListener(new GuestCodeInfoClickListener(this));

        if (EasyhuntApp.shouldShowLoginInfo()) {
            // performClick opens the info dialog exactly as a user tap would, using the listener
            // set above.
            binding.loginInfoButton.performClick();
        }

        // When the localized strings are not ready, both layouts stay hidden. setupScreen then
        // runs from the FetchSuccessEvent or AlreadyFetchedEvent handler, or the failure layout
        // appears through FetchFailureEvent or the sticky check in onResume.
        if (stringProvider.isResumed()) {
            setupScreen();
        } else {
            binding.loginLayout.setVisibility(View.GONE);
            binding.translationFailedLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Reverses the stopped flag set in onBindingCreated and passes the current network state
        // to the presenter again.
        this.loginPresenter.stopped = false;
        this.loginPresenter.onNetworkStateChanged2(this.loginPresenter.getNetworkState());
    }

    /**
     * Routes the requested state through setHuntModeChecked so the background-location rule still
     * applies.
     */
    public void onEventMainThread(HuntModeEvent event) {
        setHuntModeChecked(event.checked);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Unregistering here means no onEventMainThread handler runs while the activity is paused.
        EasyhuntApp.eventBus.unregister(this);

        if (pendingSubscription != null && !pendingSubscription.isDisposed()) {
            pendingSubscription.dispose();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventBus eventBus = EasyhuntApp.eventBus;
        eventBus.register(this);

        // Results are observed on the main thread and handled by LoginTeamListCallback.
        // ON_ERROR_MISSING passes any error to RxJava's global error handler instead of handling
        // it here.
        pendingSubscription = LoginManager.getInstance().loggedOutSubject
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoginTeamListCallback(this), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING);

        skipNextResume = false;

        // A FetchFailureEvent posted while the activity was not registered is missed by its
        // handler. The sticky copy lets the failure view appear once the activity resumes.
        if (!stringProvider.isResumed()) {
            FetchFailureEvent sticky = (FetchFailureEvent) eventBus.getStickyEvent(FetchFailureEvent.class);
            if (sticky != null) {
                binding.loginLayout.setVisibility(View.GONE);
                binding.translationFailedLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Keeps the teams that filterPremiumTeams returns, sorts them, and finds the index of teamId,
     * which stays 0 when no team matches. For example, with sorted teams A(3) and B(9), a teamId
     * of 9 gives index 1 and a teamId of 4 gives index 0. More than one team leads to selection,
     * exactly one is selected directly, and none sends the user to the feed.
     */
    public final void handleTeams(int teamId, ArrayList<Team> teams) {
        ArrayList<Team> activeTeams = TeamUtils.filterPremiumTeams(teams);
        Collections.sort(activeTeams, new TeamComparator());

        int teamsCount = activeTeams.size();
        int currentIndex = 0;
        for (Team team : activeTeams) {
            if (team.getId() == teamId) {
                currentIndex = activeTeams.indexOf(team);
                break;
            }
        }

        if (teamsCount > 1) {
            int loginMethod = AppPreferences.prefs.getInt("loginMethodPref", -1);

            // When loginMethodPref is 2, no dialog is shown: the team at currentIndex is selected
            // automatically.
            if (loginMethod == 2) {
                TeamUtils.selectTeam(activeTeams.get(currentIndex).getId(), new LoginTeamSwitchCallback(this));
            } else {
                Team[] listData = activeTeams.toArray(new Team[activeTeams.size()]);

                dismissProgressDialog();

                FragmentManager fragmentManager = getSupportFragmentManager();
                // Showing a fragment after the state has been saved throws IllegalStateException,
                // so the dialog is skipped instead.
                if (fragmentManager.isStateSaved()) {
                    return;
                }

                SimpleListDialog dialog = (SimpleListDialog) fragmentManager.findFragmentByTag(SELECT_TEAM_DIALOG_TAG);
                // When u7_2.c returns true for the found dialog, nothing more is shown.
                if (u7_2.c(dialog)) {
                    return;
                }

                // A new dialog is built only when none exists under the tag; an existing one is
                // shown again with its original arguments.
                if (dialog == null) {
                    String title = getString(R.string.dialog_select_team_title);
                    String logoutButtonLabel = getString(R.string.logout_button);

                    final List<SelectTeamItem> items = SelectTeamItem.getListFrom(Arrays.asList(listData));
                    final SelectTeamAdapter$Builder adapter = new SelectTeamAdapter$Builder();
                    // The hunting-mode checkbox state is stored in the dialog arguments as it
                    // stands when the dialog is created.
                    final boolean huntModeChecked = binding.huntingModeCheckBox.isChecked();

                    dialog = new SimpleListDialog<>();
                    Bundle arguments = SimpleDialog.createArguments(title, -1, "", "", logoutButtonLabel);
                    // The item list goes into the arguments only when its implementation is
                    // Serializable; the raw team array is always stored under ARG_1 below.
                    if (items instanceof Serializable) {
                        arguments.putSerializable("ITEM_LIST", (Serializable) items);
                    }
                    arguments.putSerializable("ITEMS_ADAPTER_BUILDER", adapter);
                    arguments.putBoolean("HUNT_MODE_CHECKED", huntModeChecked);
                    dialog.setArguments(arguments);
                    dialog.getArguments().putSerializable("ARG_1", listData);

                    // The same callbacks object is set through setCallbacks and callbacks2. The
                    // dialog cannot be cancelled, so the user must pick a team or use the dialog's
                    // button.
                    SelectTeamDialogCallbacks callbacks = new SelectTeamDialogCallbacks(0);
                    dialog.setCallbacks(callbacks);
                    dialog.callbacks2 = callbacks;
                    dialog.setCancelable(false);
                }

                dialog.show(fragmentManager, SELECT_TEAM_DIALOG_TAG);
            }
        } else if (teamsCount == 1) {
            Team selectedTeam = activeTeams.get(0);
            TeamUtils.selectTeam(selectedTeam.getId(), new LoginTeamSwitchCallback(this));
        } else {
            // With no teams left, the current team id is moved to the previous slot and the
            // premium flag is removed. The activity then opens FeedActivity and finishes.
            AppPreferences.moveTeamIdToPrevious();
            AppPreferences.prefs.edit().remove("userIsPremiumPref").apply();

            dismissProgressDialog();
            startActivity(new Intent(this, FeedActivity.class));
            finish();
        }
    }

    public final void hideLoading() {
        ((RelativeLayout) binding.loadingCallbacks.target).setVisibility(View.GONE);
    }

    /**
     * Exceptions from dismiss are ignored. The field is cleared only when the dialog was showing,
     * after which showProgressDialog can create a new one.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                try {
                    progressDialog.dismiss();
                } catch (Exception ignored) {
                }

                progressDialog = null;
            }
        }
    }

    /**
     * Unchecking is always applied. Checking without background location leaves the box unchecked
     * and opens the disclosure dialog with request code 8002.
     */
    public final void setHuntModeChecked(boolean shouldBeChecked) {
        if (shouldBeChecked) {
            if (!BackgroundLocationPermission.hasBackgroundLocation(EasyhuntApp.appContext)) {
                binding.huntingModeCheckBox.setChecked(false);
                FragmentNavigator.showRequiredDialog(getSupportFragmentManager(),
                        BackgroundLocationPermission.REQUIRED_DIALOG_TAG,
                        StartHuntingDialogHelper.getStartHuntingTitle(),
                        BackgroundLocationPermission.buildDisclosureMessage(),
                        CODE_BACKGROUND_LOCATION_PERMISSIONS_REQUEST2);
                return;
            }
        }

        binding.huntingModeCheckBox.setChecked(shouldBeChecked);
    }

    public void onEventMainThread(SignupConfirmationEvent event) {
        String userEmail = event.email;

        // The builder is created once, and the OK button only dismisses the dialog. The builder
        // cannot be cancelled by tapping outside.
        if (signupConfirmationDialogBuilder == null) {
            signupConfirmationDialogBuilder = new AlertDialog.Builder(this);
            signupConfirmationDialogBuilder.setCancelable(false);
            signupConfirmationDialogBuilder.setPositiveButton(getString(R.string.ok_button), new DialogDismissClickListener());
        }

        signupConfirmationDialogBuilder.setTitle(R.string.signup_confirmation_title);
        // The message is built as part one, the email, ". ", part two and part three. Any literal
        // "\n" sequence in part three becomes the platform line separator, so "a\nb" shows on two
        // lines.
        signupConfirmationDialogBuilder.setMessage(
                stringProvider.getString(R.string.signup_confirmation_message_pt1) + " " + userEmail + ". " +
                        stringProvider.getString(R.string.signup_confirmation_message_pt2) + " " +
                        stringProvider.getString(R.string.signup_confirmation_message_pt3).replace("\\n",
                                System.getProperty("line.separator"))
        );

        Dialog dialog = signupConfirmationDialogBuilder.create();
        dialog.show();

        stringProvider.localizeDialog(dialog);
    }

    public void onEventMainThread(TeamSelectedEvent event) {
        Team selectedTeam = event.team;

        // The team dialog is dismissed only when the state is not yet saved; the progress dialog
        // and the team selection run in either case.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager != null) {
            if (!fragmentManager.isStateSaved()) {
                DialogFragment dialog = (DialogFragment) fragmentManager.findFragmentByTag(SELECT_TEAM_DIALOG_TAG);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }

        showProgressDialog(R.string.authentication_progress_dialog_title,
                R.string.authentication_progress_dialog_message);
        TeamUtils.selectTeam(selectedTeam.getId(), new LoginTeamSwitchCallback(this));
    }

    public void onEventMainThread(NavigateBackEvent event) {
        ((HuntingApiClient) AppComponent.getInstance().getApiClient()).clearSessionData(true, null);
        getSupportFragmentManager().popBackStack();
    }

    public void onEventMainThread(LoginResultEvent event) {
        ((HuntingApiClient) AppComponent.getInstance().getApiClient()).clearSessionData(true, null);

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack();
        SecurePreferences.INSTANCE.remove2("PASSWORD");
        binding.passwordEditText.setText("");
    }

    public void onEventMainThread(GuestCodeLoginRequestedEvent event) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // Reuses a guest-code fragment that already exists under this tag, and returns if it is
        // already added, so repeated requests never stack copies.
        Fragment fragment = fragmentManager.findFragmentByTag("com.application.hunting.fragments.login.LoginWithGuestCodeFragment");
        if (fragment == null) {
            fragment = new LoginWithGuestCodeFragment();
        }

        if (fragment.isAdded()) {
            return;
        }

        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_up_from_bottom, R.anim.slide_down_from_top, R.anim.slide_up_from_bottom, R.anim.slide_down_from_top);

        transaction.add(R.id.fragmentContainer, fragment, "com.application.hunting.fragments.login.LoginWithGuestCodeFragment");
        transaction.addToBackStack("com.application.hunting.fragments.login.LoginWithGuestCodeFragment");
        transaction.commit();
    }

    public void onEventMainThread(FetchFailureEvent event) {
        // Hides the login form and shows the failure view; setupScreen restores the form when
        // strings later load.
        binding.loginLayout.setVisibility(View.GONE);
        binding.translationFailedLayout.setVisibility(View.VISIBLE);
    }

    public void onEventMainThread(ApiErrorEvent event) {
        // The loading overlay is hidden on every API error, but the error dialog appears only once
        // the strings are ready. Invalid-credentials errors show the cause string instead of the
        // general message.
        hideLoading();
        if (stringProvider.isResumed()) {
            EHAPIError apiError = event.error;
            if (apiError.getErrorType() == EHAPIErrorType.INVALID_CREDENTIALS_ERROR) {
                showError(apiError.getErrorTitle(), apiError.getCauseString());
            } else {
                showError(apiError.getErrorTitle(), apiError.getErrorMessage());
            }
        }
    }

    public void onEventMainThread(LoginWithGuestCodeEvent.LogIn event) {
        // Passes the guest code, email and name from the event to the presenter;
        // LoginRequestCallback receives the result.
        loginPresenter.loginWithGuestCode(event.getGuestCode(), event.getEmail(), event.getFirstName(), event.getLastName(), new LoginRequestCallback(this));
    }

    public void onEventMainThread(CancelLoginEvent event) {
        LoginManager loginManager = this.loginPresenter;
        // Any pending guest-code request is cancelled and its reference cleared before the loading
        // overlay is hidden and the fragment popped.
        GuestCodeLoginCallback guestCodeRequest = loginManager.guestCodeLoginCallback;
        if (guestCodeRequest != null) {
            guestCodeRequest.cancel();
            loginManager.guestCodeLoginCallback = null;
        }
        hideLoading();
        getSupportFragmentManager().popBackStack();
    }

    public void onEventMainThread(SupportRequestCreatedEvent event) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Dismisses the support dialog if it is still open, then confirms the request with a
        // snackbar.
        DialogFragment dialog = (SimpleFragmentDialog) fragmentManager.findFragmentByTag(SUPPORT_DIALOG_TAG);
        if (dialog != null) {
            dialog.dismiss();
        }

        SnackbarBuilder snackbarBuilder = ReportDialogFactory.create(this);
        snackbarBuilder.setText(R.string.request_for_support_created);
        snackbarBuilder.show();
    }

    public void onEventMainThread(GuestCodeRequestedEvent event) {
        FragmentManager fragmentManager = getSupportFragmentManager();

        // The dialog is created only when none exists under this tag, so repeated events never
        // open a second copy.
        if ((fragmentManager.findFragmentByTag("com.application.hunting.ui.map.menu_forms.ConnectWithGuestCodeFragment")) == null) {
            final GuestCodeFragmentBuilder builder = new GuestCodeFragmentBuilder();
            final String title = getString(R.string.menu_join_team);
            final SimpleFragmentDialog dialog = SimpleFragmentDialog.newInstance(builder, title);
            dialog.show(getSupportFragmentManager(), "com.application.hunting.ui.map.menu_forms.ConnectWithGuestCodeFragment");
        }
    }

    public void onEventMainThread(AlreadyFetchedEvent event) {
        // AlreadyFetchedEvent and FetchSuccessEvent are handled the same way: the tracker call
        // runs only once onResume has cleared skipNextResume, and setupScreen runs in every case.
        if (!skipNextResume) {
            ActivityWindowTracker.getInstance().f(this);
        }

        setupScreen();
    }

    public void onEventMainThread(FetchSuccessEvent event) {
        if (!skipNextResume) {
            ActivityWindowTracker.getInstance().f(this);
        }

        setupScreen();
    }

    /**
     * As a static nested class it holds no reference to the activity. On a positive answer it
     * posts GuestCodeLoginRequestedEvent, which the activity's handler turns into the guest-code
     * fragment.
     */
    public static class JoinWithGuestCodeWarningCallbacks extends AnswerListenerAdapter implements Serializable {
        /**
         * The int parameter is ignored; this constructor only delegates to the private one.
         */
        public JoinWithGuestCodeWarningCallbacks(int ignored) {
            this();
        }

        private JoinWithGuestCodeWarningCallbacks() {
            super(0);
        }

        @Override
        public void onPositiveAnswer(androidx.appcompat.app.AlertDialog dialog) {
            AppComponent.getInstance().getEventBus().post(new GuestCodeLoginRequestedEvent());
        }
    }

    /**
     * Static nested class, so it holds no reference to the activity. A picked item becomes a
     * TeamSelectedEvent on the app event bus, which the activity handles while it is registered.
     * The negative answer dismisses the dialog and clears the session.
     */
    public static class SelectTeamDialogCallbacks extends SimpleListDialog.ListDialogCallbacksStub<SelectTeamItem> {
        public SelectTeamDialogCallbacks(int ignored) {
            this();
        }

        private SelectTeamDialogCallbacks() {
        }

        @Override
        public void onItemPicked(SelectTeamItem item) {
            EventBus eventBus = AppComponent.getInstance().getEventBus();
            Team team = item.getTeam();
            TeamSelectedEvent event = new TeamSelectedEvent();
            event.team = team;
            eventBus.post(event);
        }

        @Override
        public void onNegativeAnswer(androidx.appcompat.app.AlertDialog dialog) {
            dialog.dismiss();
            ((HuntingApiClient) AppComponent.getInstance().getApiClient()).clearSessionData(true, null);
        }
    }
}
