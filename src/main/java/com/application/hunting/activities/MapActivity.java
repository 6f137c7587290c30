/*
 * Drives the main map screen: it binds the map controls and the drawer menu, hosts a
 * HuntingMapFragment under the tag "o4.h0", and reacts to app-wide bus events between registering
 * in onCreate and unregistering in onDestroy. Team data loads in a chain tracked by the
 * mapDetailsLoaded and teamDataLoaded flags. refreshMapState starts the fetches, the
 * MapDetailsFetchedEvent and ChangesFoundEvent handlers set the flags, and canEditMap reads them
 * to enable floating buttons and the note entry. Hunting mode is the position service's running
 * state, switched through the allowed-to-run preference and
 * SendPositionToServerService.updateServiceState, and mirrored in the menu text and the "hunting
 * mode is off" label. Periodic fetches use the static timers of PositionTimerScheduler, which
 * MapReadyEvent enables and onStop disables.
 */
package com.application.hunting.activities;

import android.animation.AnimatorSet;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import apicallback.ApiClient;
import apicallback.BaseApiCallback;
import navigation.BackPressHelper;
import badges.BadgeRenderer;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import app.push.messaging.UnreadCounters;
import app.model.SyncSummary;
import chatevents.UpdateChatMessagesEvent;
import chatevents.ChatMessagesViewedEvent;
import messaging.CountersChangedEvent;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.common.ui.dialogs.helpers.LogoutDialogHelper;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHSyledorConversation;
import com.application.hunting.dialogs.SearchOnMapDialog;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.dialogs.SimpleFragmentDialog;
import com.application.hunting.syledor.SyledorInfoFragment;
import com.application.hunting.events.map.CreateHuntItemInputEvent;
import com.application.hunting.events.map.CreateNoteInputEvent;
import com.application.hunting.events.map.CreateStandInputEvent;
import com.application.hunting.events.map.EraseTracksEvent;
import com.application.hunting.events.map.FetchMapObjectsEvent;
import com.application.hunting.events.map.MapDetailsFailedEvent;
import com.application.hunting.events.map.MapDetailsFetchedEvent;
import com.application.hunting.events.map.MapEvent;
import com.application.hunting.events.map.MapObjectEvent;
import com.application.hunting.events.map.MapReadyEvent;
import com.application.hunting.events.map.MapTypeChangedEvent;
import com.application.hunting.events.map.PollingIntervalEvent;
import com.application.hunting.events.map.PollingIntervalResetEvent;
import com.application.hunting.events.map.StartHuntingEvent;
import com.application.hunting.events.map.SymbolEvent;
import com.application.hunting.events.map.TrackingCursorHideEvent;
import com.application.hunting.events.map.TrackingCursorShowEvent;
import com.application.hunting.firebase.messaging.CloudMessageData;
import com.application.hunting.map.MapType;
import com.application.hunting.map.dialogs.FinishHuntingDialogHelper;
import com.application.hunting.map.dialogs.StartHuntingDialogHelper;
import com.application.hunting.map.dialogs.StartHuntingWarningHelper;
import com.application.hunting.map.enums.UserTrackingMode;
import com.application.hunting.network.error.EHAPIError;
import com.application.hunting.network.error.EHAPIErrorType;
import com.application.hunting.network.model.ChatMessageRequest;
import com.application.hunting.network.model.UserPosition;
import com.application.hunting.network.model.UserPosition$HunterRole;
import com.application.hunting.network.model.PositionEntry;
import com.application.hunting.network.model.UsernameAndPasswordLogin$Response;
import com.application.hunting.network.model.map.MapRepository;
import com.application.hunting.network.retrofit2.ErrorHandlingCallback;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.CountCompletableFactory;
import com.application.hunting.network.retrofit2.DefaultCallable;
import com.application.hunting.network.retrofit2.ListResultConsumer;
import com.application.hunting.network.retrofit2.ApiErrorLogConsumer;
import com.application.hunting.network.retrofit2.ErrorHandlingRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.IntCallable;
import com.application.hunting.network.retrofit2.LoggedResponseCallback;
import com.application.hunting.network.retrofit2.PositionCall;
import com.application.hunting.network.retrofit2.PostLocationConsumer;
import com.application.hunting.network.retrofit2.PostLocationErrorConsumer;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.ResetSessionCallback;
import com.application.hunting.network.retrofit2.ResponseToTokenFunction;
import com.application.hunting.network.retrofit2.NoArgCallable;
import com.application.hunting.network.retrofit2.LocalDataSaveConsumer;
import com.application.hunting.network.retrofit2.ApiErrorRecoveryConsumer;
import com.application.hunting.team.members.DogDetailsFragment;
import com.application.hunting.timers.SendPositionToServerService;
import com.application.hunting.translation.Language;
import com.application.hunting.ui.ActiveMenuFragment;
import com.application.hunting.ui.map.menu_forms.AppSettingsFragment;
import com.application.hunting.ui.map.menu_forms.ConnectWithGuestCodeFragment;
import com.application.hunting.ui.map.menu_forms.ETrackerListFragment;
import com.application.hunting.ui.map.menu_forms.LanguageFragment;
import com.application.hunting.ui.map.menu_forms.MapSettingsFragment;
import com.application.hunting.ui.map.menu_forms.RoleFragment;
import com.application.hunting.ui.map.menu_forms.SwitchTeamFragment;
import com.application.hunting.ui.map.menu_forms.TracesFragment;
import com.application.hunting.utils.MapTrackingController;
import com.application.hunting.utils.BitmapUtils;
import com.application.hunting.utils.LanguageUtils;
import com.application.hunting.utils.SnackbarBuilder;
import com.application.hunting.utils.TeamUtils;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.internal.measurement.l8_2;
import com.google.android.gms.internal.measurement.u7_2;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.mapbox.common.location.LocationProvider;
import com.mapbox.geojson.Point;

import app.login.LoginManager;
import copyright.CopyrightConsumer;
import copyright.CopyrightPresenter;
import app.hunting.dbupdate.AnimalRepository;
import di.AppComponent;
import dogevents.AddOwnDogEvent;
import dogevents.DogsFetchFailedEvent;
import dogevents.EditOwnDogEvent;
import dogevents.OwnDogDeletedEvent;
import dogevents.OwnDogSavedEvent;
import dogevents.ShowDogDetailsEvent;
import sync.CacheClearedEvent;
import dogevents.TrackersFetchedSuccessEvent;
import app.menu.EditOwnDogFragment;
import app.menu.OwnDogListFragment;
import app.menu.SupportFragment;
import v3.LongValueHolder;
import events.ConversationUpdatedEvent;
import easytalkevents.CreateConversationEvent;
import easytalkevents.ShowConversationInfoEvent;
import easytalkevents.ShowParticipantsEvent;
import easytalkevents.ShowReadersEvent;
import errorevents.ApiErrorEvent;
import errorevents.SendPositionFailedEvent;
import errorevents.ShowErrorDialogEvent;
import alerts.ErrorDialogEvent;
import errorevents.ExceptionEvent;
import floatingmenu.FloatingMenuLabels;
import helpers.HuntingHelper;
import languageevents.LanguageChangedEvent;
import lifecycle.FragmentLifecycleLogger;
import localization.CalendarCallbacks;
import localization.StringProvider;
import app.map.location.LocationListener2;
import app.map.location.LocationRequestManager;
import app.map.location.TrackingSession;
import app.map.location.UserLocationController;
import logoutevents.LogoutFinishedEvent;
import map.LocationStore;
import map.MapEventListener;
import map.MapHelper;
import map.MapLifecycleHolder;
import app.dialogs2.ChatDialog;
import app.dialogs2.PendingImage;
import app.dialogs2.LogcatDialogFragment;
import app.dialogs2.MapTypeDialog;
import app.dialogs2.IntHolder;
import app.dialogs2.BooleanTextItem;
import app.dialogs2.BaseDialogFragment;
import app.hunting.map.HuntingMapFragment;
import app.hunting.map.StyleUriCheckListener;
import menuevents.CallEvent;
import menuevents.CloseDrawerEvent;
import menuevents.EmailEvent;
import menuevents.HideProgressEvent;
import menuevents.PopFormEvent;
import appevents.UserSaveFailedEvent;
import menuevents.ShowFormEvent;
import menuevents.ShowProgressEvent;
import menuevents.SmsEvent;
import supportevents.SupportRequestCreatedEvent;
import syledor.menu.SyledorCreateMenuFragment;
import syledor.menu.SyledorInfoMenuFragment;
import com.application.hunting.syledor.SyledorListFragment;
import syledor.menu.UserInfoFragment;
import app.report.ReportDialogFactory;
import permissions.LocationPermission;
import app.ui.callbacks.PopupMenuHelper;
import app.background.tasks.PeriodicEventPoster;
import tracking.ServiceRunningChangedEvent;
import tracking.ServiceStateCheckedEvent;
import positiontimers.PositionServiceStartedEvent;
import app.background.tasks.PositionTimerScheduler;
import app.background.tasks.RunningStateFilter;
import app.hunting.presenters.UserDetailsPresenter;
import presenterstore.CellCustomizer;
import roleevents.HunterRoleChangedEvent;
import session.SessionCleaner;
import teamalert.PremiumTeamCallback;
import app.garmin.TeamAlertHelper;
import userevents.ShowUserInfoEvent;
import userevents.UserInfoClosedEvent;
import usersevents.FetchUsersEvent;
import events.NoChangesEvent;
import events.ChangesFoundEvent;

import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;

import java.util.Date;
import java.util.List;

/**
 * Keeps the screen state in public fields, which the helper objects given this activity in their
 * constructors (MapSessionCallbacks, MapDrawerListener, MapTeamChangeTask and others) can read and
 * change.
 */
public class MapActivity extends AppCompatActivity implements LocationListener2, MapEventListener, CalendarCallbacks {

    /**
     * Back-stack tag of the new-map-object flow; the NewMapObjectMoved handler pops the stack up
     * to and including it. The value is assigned in the static block at the end of the class.
     */
    public static final String NEW_MAP_OBJECT_TAG;
    /**
     * The readers and participants dialogs are shown in activeMenuFragment's child fragment
     * manager under these tags, and ShowUserInfoEvent looks both up there to dismiss them before
     * opening user details.
     */
    public static final String READERS_DIALOG_TAG;
    public static final String PARTICIPANTS_DIALOG_TAG;

    /**
     * Built once in the constructor and handed out by getPresenterStore.
     */
    public final CellCustomizer presenterStore;
    /**
     * Shared localizer instance: LanguageChangedEvent switches its language, and it supplies menu
     * texts and localizes the team-switch progress dialog.
     */
    public final StringProvider localizer;
    /**
     * When non-null, onStart posts it on the floating menu with a 10 s delay and onStop removes
     * it. Floating labels are shown only while it is non-null, because every caller of
     * setFloatingLabelsVisible passes hideFloatingMenuTask != null.
     */
    public MapResetRunnable hideFloatingMenuTask = null;
    /**
     * Limits the not-premium warning to one showing per team: showNotPremiumWarning sets it,
     * switchTeam clears it, and it survives recreation through the saved state.
     */
    public boolean notPremiumWarningShown = false;
    public Context appContext;
    /**
     * Callback of the latest map events request. switchTeam cancels and clears it, and each
     * EtrackRefreshEvent passes it to the periodic fetchMapEvents call.
     */
    public BaseApiCallback positionSender;
    /**
     * The foreground requester handles permission results with request code 8001 and the
     * background requester code 8002. Both are built in onCreate, before onStart first calls
     * requestPermission.
     */
    public MapSessionCallbacks locationPermissionRequester;
    public BackgroundPermissionCallbacks backgroundLocationRequester;
    /**
     * Its value field holds the LocationRequestManager that MapReadyEvent starts observing and
     * that onStop and onDestroy detach.
     */
    public TrackingSession locationController;
    public CopyrightPresenter copyrightPresenter;
    /**
     * Snapshot of the floating buttons' label texts taken in onCreate, indexed by child position,
     * so each language change translates from these first texts.
     */
    public FloatingMenuLabels floatingMenuLabels;
    /**
     * Both subscriptions are created in onStart and disposed in onStop; the running one exists
     * only when the service is enabled.
     */
    public io.reactivex.disposables.Disposable stateSubscription;
    public io.reactivex.disposables.Disposable runningSubscription;
    @BindView(R.id.activity_map_root_layout)
    ViewGroup activityMapRootLayout;
    @BindView(R.id.map_buttons_container)
    View buttonsContainer;
    @BindView(R.id.drawer_menu_image_button)
    ImageButton drawerMenuButton;
    @BindView(R.id.shadow_layout)
    View shadowView;
    @BindView(R.id.add_object_image_button)
    ImageButton addObjectButton;
    @BindView(R.id.crosshair)
    ImageView crosshair;
    @BindView(R.id.offline_mode_indicator)
    View offlineModeIndicator;
    @BindView(R.id.hunting_mode_is_off_text_view)
    TextView huntingModeIsOffTextView;
    @BindView(R.id.map_copyright_text_view_here)
    TextView hereCopyrightTextView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view_container)
    ViewGroup activeMenuContainer;
    @BindView(R.id.camera_tracking_image_button)
    Button cameraTrackingButton;
    @BindView(R.id.zoom_in_image_button)
    ImageButton zoomInButton;
    @BindView(R.id.zoom_out_image_button)
    ImageButton zoomOutButton;
    @BindView(R.id.search_fab)
    FloatingActionButton searchOnMapButton;
    @BindView(R.id.erase_tracks_fab)
    FloatingActionButton eraseTracksButton;
    @BindView(R.id.chat_fab)
    FloatingActionButton chatButton;
    @BindView(R.id.floating_menu)
    FloatingActionMenu floatingMenu;
    /**
     * Drawer menu fragment found by id in onCreate. Forms are pushed onto and popped off it, and
     * onBackPressed and many handlers dereference it without a null check.
     */
    public ActiveMenuFragment activeMenuFragment;
    public NavigationView navigationView;
    /**
     * Cache of the closed-menu icon. updateUnreadBadge replaces it with a badged bitmap, and
     * updateMenuIcon builds the plain arrow only while it is still null.
     */
    public Bitmap menuIconBitmap;
    /**
     * True between onStart and onStop; the call, SMS, email and new-conversation handlers do
     * nothing while it is false.
     */
    public boolean isStarted = false;

    /**
     * Team-switch progress dialog created by switchTeam; dismissSwitchingDialog closes and clears
     * it once loading ends or fails.
     */
    public ProgressDialog progressDialog;

    /**
     * Loading state of the current team's data. Both flags are reset in onCreate and switchTeam
     * and are combined by canEditMap.
     */
    public boolean mapDetailsLoaded = false;
    public boolean teamDataLoaded = false;

    /**
     * Limits the start-hunting warning to one showing per activity instance; it is kept across
     * recreation through the saved state.
     */
    public boolean startHuntingWarningShown = false;
    /**
     * Built in onCreate from the dialog tag saved under SHOWN_DIALOG_TAG_KEY; onSaveInstanceState
     * writes its d field back under that same key.
     */
    public com.google.android.gms.internal.measurement.c_2 shownDialogHelper;
    /**
     * When true, onPostResume runs the dialog helper's check and the start-hunting warning once
     * and then clears the flag.
     */
    public boolean pendingWarningCheck = false;

    /**
     * Its warningShown flag is saved and restored with the other warning flags and cleared by
     * switchTeam, so the subscription warning from ChangesFoundEvent appears at most once per
     * team.
     */
    public TeamAlertHelper teamAlertHelper;
    /**
     * Team this screen was built for, restored from saved state or from preferences in onCreate.
     * MapReadyEvent compares it with the stored team to detect a switch, and the event poster and
     * map events start only while the two match.
     */
    public int currentTeamId = 0;

    /**
     * Hosted map fragment, found under the tag "o4.h0" or created by addMapFragment; it can be
     * null, so the handlers check it before use.
     */
    public HuntingMapFragment mapFragment;
    /**
     * Menu item id chosen for a new map object; NewMapObjectMoved switches on it to pick which
     * input event to post. It survives recreation, and the default 0 matches none of the cases.
     */
    public int newMapObjectMenuItemId = 0;
    /**
     * True while the tracking cursor is shown. The drawer button is then gone and the add button
     * invisible, so the add button keeps its place in the layout.
     */
    public boolean isObjectPlacementMode = false;
    public Unbinder unbinder;

    /**
     * Only the presenter store and the localizer are built here; views and helpers are set up in
     * onCreate, after setContentView.
     */
    public MapActivity() {
        this.presenterStore = new CellCustomizer();
        this.localizer = StringProvider.getInstance();
    }

    /**
     * Turns hunting mode on. The started flag is stored first; then, unless the service already
     * runs, the position state is reset, the service is allowed to run, and it is told to update
     * its state. checkLocationAndStartHunting calls it when the start dialog has been turned off.
     */
    public static void startHunting() {
        AppPreferences.putBoolean("huntingStartedPref", true);

        // A running service keeps its position state, and only the started flag above changes.
        if (SendPositionToServerService.running) {
            return;
        }

        HuntingHelper.resetPositionState();
        // The stop paths in onOptionsItemSelected and switchTeam write false to this same
        // preference before calling updateServiceState.
        AppPreferences.getPrefs().edit().putBoolean("sendPositionServiceAllowedToRunPref", true).apply();
        SendPositionToServerService.updateServiceState();
    }

    @Override
    public final CellCustomizer getPresenterStore() {
        return this.presenterStore;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 8002 leads to the same handler as the permission result with that code,
            // so the background location step goes on whichever path delivers the answer.
            case 8002: {
                backgroundLocationRequester.onPermissionsResult();
                break;
            }
            // On RESULT_OK a bar confirms the update, the service state is checked again, and the
            // tracking session builds a new location request. Any other result shows only an error
            // bar.
            case 9001: {
                if (resultCode == RESULT_OK) {
                    SnackbarBuilder messageBar = ReportDialogFactory.create(this);
                    messageBar.text = getString(R.string.update_google_play_services_success);
                    messageBar.show();
                    SendPositionToServerService.updateServiceState();
                    this.locationController.createLocationRequest();
                } else {
                    SnackbarBuilder messageBar = ReportDialogFactory.create(this);
                    messageBar.text = getString(R.string.update_google_play_services_failure);
                    messageBar.showError();
                }
                break;
            }
        }
    }

    @Override
    public final void onBackPressed() {
        boolean isBackPressed = BackPressHelper.handleBackPress(getSupportFragmentManager());
        if (isBackPressed) {
            return;
        }

        boolean isDrawerOpen = this.drawerLayout.isDrawerOpen(Gravity.START);
        boolean hasForm = activeMenuFragment.getFormFragment() != null;
        if (isDrawerOpen && hasForm) {
            activeMenuFragment.popFormFragment();
        } else if (isDrawerOpen) {
            drawerLayout.closeDrawers();
        } else {
            LogoutDialogHelper.showLogoutDialog(this);
        }
    }

    @OnClick({R.id.add_object_image_button, R.id.camera_tracking_image_button, R.id.chat_fab,
            R.id.drawer_menu_image_button, R.id.erase_tracks_fab, R.id.map_type_fab, R.id.search_fab,
            R.id.zoom_in_image_button, R.id.zoom_out_image_button})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.add_object_image_button:
                if (mapFragment != null) {
                    // The new object starts at the camera centre, which is passed to the item
                    // listener of the popup menu.
                    Point cameraPos = mapFragment.mapView.getMapboxMap().getCameraState().getCenter();
                    MapMenuItemClickListener listener = new MapMenuItemClickListener(this, cameraPos);
                    PopupMenuHelper popupMenu = new PopupMenuHelper(buttonsContainer, R.menu.menu_map_context, listener);
                    // Note, stand, symbol and game are enabled only for premium teams that are not
                    // pro-premium, and notes also need canEditMap. For example, premium true, pro
                    // false and team data not yet loaded leaves stand enabled and note disabled.
                    boolean isPremium = AppPreferences.isPremiumTeam();
                    boolean isProPremium = AppPreferences.isProPremiumTeam();
                    androidx.appcompat.view.menu.MenuBuilder menu = popupMenu.menuAdapter;
                    menu.findItem(R.id.menu_map_note).setEnabled(isPremium && !isProPremium && this.canEditMap());
                    menu.findItem(R.id.menu_map_stand).setEnabled(isPremium && !isProPremium);
                    menu.findItem(R.id.menu_map_symbol).setEnabled(isPremium && !isProPremium);
                    menu.findItem(R.id.menu_map_game).setEnabled(isPremium && !isProPremium);

                    // The popup spans the screen minus a padding on each side: a width of 1080
                    // with a padding of 48 gives 1080 - 96 = 984 px.
                    int displayWidthInPixels = getResources().getDisplayMetrics().widthPixels;
                    int padding = getResources().getDimensionPixelOffset(R.dimen.l_padding);
                    int margin = getResources().getDimensionPixelOffset(R.dimen.xl_padding);
                    popupMenu.popupWidth = displayWidthInPixels - padding * 2;
                    popupMenu.animationStyle = R.style.BottomPopupWindowAnimation;
                    popupMenu.title = getString(R.string.map_context_menu_header);
                    popupMenu.dismissListener = new MapPopupDismissListener(this);
                    popupMenu.show(80, margin);

                    // The crosshair and shadow mark the centre while the menu is open.
                    // MapPopupDismissListener receives this activity so it can act when the popup
                    // closes.
                    this.crosshair.setVisibility(View.VISIBLE);
                    this.shadowView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.camera_tracking_image_button:
                // Without location permission an info dialog is shown and the tracking mode stays
                // as it is.
                if (!LocationPermission.hasLocationPermissions(EasyhuntApp.appContext)) {
                    Context context = EasyhuntApp.appContext;
                    HuntingHelper.showInfoDialog(getSupportFragmentManager(), "LOCATION_PERMISSIONS_REQUIRED_DIALOG_TAG",
                            context.getString(R.string.dialog_app_requires_location_permissions_title),
                            context.getString(R.string.dialog_app_requires_location_permissions_message),
                            -1);
                    return;
                } else if (mapFragment != null) {
                    UserLocationController userLocationController = mapFragment.locationController;
                    // Reads the live mode from the location controller, or the fragment's stored
                    // mode when there is no controller. It then steps through NOT_FOLLOWING,
                    // FOLLOWING, FOLLOWING_HEADING and FOLLOWING_BEARING, and back to
                    // NOT_FOLLOWING.
                    UserTrackingMode mode = userLocationController != null ? userLocationController.trackingMode
                            : mapFragment.trackingMode;
                    UserTrackingMode nextMode;
                    switch (mode) {
                        case NOT_FOLLOWING:
                            nextMode = UserTrackingMode.FOLLOWING;
                            break;
                        case FOLLOWING:
                            nextMode = UserTrackingMode.FOLLOWING_HEADING;
                            break;
                        case FOLLOWING_HEADING:
                            nextMode = UserTrackingMode.FOLLOWING_BEARING;
                            break;
                        case FOLLOWING_BEARING:
                            nextMode = UserTrackingMode.NOT_FOLLOWING;
                            break;
                        default:
                            throw new IncompatibleClassChangeError();
                    }
                    // Without a location controller no mode is set, and the case ends at the
                    // break.
                    if (mapFragment.locationController != null) {
                        // Only the two following modes that come after a device tracker is active
                        // hand its device id on in a BooleanTextItem.
                        if (nextMode == UserTrackingMode.FOLLOWING || nextMode == UserTrackingMode.FOLLOWING_HEADING) {
                            MapTrackingController deviceTracker = mapFragment.mapTrackingController;
                            if (deviceTracker != null && deviceTracker.isTracking()) {
                                String deviceId = mapFragment.mapTrackingController.deviceId;
                                BooleanTextItem event = new BooleanTextItem(deviceId, false);
                                EasyhuntApp.eventBus.post(event);
                            }
                        }
                        mapFragment.locationController.setTrackingMode(nextMode);
                        return;
                    }
                }
                break;
            case R.id.chat_fab:
                // With a hunting report already stored, chat or report opens at once. With none, a
                // count request for page 0 runs first and OpenChatCallback receives its result.
                if (AnimalRepository.getDaoSession().getEHHuntingReportDao().queryBuilder().list().size() != 0) {
                    openChatOrReport();
                    return;
                }
                HuntingApiClient apiClient = EasyhuntApp.apiClient;
                Integer page = 0;
                OpenChatCallback countCallback = new OpenChatCallback(this);
                // The factory and the callable both receive the same page 0, and
                // ResponseToTokenFunction is the request's mapping function.
                ErrorHandlingCallback request = new ErrorHandlingRequest(apiClient, countCallback,
                        new CountCompletableFactory(apiClient, page), new ResponseToTokenFunction());
                request.errorListener = null;
                RequestExecutor.executeCall(new IntCallable(apiClient, page), request, countCallback);
                return;
            case R.id.drawer_menu_image_button: {
                // The drawer button toggles the start-side drawer.
                if (this.drawerLayout.isDrawerOpen(Gravity.START)) {
                    this.drawerLayout.closeDrawers();
                } else {
                    this.drawerLayout.openDrawer(Gravity.START);
                }
                return;
            }
            case R.id.erase_tracks_fab:
                EasyhuntApp.eventBus.post(new EraseTracksEvent());
                return;
            // Dialogs open under fixed tags; the search dialog's tag is its own class name, so
            // findFragmentByTag can locate it.
            case R.id.map_type_fab:
                new MapTypeDialog().show(getSupportFragmentManager(), "m3.m1");
                return;
            case R.id.search_fab:
                new SearchOnMapDialog().show(getSupportFragmentManager(), "com.application.hunting.dialogs.SearchOnMapDialog");
                return;
            case R.id.zoom_in_image_button:
                if (mapFragment != null) {
                    // The zoom buttons change the map zoom by one level up or down through
                    // MapHelper.
                    MapHelper.zoomBy(this.mapFragment.mapView, 1.0);
                    return;
                }
                break;
            case R.id.zoom_out_image_button:
                if (mapFragment != null) {
                    MapHelper.zoomBy(this.mapFragment.mapView, -1.0);
                    return;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity in the shared lifecycle holder; onDestroy attaches null again.
        MapLifecycleHolder.INSTANCE.attach(this);
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentLifecycleLogger lifecycleLogger = new FragmentLifecycleLogger();
        // FragmentLifecycleLogger is registered for this manager's own fragments only, because
        // recursive is false.
        fragmentManager.registerFragmentLifecycleCallbacks(lifecycleLogger, false);

        this.appContext = (Context) AppComponent.getInstance().contextProvider.get();
        this.setContentView(R.layout.activity_map);
        unbinder = ButterKnife.bind(this, getWindow().getDecorView());

        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(activityMapRootLayout, new l8_2(0));
        EasyhuntApp.eventBus.register(this);

        // The tracking session builds its location request at once. onActivityResult builds it
        // again after a successful update of Google Play services.
        TrackingSession trackingSession = new TrackingSession();
        trackingSession.createLocationRequest();
        locationController = trackingSession;

        locationPermissionRequester = new MapSessionCallbacks(this, this);
        // The background-permission callbacks carry the start-hunting title as their dialog title.
        String startHuntingDialogTag = StartHuntingDialogHelper.getStartHuntingTitle();
        BackgroundPermissionCallbacks backgroundCallbacks = new BackgroundPermissionCallbacks();
        backgroundCallbacks.activity = this;
        backgroundCallbacks.dialogTitle = startHuntingDialogTag;
        backgroundLocationRequester = backgroundCallbacks;

        // Saved state takes precedence over preferences, so a recreated screen keeps the team it
        // was showing; MapReadyEvent then switches if the stored team has changed.
        this.currentTeamId = savedInstanceState != null ?
                savedInstanceState.getInt("CURRENT_TEAM_ID_KEY", 0) :
                AppPreferences.getTeamId();
        String shownDialogTag = savedInstanceState != null ? savedInstanceState.getString("SHOWN_DIALOG_TAG_KEY", null) : null;
        this.shownDialogHelper = new com.google.android.gms.internal.measurement.c_2(this, shownDialogTag);

        androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
        TeamAlertHelper alertHelper = new TeamAlertHelper();
        alertHelper.warningShown = false;
        // The null check comes after the helper is built; a null manager throws
        // IllegalArgumentException before the helper is stored.
        if (supportFragmentManager == null) {
            throw new IllegalArgumentException("Argument 'fragmentManager' cannot be null");
        }
        alertHelper.context = AppComponent.getInstance().getContext();
        alertHelper.fragmentManager = supportFragmentManager;
        this.teamAlertHelper = alertHelper;
        // Restores the show-once warning flags and the pending object item id; a fresh start keeps
        // the defaults false and 0.
        if (savedInstanceState != null) {
            this.startHuntingWarningShown = savedInstanceState.getBoolean("START_HUNTING_WARNING_WAS_SHOWN_KEY", false);
            this.notPremiumWarningShown = savedInstanceState.getBoolean("NOT_PREMIUM_TEAM_WARNING_WAS_SHOWN_KEY", false);
            this.teamAlertHelper.warningShown = savedInstanceState.getBoolean("ETRACKER_OWNER_WARNING_WAS_SHOWN_KEY", false);
            this.newMapObjectMenuItemId = savedInstanceState.getInt("NEW_MAP_OBJECT_MENU_ITEM_ID_KEY", 0);
        }

        this.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        this.drawerLayout.addDrawerListener(new MapDrawerListener(this));

        // The cast has no null check, so the layout must hold an ActiveMenuFragment with id
        // active_menu_fragment, and its view must already exist, because navigationView is used on
        // the next line.
        ActiveMenuFragment fragment = (ActiveMenuFragment) getSupportFragmentManager().findFragmentById(R.id.active_menu_fragment);
        this.activeMenuFragment = fragment;

        View menuView = fragment.getView();
        this.navigationView = menuView != null ? (NavigationView) menuView.findViewById(R.id.nav_view) : null;
        // Drawer item selections go to the listener built with this activity.
        this.navigationView.setNavigationItemSelectedListener(new FirebaseTokenSuccessListener(this));

        ViewGroup leftMenu = this.activeMenuContainer;
        Rect displaySize = new Rect();
        this.getWindow().getDecorView().getWindowVisibleDisplayFrame(displaySize);
        ViewGroup.LayoutParams leftMenuParams = leftMenu.getLayoutParams();

        // The drawer takes 80% of the visible frame width; a frame 1080 px wide gives 864 px. The
        // LayoutParams object is changed in place.
        leftMenuParams.width = (int) ((float) displaySize.width() * 0.8F);
        // The menu header shows the stored team name, or an empty string if none is stored.
        String teamName = AppPreferences.prefs.getString("teamNamePref", "");

        this.activeMenuFragment.setHeaderTitle(teamName);
        this.updateMenuItems();

        // A fresh screen starts with nothing loaded; the chain starts later, when MapReadyEvent
        // calls refreshMapState.
        this.mapDetailsLoaded = false;
        this.teamDataLoaded = false;

        // Reuses a map fragment the fragment manager restored under its tag, so a recreated
        // activity does not add a second map.
        this.mapFragment = (HuntingMapFragment) getSupportFragmentManager().findFragmentByTag("o4.h0");
        if (this.mapFragment == null) {
            this.addMapFragment();
        }

        // The "hunting mode is off" label shows only while the position service is not running.
        boolean hideHuntingText = SendPositionToServerService.running;
        int huntingTextVisibility = hideHuntingText ? View.GONE : View.VISIBLE;
        this.huntingModeIsOffTextView.setVisibility(huntingTextVisibility);

        // Moves the buttons below the status bar, using the system dimension if it exists and 24
        // dp otherwise. At density 1.33125 the fallback is 24 × 1.33125 = 31.95, rounded up to 32
        // px.
        if (this.buttonsContainer.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.buttonsContainer.getLayoutParams();
            Resources mResources = getResources();
            int statusBarHeightResId = mResources.getIdentifier("status_bar_height", "dimen", "android");

            if (statusBarHeightResId > 0) {
                layoutParams.topMargin = mResources.getDimensionPixelSize(statusBarHeightResId);
            } else {
                layoutParams.topMargin = (int) Math.ceil(24 * getResources().getDisplayMetrics().density);
            }
        }

        // On a new instance isObjectPlacementMode is still false, so both buttons start visible.
        int drawerMenuVisibility = isObjectPlacementMode ? View.GONE : View.VISIBLE;
        this.drawerMenuButton.setVisibility(drawerMenuVisibility);
        int addObjectVisibility = isObjectPlacementMode ? View.INVISIBLE : View.VISIBLE;
        this.addObjectButton.setVisibility(addObjectVisibility);

        // The camera button shows the current tracking mode's icon and text;
        // updateCameraTrackingButton and LanguageChangedEvent apply the same update.
        if (this.mapFragment != null) {
            UserTrackingMode trackingMode = mapFragment.locationController != null
                    ? mapFragment.locationController.trackingMode : mapFragment.trackingMode;
            Drawable trackingDrawable = BitmapUtils.getDrawable(this.appContext, trackingMode.buttonImage());
            this.cameraTrackingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, trackingDrawable, null);
            this.cameraTrackingButton.setText(trackingMode.buttonText());
        }

        FloatingActionMenu menu = this.floatingMenu;
        // One label slot per child: slot i belongs to getChildAt(i), and children that are not
        // buttons leave their slot null.
        FloatingMenuLabels labels = new FloatingMenuLabels();
        if (menu == null) {
            throw new IllegalArgumentException("Argument 'menu' cannot be null");
        }
        labels.menu = menu;
        int childCount = menu.getChildCount();
        labels.labels = new String[childCount];
        for (int i = 0; i < childCount; i++) {
            View child = menu.getChildAt(i);
            if (child instanceof FloatingActionButton) {
                labels.labels[i] = ((FloatingActionButton) child).getLabelText();
            }
        }
        floatingMenuLabels = labels;

        // An empty animator set replaces the menu's icon toggle animation, and
        // updateMenuIcon(false) then sets the closed icon bitmap.
        this.floatingMenu.setIconToggleAnimatorSet(new AnimatorSet());
        updateMenuIcon(false);

        // Every floating button gets the orange disabled colour, which shows when
        // updateFloatingButtons disables it.
        if (floatingMenu != null) {
            for (int i = 0; i < floatingMenu.getChildCount(); i++) {
                View child = floatingMenu.getChildAt(i);
                if (child instanceof FloatingActionButton) {
                    FloatingActionButton button = (FloatingActionButton) child;
                    button.setColorDisabledResId(R.color.button_on_map_orange_disabled);
                }
            }
        }

        this.floatingMenu.setOnMenuToggleListener(new MapFloatingMenuListener(this));
        this.updateFloatingButtons();
        // The map container gets a long-press context menu.
        this.registerForContextMenu(this.findViewById(R.id.mapFragmentContainer));
        this.copyrightPresenter = new CopyrightPresenter(this.hereCopyrightTextView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        LocationRequestManager locationSource = (LocationRequestManager) this.locationController.value;
        if (locationSource != null) {
            locationSource.listener = null;
            LocationProvider provider = locationSource.locationProvider;
            if (provider != null) {
                provider.removeLocationObserver(locationSource.locationObserver);
            }
        }

        EasyhuntApp.eventBus.unregister(this);
        unbinder.unbind();

        MapLifecycleHolder.INSTANCE.attach(null);
    }

    /**
     * Shows the Google Play services error dialog; its outcome returns through onActivityResult
     * with event.requestCode.
     */
    public void onEventMainThread(ShowErrorDialogEvent event) {
        com.google.android.gms.common.GoogleApiAvailability.getInstance().showErrorDialogFragment(this, event.errorCode, event.requestCode);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_app_settings:
                this.activeMenuFragment.showFormFragment(new AppSettingsFragment());
                return true;
            case R.id.menu_close_map:
                // Closing the map cleans the session and then opens the feed; this activity is not
                // finished here.
                SessionCleaner.clean();
                this.startActivity(new Intent(this, FeedActivity.class));
                return true;
            case R.id.menu_syledor:
                this.activeMenuFragment.showFormFragment(new SyledorListFragment());
                return true;
            case R.id.menu_etracks:
                this.activeMenuFragment.showFormFragment(new ETrackerListFragment());
                return true;
            case R.id.menu_hunting_mode: {
                // When hunting is off, this starts it through the permission checks. When it is
                // on, a set never-show-again preference stops hunting at once; otherwise the
                // finish dialog asks first.
                if (!SendPositionToServerService.running) {
                    checkLocationAndStartHunting();
                    return true;
                }
                boolean neverShowAgain = AppPreferences.getPrefs()
                        .getBoolean("finishHuntingDialogNeverShowAgainPref", false);
                if (neverShowAgain) {
                    AppPreferences.putBoolean("huntingStartedPref", false);

                    // Running is checked again before stopping: the position state is reset and
                    // the allowed-to-run preference set to false, the reverse of startHunting.
                    if (SendPositionToServerService.running) {
                        HuntingHelper.resetPositionState();
                        AppPreferences.getPrefs().edit()
                                .putBoolean("sendPositionServiceAllowedToRunPref", false).apply();
                        SendPositionToServerService.updateServiceState();
                    }
                    return true;
                }
                FinishHuntingDialogHelper.show(getSupportFragmentManager(), new HuntingStopPositiveCallback());
                return true;
            }
            case R.id.menu_join_team:
                this.activeMenuFragment.showFormFragment(new ConnectWithGuestCodeFragment());
                return true;
            case R.id.menu_language:
                this.activeMenuFragment.showFormFragment(new LanguageFragment());
                return true;
            case R.id.menu_logcat:
                new LogcatDialogFragment().show(getSupportFragmentManager(), "m3.c1");
                return true;
            case R.id.menu_logout:
                LogoutDialogHelper.showLogoutDialog(this);
                return true;
            case R.id.menu_map_settings:
                this.activeMenuFragment.showFormFragment(new MapSettingsFragment());
                return true;
            case R.id.menu_own_dogs:
                this.activeMenuFragment.showFormFragment(new OwnDogListFragment());
                return true;
            case R.id.menu_role:
                this.activeMenuFragment.showFormFragment(new RoleFragment());
                return true;
            case R.id.menu_support:
                this.activeMenuFragment.showFormFragment(new SupportFragment());
                return true;
            case R.id.menu_switch_team:
                this.activeMenuFragment.showFormFragment(new SwitchTeamFragment());
                return true;
            case R.id.menu_traces:
                this.activeMenuFragment.showFormFragment(new TracesFragment());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        if (this.pendingWarningCheck) {
            this.shownDialogHelper.a();
            this.showStartHuntingWarning();
            this.pendingWarningCheck = false;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 8001: {
                locationPermissionRequester.onPermissionsResult();
                break;
            }
            case 8002: {
                backgroundLocationRequester.onPermissionsResult();
                break;
            }
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putInt("CURRENT_TEAM_ID_KEY", this.currentTeamId);
        String dialogTag = (String) this.shownDialogHelper.d;
        savedInstanceState.putString("SHOWN_DIALOG_TAG_KEY", dialogTag);

        savedInstanceState.putBoolean("START_HUNTING_WARNING_WAS_SHOWN_KEY", this.startHuntingWarningShown);
        savedInstanceState.putBoolean("NOT_PREMIUM_TEAM_WARNING_WAS_SHOWN_KEY", this.notPremiumWarningShown);
        savedInstanceState.putBoolean("ETRACKER_OWNER_WARNING_WAS_SHOWN_KEY", this.teamAlertHelper.warningShown);
        savedInstanceState.putInt("NEW_MAP_OBJECT_MENU_ITEM_ID_KEY", this.newMapObjectMenuItemId);
    }

    @Override
    public final void onStart() {
        super.onStart();
        this.isStarted = true;

        this.locationPermissionRequester.requestPermission();

        if (hideFloatingMenuTask != null) {
            // 10000 ms is 10 s before the hide task runs.
            floatingMenu.postDelayed(hideFloatingMenuTask, 10000L);
        }

        if (this.offlineModeIndicator != null) {
            // The offline indicator shows while LoginManager reports a logout; later changes reach
            // MapOfflineModeConsumer on the main thread through the subscription below.
            this.offlineModeIndicator.setVisibility(LoginManager.getInstance().loggedOut.get() ? View.VISIBLE : View.GONE);
        }

        this.updateFloatingButtons();
        io.reactivex.subjects.BehaviorSubject loggedOutSubject = LoginManager.getInstance().loggedOutSubject;
        io.reactivex.Observable loggedOutObservable = loggedOutSubject.hide()
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // With Functions.ON_ERROR_MISSING, an error reaching these subscribers goes to
        // RxJavaPlugins as OnErrorNotImplementedException instead of being handled here.
        io.reactivex.functions.Consumer errorConsumer = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
        this.stateSubscription = loggedOutObservable.subscribe(new MapOfflineModeConsumer(this), errorConsumer);

        // The running-state subscription exists only if the service is enabled (isEnabled, always
        // true).
        if (SendPositionToServerService.isEnabled) {
            // Repeated running values are dropped, each value is mapped by RunningStateFilter,
            // repeats of the mapped value are dropped again, MapProviderCallback runs on the
            // emitting thread, and MapLocationPermissionConsumer runs on the main thread. For
            // example, true, true, false reaches the filter as true, false.
            io.reactivex.subjects.Subject runningSubject = SendPositionToServerService.runningSubject;
            io.reactivex.functions.Function identity = io.reactivex.internal.functions.Functions.identity();
            io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged distinctRunning =
                    new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged(runningSubject, identity, io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
            io.reactivex.internal.operators.observable.ObservableMap filteredRunning =
                    new io.reactivex.internal.operators.observable.ObservableMap(distinctRunning, new RunningStateFilter());
            io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged distinctFiltered =
                    new io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged(filteredRunning, identity, io.reactivex.internal.functions.ObjectHelper.equalsPredicate());
            this.runningSubscription = distinctFiltered.doOnNext(
                    new MapProviderCallback())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new MapLocationPermissionConsumer(this), errorConsumer);
        }

        if (mapFragment != null) {
            CopyrightPresenter presenter = this.copyrightPresenter;
            io.reactivex.Flowable copyrightFlowable = this.mapFragment.mapReadySubject.toFlowable();
            io.reactivex.disposables.Disposable subscription = (LambdaSubscriber) presenter.subscription;
            // Subscribes only when there is no live subscription, so repeated onStart calls keep a
            // single one.
            if (subscription == null || subscription.isDisposed()) {
                io.reactivex.Flowable mainThreadFlowable = copyrightFlowable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
                CopyrightConsumer consumer = new CopyrightConsumer(presenter);
                // RequestMax requests an unbounded number of items on subscribe, so the subscriber
                // never holds values back through backpressure.
                FlowableInternalHelper.RequestMax requestMax = FlowableInternalHelper.RequestMax.INSTANCE;
                io.reactivex.internal.functions.ObjectHelper.requireNonNull(requestMax, "onSubscribe is null");
                LambdaSubscriber subscriber = new LambdaSubscriber<>(consumer, errorConsumer, io.reactivex.internal.functions.Functions.EMPTY_ACTION, requestMax);
                mainThreadFlowable.subscribe(subscriber);
                presenter.subscription = subscriber;
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        PositionTimerScheduler.stopEventHandler();
        PositionTimerScheduler.usersTimer.disable();
        PositionTimerScheduler.dogsTimer.disable();
        PositionTimerScheduler.eTracksTimer.disable();
        PositionTimerScheduler.mapObjectsTimer.disable();

        // Cancels any hide task that onStart posted.
        if (this.hideFloatingMenuTask != null) {
            floatingMenu.removeCallbacks(this.hideFloatingMenuTask);
        }

        if (this.stateSubscription != null && !this.stateSubscription.isDisposed()) {
            this.stateSubscription.dispose();
        }
        if (this.runningSubscription != null && !this.runningSubscription.isDisposed()) {
            this.runningSubscription.dispose();
        }

        CopyrightPresenter presenter = this.copyrightPresenter;
        io.reactivex.disposables.Disposable subscription = (LambdaSubscriber) presenter.subscription;
        if (subscription != null && !subscription.isDisposed()) {
            ((LambdaSubscriber) presenter.subscription).dispose();
        }
        // The field is set to null after disposal so that the next onStart subscribes again.
        presenter.subscription = null;

        // Unlike onDestroy, this keeps the source's listener and only removes its observer, so
        // MapReadyEvent can start observing again.
        LocationRequestManager locationSource = (LocationRequestManager) this.locationController.value;
        if (locationSource != null) {
            LocationProvider provider = locationSource.locationProvider;
            if (provider != null) {
                provider.removeLocationObserver(locationSource.locationObserver);
            }
        }

        this.isStarted = false;
    }

    /**
     * Refreshes the drawer texts: hunting on or off, the role title (BEATER when none is stored),
     * and the language's native name (empty for an unknown code).
     */
    public final void updateMenuItems() {
        this.updateHuntingModeMenuItem();
        String roleTitle = UserPosition$HunterRole.toHunterRole(AppPreferences.prefs.getString("hunterRolePref",
                UserPosition$HunterRole.BEATER.toString())).getLocalizedTitle();
        this.setMenuItemText(R.id.menu_role, roleTitle);
        // Switch team shows only with more than one saved premium team: two such teams make it
        // visible, one hides it.
        int teamsSize = TeamUtils.filterPremiumTeams(TeamUtils.getSavedTeams()).size();
        this.navigationView.getMenu().findItem(R.id.menu_switch_team).setVisible(teamsSize > 1);
        this.navigationView.getMenu().findItem(R.id.menu_traces).setVisible(true);
        this.navigationView.getMenu().findItem(R.id.menu_map_settings).setVisible(true);

        String languageCode = AppPreferences.getAppLanguage();
        Language language = Language.getLanguageByCode(languageCode);
        String languageName = language != null ? this.getString(language.getNativeNameResId()) : "";
        this.setMenuItemText(R.id.menu_language, languageName);
    }

    public final void checkLocationAndStartHunting() {
        // With location permission, the background permission step follows. Without it, API 29 and
        // above asks for the foreground permission; below 29 the start dialog shows, unless
        // never-show-again is set, in which case hunting starts at once.
        if (LocationPermission.hasLocationPermissions(EasyhuntApp.appContext)) {
            this.backgroundLocationRequester.requestPermission();
            return;
        }
        boolean atLeastAndroid10 = Build.VERSION.SDK_INT >= 29;

        if (atLeastAndroid10) {
            locationPermissionRequester.requestPermission();
            return;
        }
        boolean neverShowAgain = AppPreferences.getPrefs()
                .getBoolean("startHuntingDialogNeverShowAgainPref", false);
        if (neverShowAgain) {
            startHunting();
            return;
        }
        StartHuntingDialogHelper.show(getSupportFragmentManager(), new MapStaticPositiveCallback());
    }

    /**
     * A premium team needs both details and team data, other teams only team data. For example,
     * premium with details loaded but team data not loaded gives false, and non-premium with team
     * data loaded gives true.
     */
    public final boolean canEditMap() {
        return (this.mapDetailsLoaded || !AppPreferences.isPremiumTeam()) && this.teamDataLoaded;
    }

    /**
     * Applies the same icon and text update as onCreate for a newly chosen tracking mode.
     */
    public final void updateCameraTrackingButton(UserTrackingMode trackingMode) {
        this.cameraTrackingButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                BitmapUtils.getDrawable(this.appContext, trackingMode.buttonImage()), null);
        this.cameraTrackingButton.setText(trackingMode.buttonText());
    }

    /**
     * Leaves things as they are when no dialog is open, but always refreshes the floating buttons,
     * whose enabled state depends on the loading flags that have just changed.
     */
    public final void dismissSwitchingDialog() {
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
            this.progressDialog = null;
        }
        this.updateFloatingButtons();
    }

    /**
     * Loads in a fixed chain. A premium team first fetches map details and stops here; the
     * MapDetailsFetchedEvent handler then fetches team users, and ChangesFoundEvent sets
     * teamDataLoaded. A later call, with both flags set, moves on to users, the fetch timer and
     * map events.
     */
    public final void refreshMapState() {
        // A premium team with details loaded also posts FetchMapObjectsEvent before the team data
        // check.
        if (AppPreferences.isPremiumTeam()) {
            if (!mapDetailsLoaded) {
                EasyhuntApp.apiClient.fetchMapDetails();
                return;
            }
            EasyhuntApp.eventBus.post(new FetchMapObjectsEvent());
        }
        // Without team data the users are fetched, and the chain waits for ChangesFoundEvent.
        if (!teamDataLoaded) {
            EasyhuntApp.apiClient.fetchTeamUsers();
            return;
        }
        if (this.canEditMap()) {
            EasyhuntApp.eventBus.post(new FetchUsersEvent());
            // The poster and map events start only for the team this screen was built for; a
            // handler that already exists keeps running.
            if (this.currentTeamId == AppPreferences.getTeamId()) {
                if (PositionTimerScheduler.eventHandler == null) {
                    PositionTimerScheduler.eventHandler = new Handler();
                    PositionTimerScheduler.eventRunnable = new PeriodicEventPoster();
                    PositionTimerScheduler.eventHandler.postDelayed(PositionTimerScheduler.eventRunnable, EasyhuntApp.timerIntervalMillis);
                }

                // Each call creates a new callback that becomes positionSender for the periodic
                // fetches that follow.
                positionSender = new BaseApiCallback(null);
                EasyhuntApp.apiClient.fetchMapEvents(positionSender);
            }
        }
    }

    /**
     * Writes into the item's action view child R.id.action_text_view, so the menu item must have
     * an action view containing that child.
     */
    public final void setMenuItemText(int menuId, String text) {
        MenuItem menuItem = this.navigationView.getMenu().findItem(menuId);
        ViewGroup actionView = (ViewGroup) menuItem.getActionView();
        TextView textView = (TextView) actionView.findViewById(R.id.action_text_view);
        textView.setText(text);
    }

    /**
     * Chat needs a team id above 0 and canEditMap, while erase tracks and search also work when
     * logged out. For example, logged out with team 0 turns chat off and erase and search on.
     */
    public final void updateFloatingButtons() {
        int currentTeamId = AppPreferences.getTeamId();
        boolean canEditMap = this.canEditMap();
        boolean loggedOut = LoginManager.getInstance().loggedOut.get();

        this.chatButton.setEnabled(currentTeamId > 0 && canEditMap);

        boolean eraseTracksPrivilege = loggedOut || canEditMap;
        this.eraseTracksButton.setEnabled(eraseTracksPrivilege);

        boolean searchAllowed = loggedOut || canEditMap;
        this.searchOnMapButton.setEnabled(searchAllowed);
        // Labels show only while the hide task exists and the menu is open.
        this.setFloatingLabelsVisible(this.hideFloatingMenuTask != null);

        this.updateUnreadBadge();
    }

    /**
     * Does nothing while the menu is closed, and only a visible button can show its label.
     */
    public final void setFloatingLabelsVisible(boolean isVisible) {
        if (floatingMenu != null && floatingMenu.isOpened()) {
            for (int i = 0; i < floatingMenu.getChildCount(); i++) {
                View child = floatingMenu.getChildAt(i);
                if (child instanceof FloatingActionButton) {
                    boolean visible = child.getVisibility() == View.VISIBLE && isVisible;
                    int visibility = visible ? View.VISIBLE : View.GONE;
                    ((FloatingActionButton) child).setLabelVisibility(visibility);
                }
            }
        }
    }

    /**
     * Replaces the container's content under the tag "o4.h0" so later lookups find it. The field
     * is set first because commit runs the transaction later and a lookup by tag may not see it
     * right away.
     */
    public final void addMapFragment() {
        this.mapFragment = new HuntingMapFragment();

        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.mapFragmentContainer, this.mapFragment, "o4.h0");
        transaction.commit();
    }

    /**
     * Clears the old team's state before MapTeamChangeTask loads the new one. Loading flags and
     * warnings are reset, the poster stopped, the position service turned off, the session
     * cleaned, and the pending map events request cancelled. The progress dialog stays up until
     * dismissSwitchingDialog.
     */
    public final void switchTeam(UsernameAndPasswordLogin$Response.Team team) {
        String curTeamName = AppPreferences.prefs.getString("teamNamePref", "");
        this.activeMenuFragment.setHeaderTitle(curTeamName);

        int teamsCount = TeamUtils.filterPremiumTeams(TeamUtils.getSavedTeams()).size();
        this.navigationView.getMenu().findItem(R.id.menu_switch_team).setVisible(teamsCount > 1);

        // A null team leaves the name empty in the progress message.
        String teamName = team != null ? team.getName() : "";

        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setTitle(R.string.switching_team);
        this.progressDialog.setMessage(localizer.getString(R.string.switching_team_message) + " " + teamName);
        this.progressDialog.setCancelable(false);

        this.progressDialog.show();
        this.localizer.localizeDialog(this.progressDialog);

        this.mapDetailsLoaded = false;
        this.teamDataLoaded = false;

        this.notPremiumWarningShown = false;
        this.teamAlertHelper.warningShown = false;

        PositionTimerScheduler.stopEventHandler();

        AppPreferences.getPrefs().edit().putBoolean("sendPositionServiceAllowedToRunPref", false).apply();
        SendPositionToServerService.updateServiceState();

        SessionCleaner.clean();

        if (positionSender != null) {
            positionSender.cancel();
            positionSender = null;
        }

        new MapTeamChangeTask(this).execute();
    }

    /**
     * When open, the icon is a close icon scaled 0.9 and built on each call. When closed, it is
     * the cached arrow scaled 1.4, which may carry the unread badge.
     */
    public final void updateMenuIcon(boolean fabMenuIsOpen) {
        ImageView iconView = this.floatingMenu.getMenuIconView();
        Bitmap icon;
        if (fabMenuIsOpen) {
            icon = BitmapUtils.getBitmap(this, R.drawable.ic_close_white_24dp, 0.9F);
        } else {
            if (menuIconBitmap == null) {
                menuIconBitmap = BitmapUtils.getBitmap(this, R.drawable.ic_arrow_drop_up_white_24dp, 1.4F);
            }
            icon = menuIconBitmap;
        }

        iconView.setImageBitmap(icon);
    }

    /**
     * The count is 0 without a counter or without an active session. Zero uses transparent
     * colours, so the badge vanishes while the icons are still redrawn.
     */
    public final void updateUnreadBadge() {
        SyncSummary.TeamCounts unreadChatCounter = UnreadCounters.getInstance().currentCounter;

        int unreadCount = unreadChatCounter != null ? unreadChatCounter.getChatCount() : 0;
        int count = LoginManager.getInstance().sessionActive.get() ? unreadCount : 0;

        int colorId = count > 0 ? R.color.red : R.color.transparent;
        int backColor = EasyhuntApp.appContext.getColor(colorId);
        int colorId2 = count > 0 ? R.color.white : R.color.transparent;
        int textColor = EasyhuntApp.appContext.getColor(colorId2);

        BadgeRenderer label = new BadgeRenderer();
        // This 18 is replaced three lines below by a dimension size.
        label.textSize = 18.0F;
        label.backgroundColor = backColor;
        label.textColor = textColor;
        // Counts below 99 print the number in xs size; 99 and above print "99+" in xxxs size. For
        // example, 5 prints "5" and 120 prints "99+".
        label.textSize = getResources().getDimensionPixelSize(count < 99 ?
                R.dimen.xs_text_size :
                R.dimen.xxxs_text_size);

        float radius = getResources().getDimensionPixelSize(R.dimen.info_circle_radius);
        float offsetLength = getResources().getDimensionPixelSize(R.dimen.floating_menu_info_circle_offset_length);
        // Converts the resource's degrees to radians; a value of 45 gives about 0.785.
        float angle = (float) (getResources().getInteger(R.integer.info_circle_offset_angle) * Math.PI / 180.0);
        String countText = count < 99 ? String.valueOf(count) : "99+";

        Bitmap base = BitmapUtils.getBitmap(this, R.drawable.ic_arrow_drop_up_white_24dp, 1.4F);
        // The badged arrow becomes the cached closed icon, and updateMenuIcon shows it if the menu
        // is closed.
        menuIconBitmap = label.draw(base, radius, offsetLength, angle, countText);

        this.updateMenuIcon(this.floatingMenu.isOpened());

        // The chat button gets the same badge with its own offset length.
        offsetLength = getResources().getDimensionPixelSize(R.dimen.chat_button_info_circle_offset_length);
        base = BitmapUtils.getBitmap(this, R.drawable.ic_chat, 1.0F);
        Bitmap bitmap = label.draw(base, radius, offsetLength, angle, countText);

        this.chatButton.setImageBitmap(bitmap);
    }

    public final void updateHuntingModeMenuItem() {
        int textId = SendPositionToServerService.running ?
                R.string.on_button :
                R.string.off_button;

        this.setMenuItemText(R.id.menu_hunting_mode, this.localizer.getString(textId));
    }

    /**
     * Opens the chat dialog under "m3.l" when hunt types and animals are both stored; otherwise it
     * fetches animals first and ChatDialogCallback continues.
     */
    public final void openChatOrReport() {
        if (AnimalRepository.getHuntTypes().size() != 0 && AnimalRepository.getAnimals().size() != 0) {
            new ChatDialog().show(getSupportFragmentManager(), "m3.l");
            return;
        }
        HuntingApiClient apiClient = EasyhuntApp.apiClient;
        apiClient.fetchAnimals(new ChatDialogCallback(this));
    }

    /**
     * Shown once per team and only with a non-zero team id. The tag check prevents a second copy,
     * and the flag is set even when a copy already exists.
     */
    public final void showNotPremiumWarning() {
        int currentTeamId = AppPreferences.getTeamId();

        if (!notPremiumWarningShown && currentTeamId != 0) {
            String tag = "com.application.hunting.dialogs.SimpleDialog".concat("NotPremiumTeamMap");
            if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
                String title = getString(R.string.warning_not_premium_team_cant_see_map_title);
                String message = getString(R.string.warning_not_premium_team_cant_see_map_message);
                String positiveButton = getString(R.string.ok_button);
                String negativeButton = "";
                SimpleDialog
                        .create(title, message, positiveButton, negativeButton, -1, null)
                        .show(getSupportFragmentManager(), tag);
            }
            notPremiumWarningShown = true;
        }
    }

    /**
     * Shown once, and only while hunting is off and its never-show-again preference is unset.
     */
    public final void showStartHuntingWarning() {
        boolean serviceRun = SendPositionToServerService.running;

        if (!startHuntingWarningShown && !serviceRun && !AppPreferences.getPrefs()
                .getBoolean("startHuntingWarningNeverShowAgainPref", false)) {
            StartHuntingWarningHelper.show(getSupportFragmentManager(), new MapClearEventPositiveCallback());
            startHuntingWarningShown = true;
        }
    }

    /**
     * Permission errors get a dialog held to one copy by its tag. Other errors show a bar unless
     * they are network, server or cancel errors with no active session, and a kicked-out error
     * then clears the session data.
     */
    public void onEventMainThread(ApiErrorEvent event) {
        EHAPIError error = event.error;
        if (error.getErrorType() == EHAPIErrorType.NOT_HAVE_PERMISSION_ERROR) {
            String tag = "com.application.hunting.dialogs.SimpleDialog".concat("NotPermition");
            if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
                SimpleDialog.create(
                        error.getErrorTitle(), error.getErrorMessage(), this.getString(R.string.ok_button), "", -1, null
                ).show(getSupportFragmentManager(), tag);
            }
        } else {
            EHAPIErrorType errorType = error.getErrorType();

            if (!error.isNetworkOrServerError() && !error.isCanceledRequestError()
                    || LoginManager.getInstance().sessionActive.get()) {
                SnackbarBuilder messageBar = ReportDialogFactory.create(this);
                messageBar.text = error.getErrorMessage();
                messageBar.show();
            }

            if (errorType == EHAPIErrorType.KICKED_OUT_ERROR) {
                EasyhuntApp.apiClient.clearSessionData(false, errorType);
            }
        }
    }

    /**
     * Stores the new map type, then restyles the map. A null field is looked up by tag, a missing
     * fragment is added, and an empty style URL ends the handler; otherwise getStyle passes the
     * current style to StyleUriCheckListener with the wanted URL.
     */
    public void onEventMainThread(MapTypeChangedEvent event) {
        MapType newMapType = MapType.getMapTypeById(event.mapTypeId);
        AppPreferences.prefs.edit().putInt("mapTypePrefV2", newMapType.getId()).apply();

        if (mapFragment == null) {
            mapFragment = (HuntingMapFragment) getSupportFragmentManager().findFragmentByTag("o4.h0");
        }

        if (mapFragment == null) {
            addMapFragment();
        } else {
            String styleUrl = MapRepository.getMapUrl();
            if (eh.StringUtils.isEmpty(styleUrl)) {
                return;
            }

            mapFragment.mapView.getMapboxMap().getStyle(new StyleUriCheckListener(mapFragment, styleUrl));
        }
    }

    /**
     * The role is stored and the title read back from the stored value, as updateMenuItems does.
     */
    public void onEventMainThread(HunterRoleChangedEvent event) {
        UserPosition$HunterRole role = event.role;
        AppPreferences.prefs.edit().putString("hunterRolePref", role.toString()).apply();
        String roleTitle = UserPosition$HunterRole.toHunterRole(AppPreferences.prefs.getString("hunterRolePref",
                UserPosition$HunterRole.BEATER.toString())).getLocalizedTitle();
        this.setMenuItemText(R.id.menu_role, roleTitle);
    }

    /**
     * The readers list shows in the menu fragment's child manager under READERS_DIALOG_TAG, with
     * the same title string as the participants list.
     */
    public void onEventMainThread(ShowReadersEvent event) {
        List users = event.users;
        String title = this.getString(R.string.map_text_search_by_users);
        SimpleFragmentDialog.newInstance(new ConversationItemReadersFragmentBuilder(users), title)
                .show(activeMenuFragment.getChildFragmentManager(), READERS_DIALOG_TAG);
    }

    /**
     * With openNavigation, every form is popped and the drawer opened before the new form is
     * pushed, so the new form sits at the root.
     */
    public void onEventMainThread(ShowFormEvent event) {
        if (event.openNavigation) {
            ActiveMenuFragment menuFragment = activeMenuFragment;
            while (menuFragment.getFormFragment() != null) {
                menuFragment.popFormFragment();
            }

            if (!this.drawerLayout.isDrawerOpen(Gravity.START)) {
                this.drawerLayout.openDrawer(Gravity.START);
            }
        }

        activeMenuFragment.showFormFragment(event.fragment);
    }

    public void onEventMainThread(ShowParticipantsEvent event) {
        List users = event.users;
        String title = this.getString(R.string.map_text_search_by_users);
        SimpleFragmentDialog.newInstance(new ConversationParticipantsFragmentBuilder(users), title)
                .show(activeMenuFragment.getChildFragmentManager(), PARTICIPANTS_DIALOG_TAG);
    }

    /**
     * Shows conversation info as a form, with the event's conversation set on the fragment.
     */
    public void onEventMainThread(ShowConversationInfoEvent event) {
        EHSyledorConversation conversation = event.conversation;
        SyledorInfoFragment fragment = new SyledorInfoMenuFragment();
        fragment.conversation = conversation;

        activeMenuFragment.showFormFragment(fragment);
    }

    /**
     * Unless the enabled service is running, this screen starts observing locations itself.
     */
    public void onEventMainThread(MapReadyEvent event) {
        if (!SendPositionToServerService.isEnabled || !SendPositionToServerService.running) {
            LocationRequestManager locationSource = (LocationRequestManager) this.locationController.value;
            if (locationSource != null) {
                locationSource.startObserving();
            }
        }

        // The four fetch timers that onStop disabled are enabled again.
        PositionTimerScheduler.usersTimer.enabled = true;
        PositionTimerScheduler.dogsTimer.enabled = true;
        PositionTimerScheduler.eTracksTimer.enabled = true;
        PositionTimerScheduler.mapObjectsTimer.enabled = true;

        int newTeamId = AppPreferences.getTeamId();

        // The selected team changed while the map was not shown
        if (this.currentTeamId != newTeamId) {
            switchTeam(TeamUtils.findTeamById(newTeamId, TeamUtils.getSavedTeams()));
            return;
        }

        // With an active session the loading chain runs; without one, the fetch events are posted
        // directly.
        if (LoginManager.getInstance().sessionActive.get()) {
            this.refreshMapState();
            return;
        }
        if (AppPreferences.isPremiumTeam()) {
            EasyhuntApp.eventBus.post(new FetchMapObjectsEvent());
        }

        EasyhuntApp.eventBus.post(new FetchUsersEvent());
    }

    /**
     * Runs the users call; results go to ListResultConsumer and errors to ApiErrorLogConsumer
     * through a ResetSessionCallback.
     */
    public void onEventMainThread(FetchUsersEvent event) {
        HuntingApiClient apiClient = EasyhuntApp.apiClient;
        ErrorHandlingCallback request = new ResetSessionCallback(apiClient, null, new ListResultConsumer(), null);
        request.errorConsumer = new ApiErrorLogConsumer();
        RequestExecutor.executeCall(new NoArgCallable(apiClient), request, null);
    }

    /**
     * Runs the default trackers call; results go to LocalDataSaveConsumer and errors to
     * ApiErrorRecoveryConsumer.
     */
    public void onEventMainThread(TrackersFetchedSuccessEvent event) {
        HuntingApiClient apiClient = EasyhuntApp.apiClient;
        ErrorHandlingCallback request = new LoggedResponseCallback(apiClient, null, new LocalDataSaveConsumer(), null);
        request.errorConsumer = new ApiErrorRecoveryConsumer();
        RequestExecutor.executeCall(new DefaultCallable(apiClient), request, null);
    }

    /**
     * Sends event.text as a chat message at the last known location, or at 0,0 when none is known.
     * The timestamp is in whole seconds, so 5999 ms becomes 5.
     */
    public void onEventMainThread(PendingImage event) {
        Location location = LocationStore.INSTANCE.getLastLocation();
        if (location == null) {
            location = MapHelper.createLocation(0.0, 0.0);
        }
        long timestamp = new Date().getTime() / 1000L;
        ChatMessageRequest message = new ChatMessageRequest(timestamp, event.text, (float) location.getLatitude(),
                (float) location.getLongitude(), false, 0L);
        MapRequestCallback callback = new MapRequestCallback(this, message);
        EasyhuntApp.apiClient.sendChatMessage(message, callback);
    }

    public void onEventMainThread(ChatMessagesViewedEvent event) {
        // The team's chat is on screen: its pushes leave the status bar.
        kotlin.jvm.internal.MessagingUtils.cancelNotifications(CloudMessageData.Category.CHAT, AppPreferences.getTeamId(), null);
        // Only when there are unread messages is the chat category sent with that count, with
        // ChatReadCallback receiving the reply.
        SyncSummary.TeamCounts unreadCounter = UnreadCounters.getInstance().currentCounter;
        int unreadCount = unreadCounter != null ? unreadCounter.getChatCount() : 0;
        if (unreadCount > 0) {
            ApiClient apiService = AppComponent.getInstance().getApiClient();
            ((HuntingApiClient) apiService).sendCategoryPreference(CloudMessageData.Category.CHAT, unreadCount,
                    new ChatReadCallback(this));
        }
    }

    public void onEventMainThread(ServiceRunningChangedEvent event) {
        int visibility = SendPositionToServerService.running ? View.GONE : View.VISIBLE;
        this.huntingModeIsOffTextView.setVisibility(visibility);
        // the team's members show on the map only while hunting
        if (mapFragment != null && mapFragment.layers.containsKey("USERS_LAYER")) mapFragment.updateLayerVisibility();

        // The menu text and the ongoing notification follow the new running state.
        this.updateHuntingModeMenuItem();
        HuntingHelper.updateNotification();
        // Hunting mode now runs: the battery warnings whose conditions hold
        this.shownDialogHelper.a();
    }

    /**
     * With an active session, a started position service triggers a fresh map events fetch with a
     * new callback.
     */
    public void onEventMainThread(PositionServiceStartedEvent event) {
        if (LoginManager.getInstance().sessionActive.get()) {
            this.positionSender = new BaseApiCallback(null);
            EasyhuntApp.apiClient.fetchMapEvents(this.positionSender);
        }
    }

    /**
     * The title-and-message errors of the dialogs on the map (a blank note, a chat row of a user
     * not on the map, a wrong password when shutting a tracker down).
     */
    public void onEventMainThread(ErrorDialogEvent event) {
        u7_2.f(this, event.title, event.message);
    }

    public void onEventMainThread(ExceptionEvent event) {
        SnackbarBuilder messageBar = ReportDialogFactory.create(this);
        messageBar.text = getString(R.string.error_unhandled_retrofit_message);
        messageBar.show();
    }

    public void onEventMainThread(UserSaveFailedEvent event) {
        String errorMessage = null;
        if (TextUtils.isEmpty(errorMessage)) {
            errorMessage = AppComponent.getInstance().getContext().getString(R.string.error_failed_save_users_to_db);
        }

        SnackbarBuilder messageBar = ReportDialogFactory.create(this);
        messageBar.text = errorMessage;
        messageBar.showError();
    }

    /**
     * Second link of the chain: details are marked loaded, team data marked stale and fetched, and
     * ChangesFoundEvent completes the chain.
     */
    public void onEventMainThread(MapDetailsFetchedEvent event) {
        this.mapDetailsLoaded = true;
        this.teamDataLoaded = false;
        EasyhuntApp.apiClient.fetchTeamUsers();
    }

    /**
     * A failed details load ends the chain with an error bar that has an OK action, and the
     * switching dialog closes.
     */
    public void onEventMainThread(MapDetailsFailedEvent event) {
        SnackbarBuilder messageBar = ReportDialogFactory.create(this);
        messageBar.text = getString(R.string.crouton_map_data_ko);
        messageBar.actionResId = android.R.string.ok;
        messageBar.duration = -2;
        messageBar.showError();
        dismissSwitchingDialog();
    }

    public void onEventMainThread(CacheClearedEvent event) {
        dismissSwitchingDialog();
    }

    public void onEventMainThread(DogsFetchFailedEvent event) {
        dismissSwitchingDialog();
    }

    public void onEventMainThread(ChangesFoundEvent event) {
        Long activeTeamId = (long) AppPreferences.getTeamId();
        // Adds the active team to the offline list once: [3] with team 7 becomes [3, 7], and [3,
        // 7] stays as it is.
        List teams = AppPreferences.getTeamsAvailableOffline();
        if (!teams.contains(activeTeamId)) {
            teams.add(activeTeamId);
            AppPreferences.putJson(teams, "teamsAvailableOffline");
        }

        // Team data is now loaded, which completes canEditMap, so the dismiss call below also
        // enables the floating buttons.
        this.teamDataLoaded = true;

        this.dismissSwitchingDialog();

        // The poster and map events start as in refreshMapState, and only for the team this screen
        // was built for.
        if (this.currentTeamId == AppPreferences.getTeamId()) {
            if (PositionTimerScheduler.eventHandler == null) {
                PositionTimerScheduler.eventHandler = new Handler();
                PositionTimerScheduler.eventRunnable = new PeriodicEventPoster();
                PositionTimerScheduler.eventHandler.postDelayed(PositionTimerScheduler.eventRunnable, EasyhuntApp.timerIntervalMillis);
            }

            positionSender = new BaseApiCallback(null);
            EasyhuntApp.apiClient.fetchMapEvents(positionSender);
        }

        if (!AppPreferences.isPremiumTeam()) {
            this.showNotPremiumWarning();
        }

        // The subscription warning applies only to a team with more than one stored user. A real
        // premium team checks its subscription through PremiumTeamCallback; any other team with an
        // e-track plus subscription is warned that it is inactive.
        TeamAlertHelper alertHelper = this.teamAlertHelper;
        if (!alertHelper.warningShown) {
            UsernameAndPasswordLogin$Response.Team team = TeamUtils.getCurrentTeam();
            long userCount = AnimalRepository.getDaoSession().getEHUserDao().queryBuilder().count();
            if (team != null && userCount > 1L) {
                if (team.isRealPremiumTeam()) {
                    EasyhuntApp.apiClient.fetchTeamSubscription(new PremiumTeamCallback(alertHelper, team));
                    return;
                }
                if (team.hasETrackPlusSubscription()) {
                    alertHelper.showWarning(R.string.alert_team_inactive_title,
                            R.string.alert_team_inactive_message);
                }
            }
        }
    }

    /**
     * Loading ended with no changes: the dialog closes and teamDataLoaded keeps its value.
     */
    public void onEventMainThread(NoChangesEvent event) {
        dismissSwitchingDialog();

        if (!AppPreferences.isPremiumTeam()) {
            this.showNotPremiumWarning();
        }
    }

    /**
     * With the chat dialog ("m3.l") open, its messages refresh instead of the badge.
     */
    public void onEventMainThread(CountersChangedEvent event) {
        if (getSupportFragmentManager().findFragmentByTag("m3.l") == null) {
            updateUnreadBadge();
            return;
        }
        EasyhuntApp.eventBus.post(new UpdateChatMessagesEvent());
    }

    /**
     * Raises the interval to at least 30000 ms and restarts the poster with the new delay, then
     * fetches users. For example, 10000 becomes 30000 with a restart, and 60000 stays unchanged.
     */
    public void onEventMainThread(PollingIntervalEvent event) {
        if (EasyhuntApp.timerIntervalMillis < 30000) {
            PositionTimerScheduler.stopEventHandler();
            EasyhuntApp.timerIntervalMillis = 30000;
            // A new handler and runnable are posted only when the event handler is null at
            // this point.
            if (PositionTimerScheduler.eventHandler == null) {
                PositionTimerScheduler.eventHandler = new Handler();
                PositionTimerScheduler.eventRunnable = new PeriodicEventPoster();
                PositionTimerScheduler.eventHandler.postDelayed(PositionTimerScheduler.eventRunnable, EasyhuntApp.timerIntervalMillis);
            }
        }

        EasyhuntApp.apiClient.fetchTeamUsers();
    }

    /**
     * Same steps as PollingIntervalEvent.
     */
    public void onEventMainThread(PollingIntervalResetEvent event) {
        if (EasyhuntApp.timerIntervalMillis < 30000) {
            PositionTimerScheduler.stopEventHandler();
            EasyhuntApp.timerIntervalMillis = 30000;
            if (PositionTimerScheduler.eventHandler == null) {
                PositionTimerScheduler.eventHandler = new Handler();
                PositionTimerScheduler.eventRunnable = new PeriodicEventPoster();
                PositionTimerScheduler.eventHandler.postDelayed(PositionTimerScheduler.eventRunnable, EasyhuntApp.timerIntervalMillis);
            }
        }

        EasyhuntApp.apiClient.fetchTeamUsers();
    }

    public void onEventMainThread(app.background.tasks.EtrackRefreshEvent event) {
        // Each period the team activity (positions, chat, dog positions) is fetched, and the four
        // timers start: each fetches its data once its delay has passed, until an answer cancels it.
        EasyhuntApp.apiClient.fetchMapEvents(positionSender);
        PositionTimerScheduler.usersTimer.start();
        PositionTimerScheduler.dogsTimer.start();
        PositionTimerScheduler.eTracksTimer.start();
        PositionTimerScheduler.mapObjectsTimer.start();
    }

    public void onEventMainThread(refresh.RefreshEvent event) {
        // The fetched activity is stored: the map redraws the positions.
        if (mapFragment != null && mapFragment.getView() != null) {
            mapFragment.refreshHuntingItems();
        }
        // and an open chat dialog (the tag of openChatOrReport) shows the chat messages it brought
        if (getSupportFragmentManager().findFragmentByTag("m3.l") != null) {
            EasyhuntApp.eventBus.post(new UpdateChatMessagesEvent());
        }
    }

    /**
     * The pop, progress and close-drawer events let menu forms drive the drawer and its form
     * stack.
     */
    public void onEventMainThread(PopFormEvent event) {
        activeMenuFragment.popFormFragment();
    }

    public void onEventMainThread(ShowProgressEvent event) {
        activeMenuFragment.showProgress();
    }

    public void onEventMainThread(HideProgressEvent event) {
        activeMenuFragment.hideProgress();
    }

    public void onEventMainThread(CloseDrawerEvent event) {
        boolean isOpen = this.drawerLayout.isDrawerOpen(Gravity.START);
        if (isOpen) {
            this.drawerLayout.closeDrawers();
        }
    }

    public void onEventMainThread(MapObjectEvent event) {
        throw null;
    }

    /**
     * Pops the placement fragment up to and including its tag. A null location ends there with
     * nothing created. Otherwise the stored item id picks the input event; game needs stored
     * animals and fetches them first through MapLocationCallback.
     */
    public void onEventMainThread(MapEvent.NewMapObjectMoved event) {
        androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
        String tag = MapActivity.NEW_MAP_OBJECT_TAG;
        if (fragmentManager.findFragmentByTag(tag) != null) {
            fragmentManager.popBackStack(tag, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        if (event.getNewLocation() == null) {
            return;
        }

        Point mapCenterLocation = event.getNewLocation();
        switch (newMapObjectMenuItemId) {
            case R.id.menu_map_game:
                boolean noMapAnimals = AnimalRepository.getAnimals().size() == 0;

                if (noMapAnimals) {
                    EasyhuntApp.apiClient.fetchAnimals(new MapLocationCallback(mapCenterLocation));
                    return;
                }
                EasyhuntApp.eventBus.post(new CreateHuntItemInputEvent(mapCenterLocation));
                break;
            case R.id.menu_map_note: {
                CreateNoteInputEvent noteEvent = new CreateNoteInputEvent();
                noteEvent.point = mapCenterLocation;
                EasyhuntApp.eventBus.post(noteEvent);
                return;
            }
            case R.id.menu_map_stand: {
                CreateStandInputEvent standEvent = new CreateStandInputEvent();
                standEvent.point = mapCenterLocation;
                EasyhuntApp.eventBus.post(standEvent);
                return;
            }
            case R.id.menu_map_symbol: {
                SymbolEvent symbolEvent = new SymbolEvent();
                symbolEvent.point = mapCenterLocation;
                symbolEvent.eventType = SymbolEvent.EventType.CREATE_INPUT;
                EasyhuntApp.eventBus.post(symbolEvent);
                return;
            }
            default:
                break;
        }
    }

    /**
     * Placement mode starts: the drawer button is gone, the add button invisible and the crosshair
     * shown, and with the menu open the chat button is made visible.
     */
    public void onEventMainThread(TrackingCursorShowEvent event) {
        this.isObjectPlacementMode = true;
        this.drawerMenuButton.setVisibility(View.GONE);
        int visibility = this.isObjectPlacementMode ? View.INVISIBLE : View.VISIBLE;
        this.addObjectButton.setVisibility(visibility);

        if (this.floatingMenu != null && this.floatingMenu.isOpened()) {
            this.chatButton.setVisibility(View.VISIBLE);
        }
        this.setFloatingLabelsVisible(this.hideFloatingMenuTask != null);

        this.crosshair.setVisibility(View.VISIBLE);
    }

    /**
     * Placement mode ends: the drawer and add buttons come back and the crosshair is hidden.
     */
    public void onEventMainThread(TrackingCursorHideEvent event) {
        this.isObjectPlacementMode = false;
        this.drawerMenuButton.setVisibility(View.VISIBLE);

        int visibility = this.isObjectPlacementMode ? View.INVISIBLE : View.VISIBLE;
        this.addObjectButton.setVisibility(visibility);
        if (this.floatingMenu != null && this.floatingMenu.isOpened()) {
            this.chatButton.setVisibility(View.VISIBLE);
        }

        this.setFloatingLabelsVisible(this.hideFloatingMenuTask != null);
        this.crosshair.setVisibility(View.GONE);
    }

    /**
     * For non-premium teams the off label and menu text flip from the label's current visibility:
     * a visible label is hidden and the text then reads on.
     */
    public void onEventMainThread(ServiceStateCheckedEvent event) {
        HuntingHelper.updateNotification();

        if (!AppPreferences.isPremiumTeam()) {
            boolean wasOffTextVisible = this.huntingModeIsOffTextView.getVisibility() == View.VISIBLE;
            this.huntingModeIsOffTextView.setVisibility(wasOffTextVisible ? View.GONE : View.VISIBLE);

            int titleId = wasOffTextVisible ?
                    R.string.on_button :
                    R.string.off_button;
            this.setMenuItemText(R.id.menu_hunting_mode, this.localizer.getString(titleId));
        }
    }

    public void onEventMainThread(SendPositionFailedEvent error) {
        SnackbarBuilder messageBar = ReportDialogFactory.create(this);
        messageBar.text = this.getString(R.string.error_send_position_failed);
        messageBar.show();
    }

    public void onEventMainThread(StartHuntingEvent next) {
        this.checkLocationAndStartHunting();
    }

    /**
     * event.value is a role index. Premium teams post the last location with that role, or show an
     * unknown-location bar; other teams only store the role. The form is popped in every case.
     */
    public void onEventMainThread(IntHolder event) {
        if (AppPreferences.isPremiumTeam()) {
            Location lastLocation = LocationStore.INSTANCE.getLastLocation();
            if (lastLocation != null) {
                float accuracy = lastLocation.getAccuracy();
                float angle = lastLocation.getBearing();
                UserPosition$HunterRole hunterRole = UserPosition$HunterRole.toHunterRoleFromIndex(event.value);
                float latitude = (float) lastLocation.getLatitude();
                float longitude = (float) lastLocation.getLongitude();

                PositionEntry position = new PositionEntry(accuracy, angle, hunterRole, latitude, longitude);

                HuntingApiClient apiClient = EasyhuntApp.apiClient;
                ErrorHandlingCallback callback = new ConsumerCallbackRequest(apiClient, null, new PostLocationConsumer(position), null);
                callback.errorConsumer = new PostLocationErrorConsumer();
                RequestExecutor.executeCall(new PositionCall(apiClient, position), callback, null);
            } else {
                SnackbarBuilder messageBar = ReportDialogFactory.create(this);
                messageBar.text = this.getString(R.string.user_location_unknown);
                messageBar.show();
            }
        } else {
            UserPosition$HunterRole hunterRole = UserPosition$HunterRole.toHunterRoleFromIndex(event.value);
            AppPreferences.prefs.edit().putString("hunterRolePref", hunterRole.toString()).apply();

            String role = UserPosition$HunterRole.toHunterRole(AppPreferences.prefs.getString("hunterRolePref",
                    UserPosition$HunterRole.BEATER.toString())).getLocalizedTitle();
            this.setMenuItemText(R.id.menu_role, role);
        }

        this.activeMenuFragment.popFormFragment();
    }

    /**
     * The drawer menu is cleared and inflated again, its texts refreshed by updateMenuItems and
     * then translated, and the camera button and floating labels follow.
     */
    public void onEventMainThread(LanguageChangedEvent event) {
        this.activeMenuFragment.popFormFragment();
        String languageCode = LanguageUtils.getLanguageCode();
        this.localizer.setLanguage(languageCode);
        this.navigationView.getMenu().clear();
        this.navigationView.inflateMenu(R.menu.menu_map_navigation);
        this.updateMenuItems();
        this.localizer.translateNavigationView(this.navigationView);

        if (this.mapFragment != null) {
            UserTrackingMode trackingMode = mapFragment.locationController != null
                    ? mapFragment.locationController.trackingMode : mapFragment.trackingMode;
            Drawable trackingDrawable = BitmapUtils.getDrawable(this.appContext, trackingMode.buttonImage());
            this.cameraTrackingButton.setCompoundDrawablesWithIntrinsicBounds(null, null, trackingDrawable, null);
            this.cameraTrackingButton.setText(trackingMode.buttonText());
        }

        // Re-translate the floating button labels from their original texts
        FloatingMenuLabels labels = this.floatingMenuLabels;
        ViewGroup menu = labels.menu;
        StringProvider stringProvider = StringProvider.getInstance();
        // The loop stops at the shorter of the children and the snapshot, so a child added after
        // onCreate is skipped.
        for (int i = 0; i < menu.getChildCount() && i < labels.labels.length; i++) {
            View child = menu.getChildAt(i);
            if (child instanceof FloatingActionButton) {
                ((FloatingActionButton) child).setLabelText(stringProvider.translate(labels.labels[i]));
            }
        }
    }

    /**
     * A created support request closes its form and confirms with a bar.
     */
    public void onEventMainThread(SupportRequestCreatedEvent event) {
        this.activeMenuFragment.popFormFragment();
        SnackbarBuilder messageBar = ReportDialogFactory.create(this);
        messageBar.text = this.getString(R.string.request_for_support_created);
        messageBar.show();
    }

    /**
     * Except after an app-killed error, the login screen opens with the error type if there is
     * one; the map screen finishes in every case.
     */
    public void onEventMainThread(LogoutFinishedEvent event) {
        EHAPIErrorType errorType = event.errorType;
        if (!EHAPIErrorType.APP_KILLED_ERROR.equals(errorType)) {
            Intent loginIntent = new Intent(this, LoginActivity.class);

            if (errorType != null) {
                loginIntent.putExtra("ErrorTypeExtra", errorType);
            }

            this.startActivity(loginIntent);
        }
        this.finish();
    }

    /**
     * The readers and participants dialogs close first, and a null userId does nothing more. An
     * existing user fragment under "g6.s" is reused, with the round icon turned off either way.
     */
    public void onEventMainThread(ShowUserInfoEvent event) {
        SimpleFragmentDialog dialog = (SimpleFragmentDialog) activeMenuFragment.getChildFragmentManager().findFragmentByTag(MapActivity.READERS_DIALOG_TAG);
        if (dialog != null) {
            dialog.dismiss();
        }

        SimpleFragmentDialog dialog2 = (SimpleFragmentDialog) activeMenuFragment.getChildFragmentManager().findFragmentByTag(MapActivity.PARTICIPANTS_DIALOG_TAG);
        if (dialog2 != null) {
            dialog2.dismiss();
        }

        if (event.userId != null) {
            UserInfoFragment userInfoFragment = (UserInfoFragment) getSupportFragmentManager().findFragmentByTag("g6.s");
            if (userInfoFragment == null) {
                Long userId = event.userId;
                userInfoFragment = new UserInfoFragment();
                Bundle arguments = new Bundle();
                arguments.putSerializable("PRESENTER_CLASS_ARG", UserDetailsPresenter.class);
                arguments.putLong("ITEM_ID_ARG", userId);
                userInfoFragment.setArguments(arguments);
            }

            userInfoFragment.getArgs().putBoolean("ROUND_ICON_ARG", false);
            this.activeMenuFragment.showFormFragment(userInfoFragment);
        }
    }

    /**
     * Shows a new-conversation form through ShowFormEvent. With a userId the drawer opens at the
     * root form; a null id is stored as 0.
     */
    public void onEventMainThread(CreateConversationEvent event) {
        if (isStarted) {
            Long userId = event.userId;
            BaseDialogFragment fragment = new SyledorCreateMenuFragment();
            long itemId = userId != null ? userId.longValue() : 0L;
            fragment.getArgs().putLong("USER_ID_ARG", itemId);

            EasyhuntApp.eventBus.post(new ShowFormEvent(fragment, userId != null));
        }
    }

    public void onEventMainThread(LongValueHolder event) {
        this.activeMenuFragment.popFormFragment();
    }

    /**
     * Two levels of forms are popped.
     */
    public void onEventMainThread(ConversationUpdatedEvent event) {
        this.activeMenuFragment.popFormFragment();
        this.activeMenuFragment.popFormFragment();
    }

    /**
     * Dial, SMS and email each open through a localized chooser, and only while the screen is
     * started.
     */
    public void onEventMainThread(CallEvent event) {
        if (isStarted) {
            Uri uri = Uri.fromParts("tel", event.phoneNumber, null);
            String title = this.localizer.getString(R.string.text_call);
            Intent intent = Intent.createChooser(new Intent("android.intent.action.DIAL", uri), title);
            this.startActivity(intent);
        }
    }

    public void onEventMainThread(SmsEvent event) {
        if (isStarted) {
            Uri uri = Uri.fromParts("sms", event.phoneNumber, null);
            String title = this.localizer.getString(R.string.text_sms);
            Intent intent = Intent.createChooser(new Intent("android.intent.action.VIEW", uri), title);
            this.startActivity(intent);
        }
    }

    public void onEventMainThread(EmailEvent event) {
        if (isStarted) {
            String[] emails = new String[]{event.email};
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            emailIntent.setData(Uri.parse("mailto:"));
            emailIntent.putExtra(Intent.EXTRA_EMAIL, emails);
            String chooserTitle = this.localizer.getString(R.string.feedback_action);
            Intent emailChooser = Intent.createChooser(emailIntent, chooserTitle);
            this.startActivity(emailChooser);
        }
    }

    /**
     * Reuses a details fragment if one exists; otherwise the dog goes in as JSON under DOG_ARG.
     */
    public void onEventMainThread(ShowDogDetailsEvent event) {
        androidx.fragment.app.Fragment formFragment = getSupportFragmentManager().findFragmentByTag("com.application.hunting.team.members.DogDetailsFragment");
        if (formFragment == null) {
            EHDog dog = event.dog;
            formFragment = new DogDetailsFragment();
            Bundle arguments = new Bundle();
            arguments.putString("DOG_ARG", new Gson().toJson(dog));
            formFragment.setArguments(arguments);
        }

        this.activeMenuFragment.showFormFragment(formFragment);
    }

    public void onEventMainThread(UserInfoClosedEvent event) {
        this.activeMenuFragment.popFormFragment();
    }

    /**
     * Edit and add both reuse a form under "v6.d1" if one exists; add passes a null dog to
     * newInstance.
     */
    public void onEventMainThread(EditOwnDogEvent event) {
        androidx.fragment.app.Fragment existingFragment = getSupportFragmentManager().findFragmentByTag("v6.d1");
        androidx.fragment.app.Fragment formFragment = existingFragment == null
                ? EditOwnDogFragment.newInstance(event.dog) : existingFragment;

        this.activeMenuFragment.showFormFragment(formFragment);
    }

    public void onEventMainThread(AddOwnDogEvent event) {
        androidx.fragment.app.Fragment existingFragment = getSupportFragmentManager().findFragmentByTag("v6.d1");
        androidx.fragment.app.Fragment formFragment = existingFragment == null
                ? EditOwnDogFragment.newInstance(null) : existingFragment;

        this.activeMenuFragment.showFormFragment(formFragment);
    }

    public void onEventMainThread(OwnDogSavedEvent event) {
        activeMenuFragment.popFormFragment();
    }

    /**
     * Deleting a dog pops two levels of forms.
     */
    public void onEventMainThread(OwnDogDeletedEvent event) {
        this.activeMenuFragment.popFormFragment();
        this.activeMenuFragment.popFormFragment();
    }

    static {
        // The tags are built when the class loads; the readers and participants tags share a
        // prefix and differ only in their suffix.
        NEW_MAP_OBJECT_TAG = "l5.f".concat(":NewMapObject");
        READERS_DIALOG_TAG = "com.application.hunting.dialogs.SimpleFragmentDialog".concat(":Readers");
        PARTICIPANTS_DIALOG_TAG = "com.application.hunting.dialogs.SimpleFragmentDialog".concat(":Participants");
    }
}
