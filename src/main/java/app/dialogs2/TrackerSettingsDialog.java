/*
 * Shows one tracked dog's details and tracker settings in a dialog. The data comes from the sticky
 * PendingRequest event on the event bus and covers battery, signal icons, distance, speed, barks,
 * teams, track color and update frequency. onCreateDialog reads that event, fills every view from
 * the dog, its tracker and the position snapshot, and starts a DogTrackStatsTask. onStart then
 * requests the tracker status for deviceId through a TrackerCallback, and onDismiss cancels both.
 * userOwnsTracker and the tracker type (PRO, GARMIN, other) decide which controls are shown or
 * enabled; taps on call, restart and shutdown go through onClick.
 */
package app.dialogs2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHDog;
import com.application.hunting.dao.EHTracker;
import com.application.hunting.dao.EHUser;
import com.application.hunting.dialogs.SimpleDialog;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.map.etrackers.BarksVisibility;
import com.application.hunting.map.etrackers.ETrackerType;
import com.application.hunting.map.etrackers.GarminDeviceType;
import com.application.hunting.network.model.etracks.TeamVisibility;
import com.application.hunting.network.retrofit2.ConsumerCallbackRequest;
import com.application.hunting.network.retrofit2.HuntingApiClient;
import com.application.hunting.network.retrofit2.RequestExecutor;
import com.application.hunting.network.retrofit2.StringCall;
import com.application.hunting.network.retrofit2.TrackerStatusConverter;
import com.application.hunting.utils.MathUtils;
import calmevo.TrackerCallback;
import app.map.markers2.DogMarkerItem;
import app.selection.TeamListAdapter;
import colorspinner.ColorSpinnerAdapter;
import di.AppComponent;
import app.time.TimeAgoFormatter;
import format.FormatUtils;
import map.MapConstants;
import app.hunting.dbupdate.AnimalRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;

public class TrackerSettingsDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Labels for the bark indicator spinner. The map's insertion order is the spinner's item
     * order, so a spinner position maps back to a BarksVisibility key by the same order.
     * updateBarkIndicator may add a null key labelled "?".
     */
    public final LinkedHashMap<BarksVisibility, String> barkVisibilityLabels;

    /**
     * Copied from the dog in onCreateDialog and sent as the id of the tracker status request made
     * in onStart.
     */
    public String deviceId;

    public EHUser user;
    public EHDog dog;
    /**
     * Sticky event read in onCreateDialog. When it is null, onCreateDialog returns an empty dialog
     * and onStart dismisses it.
     */
    public PendingRequest dogSession;
    /**
     * Position snapshot taken from dogSession; it supplies coordinates, speed and barks per minute
     * for the views.
     */
    public DogMarkerItem dogSnapshot;

    public ImageView batteryImage;
    public TextView batteryPercentage;
    public ImageView gpsImage;
    public ImageView gsmImage;
    public ImageButton callButton;
    public CompoundButton followSwitch;

    public Button restartButton;
    public Button shutdownButton;
    public TextView dogDistance;
    public TextView traveledDistance;
    public TextView speedText;
    public TextView averageSpeedText;
    public ViewGroup barksPerMinuteContainer;
    public TextView barksPerMinuteText;
    public ViewGroup totalBarkTimeContainer;
    public TextView totalBarkTimeText;

    public Spinner updateFrequencySpinner;
    public ViewGroup updateFrequencyLayout;
    public View updateFrequencyClickArea;
    /**
     * Spinner positions of updateFrequencySpinner line up one-to-one with this array. It is empty
     * when the dog has no tracker.
     */
    public Float[] updateFrequencies;

    public ViewGroup barkIndicatorContainer;
    public Spinner barkIndicatorSpinner;

    public Spinner trackColorSpinner;
    public View trackColorClickArea;

    public ViewGroup teamsContainer;
    public RecyclerView teamsRecyclerView;

    /**
     * Set in onCreateDialog before any update method runs; every update method reads it to show or
     * hide owner-only controls.
     */
    public boolean userOwnsTracker;

    /**
     * Holds at most one running stats task: a new one replaces the old only after the old is
     * cancelled, and onDismiss cancels it.
     */
    public DogTrackStatsTask loadTask;
    /**
     * Callback of the tracker status request from onStart; the previous one is cancelled before a
     * new request and again on dismiss.
     */
    public TrackerCallback trackerListener;

    /**
     * Keys are looked up with a ColorEnum and values feed the color spinner, so a key's position
     * in this map is also its spinner position.
     */
    public final LinkedHashMap trackColors = io.reactivex.exceptions.c_2.a();

    /**
     * Builds the bark labels at construction from localized strings, giving the positions ALL=0,
     * ONLY_ME=1, HIDE=2.
     */
    public TrackerSettingsDialog() {
        LinkedHashMap<BarksVisibility, String> labels = new LinkedHashMap<>();
        labels.put(BarksVisibility.ALL, localizer.getString(R.string.text_bark_indicator_all));
        labels.put(BarksVisibility.ONLY_ME, localizer.getString(R.string.text_bark_indicator_only_me));
        labels.put(BarksVisibility.HIDE, localizer.getString(R.string.text_bark_indicator_hide));
        barkVisibilityLabels = labels;
    }

    /**
     * Accepts null and returns false for it, so callers can pass dog.getTracker() without
     * checking.
     */
    public static boolean isGarmin(@Nullable EHTracker tracker) {
        return tracker != null && tracker.getETrackerType() == ETrackerType.GARMIN;
    }

    /**
     * The call button appears only when the user owns the tracker and getIsCallable is TRUE; a
     * null flag counts as not callable. A tap reaches onClick, which opens the dialer.
     */
    public final void updateCallButton(EHTracker tracker) {
        if (userOwnsTracker && tracker.getIsCallable() != null && tracker.getIsCallable()) {
            callButton.setOnClickListener(this);
            callButton.setVisibility(View.VISIBLE);
        } else {
            callButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the owner controls: frequency selection, the restart button and the shutdown button.
     * It works with a null tracker; then the frequency spinner is only disabled.
     */
    public final void updateTrackerControls(EHTracker tracker) {
        shutdownButton.setEnabled(tracker != null && tracker.isTrackerTurnedOn());
        shutdownButton.setOnClickListener(this);

        if (userOwnsTracker) {
            if (tracker != null) {
                boolean isPro = tracker.getETrackerType() == ETrackerType.PRO;
                boolean isGarmin = isGarmin(tracker);

                // Update frequency spinner config
                int updateFrequencyIndex = -1;
                for (int i = 0; i < updateFrequencies.length; i++) {
                    if (updateFrequencies[i] != null && updateFrequencies[i].equals(tracker.getUpdateFrequency())) {
                        updateFrequencyIndex = i;
                        break;
                    }
                }
                updateFrequencySpinner.setSelection(updateFrequencyIndex);
                // PRO and GARMIN trackers cannot be changed through the spinner. A click area is
                // laid over it instead, and its TrackerFrequencyClickListener handles the tap.
                updateFrequencySpinner.setEnabled(!(isPro || isGarmin));
                updateFrequencyClickArea.setVisibility(isPro || isGarmin ? View.VISIBLE : View.GONE);
                updateFrequencyClickArea.setOnClickListener(new TrackerFrequencyClickListener(this, tracker));
            } else {
                updateFrequencySpinner.setEnabled(false);
            }
        }

        // Non-owners never see the frequency row, whatever the tracker type.
        updateFrequencyLayout.setVisibility(userOwnsTracker ? View.VISIBLE : View.GONE);

        restartButton.setOnClickListener(this);
        // Restart is visible only to owners whose tracker is neither PRO nor GARMIN. An owner with
        // a null tracker also sees it.
        restartButton.setVisibility(
                (tracker != null && tracker.getETrackerType() == ETrackerType.PRO) || isGarmin(tracker) || !userOwnsTracker
                        ? View.GONE
                        : View.VISIBLE
        );
        shutdownButton.setVisibility(View.GONE);

        // Restart needs the network. onEnabledChanged re-evaluates this when connectivity data
        // changes.
        restartButton.setEnabled(isNetworkAvailable());
    }

    /**
     * setChecked runs before this call's TrackerToggleListener is attached, so restoring the saved
     * follow state does not fire the new listener.
     */
    public final void updateFollowSwitch(@Nullable EHTracker tracker) {
        boolean trackerDataReady = tracker != null && tracker.isTrackerTurnedOn();
        boolean trackerIsFollowed = tracker != null && tracker.getIsFollowed();
        followSwitch.setChecked(trackerIsFollowed);
        followSwitch.setOnCheckedChangeListener(new TrackerToggleListener(this));
        followSwitch.setEnabled(true);
    }

    /**
     * Picks signal icons from the tracker's GPS and GSM levels and tints them with the tracker's
     * color strings. Nothing changes when the tracker is null.
     */
    public final void updateGpsGsmIcons(@Nullable EHTracker tracker) {
        if (tracker != null) {
            int iconId;
            Integer gpsLevel = tracker.getGpsLevel();
            // A null GPS level, or any value outside 0–2, shows gps_level_3. For example, level 7
            // shows gps_level_3.
            switch (gpsLevel == null ? 3 : gpsLevel) {
                case 0:
                    iconId = R.drawable.gps_level_0;
                    break;
                case 1:
                    iconId = R.drawable.gps_level_1;
                    break;
                case 2:
                    iconId = R.drawable.gps_level_2;
                    break;
                case 3:
                default:
                    iconId = R.drawable.gps_level_3;
                    break;
            }
            gpsImage.setImageResource(iconId);
            // Color.parseColor accepts strings such as "#FF0000". A malformed string throws
            // IllegalArgumentException, which is swallowed so the icon keeps its earlier tint.
            String gpsLevelColor = tracker.getGpsLevelColor();
            if (!TextUtils.isEmpty(gpsLevelColor)) {
                try {
                    int color = Color.parseColor(gpsLevelColor);
                    gpsImage.setColorFilter(color);
                } catch (IllegalArgumentException ignored) {

                }
            }

            Integer gsmLevel = tracker.getGsmLevel();
            // The GSM scale has one more step than GPS: a null level or any value outside 0–3
            // shows gsm_level_4.
            switch (gsmLevel == null ? 4 : gsmLevel) {
                case 0:
                    iconId = R.drawable.gsm_level_0;
                    break;
                case 1:
                    iconId = R.drawable.gsm_level_1;
                    break;
                case 2:
                    iconId = R.drawable.gsm_level_2;
                    break;
                case 3:
                    iconId = R.drawable.gsm_level_3;
                    break;
                case 4:
                default:
                    iconId = R.drawable.gsm_level_4;
                    break;
            }
            gsmImage.setImageResource(iconId);
            String gsmLevelColor = tracker.getGsmLevelColor();
            if (!TextUtils.isEmpty(gsmLevelColor)) {
                try {
                    int color = Color.parseColor(gsmLevelColor);
                    gsmImage.setColorFilter(color);
                } catch (IllegalArgumentException ignored) {

                }
            }
        }
    }

    /**
     * Relabels the buttons once the AlertDialog exists: owners get Save plus Cancel, others get a
     * single OK. It returns early before the dialog is created.
     */
    public final void updateDialogButtons() {
        androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) getDialog();
        if (null == alertDialog) {
            return;
        }
        TextView positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negativeButton = (Button)alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        boolean tracker = dog.userIsTrackerOwner(user);
        positiveButton.setText(localizer.getString(tracker ? R.string.save_button : R.string.ok_button));
        negativeButton.setVisibility(tracker ? View.VISIBLE : View.GONE);
    }

    /**
     * Lists the names of the teams that can see the tracker, skipping null entries. The section is
     * hidden when there is no tracker, the user is not the owner, or the team list is null or
     * empty.
     */
    public final void updateTeams(@Nullable EHTracker tracker) {
        if (tracker == null || !userOwnsTracker) {
            teamsContainer.setVisibility(View.GONE);
            return;
        }

        List<TeamVisibility> teams = tracker.getIsVisibleForTeams();
        if (teams != null && teams.size() > 0) {
            List<String> acs = new ArrayList<>();
            for (TeamVisibility at : teams) {
                if (at != null) {
                    acs.add(at.getName());
                }
            }

            // Creates the adapter once with the team item layout; later calls swap in the new
            // names and refresh, so repeated calls never replace the adapter.
            TeamListAdapter adapter = (TeamListAdapter)teamsRecyclerView.getAdapter();
            if (adapter == null) {
                adapter = new TeamListAdapter(acs, null);
                adapter.itemLayoutId = R.layout.item_dog_tracker_team;
                teamsRecyclerView.setAdapter(adapter);
            } else {
                adapter.teams = acs;
                adapter.refresh();
            }
            teamsContainer.setVisibility(View.VISIBLE);
        } else {
            teamsContainer.setVisibility(View.GONE);
        }
    }

    /**
     * onStart can run more than once per dialog. Each run cancels the previous status callback so
     * only the newest request can deliver a result.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Matches the empty dialog that onCreateDialog returns when no PendingRequest sticky event
        // exists.
        if (dogSession == null) {
            dismiss();
            return;
        }

        updateDialogButtons();

        if (dog.hasTracker()) {
            if (trackerListener != null) {
                trackerListener.cancel2();
                trackerListener = null;
            }
            TrackerCallback listener = new TrackerCallback(this, 1);
            trackerListener = listener;
            HuntingApiClient apiService = EasyhuntApp.apiClient;
            String id = deviceId;
            // The response goes through a TrackerStatusConverter before it reaches the listener;
            // the StringCall carries the tracker's device id.
            ConsumerCallbackRequest request = new ConsumerCallbackRequest(apiService, listener, new TrackerStatusConverter(), null);
            RequestExecutor.execute(new StringCall(apiService, id), request, listener);
        }
    }

    /**
     * Non-owners can always press the positive (OK) button; for owners the base class rule
     * decides.
     */
    @Override
    public boolean isPositiveEnabled() {
        boolean isOwner = dog.userIsTrackerOwner(user);
        return isOwner ? super.isPositiveEnabled() : true;
    }

    @Override
    @SuppressLint("InflateParams")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        user = AnimalRepository.findUser(AppPreferences.getUsername());
        View view = requireActivity().getLayoutInflater().inflate(R.layout.dialog_dog, null);
        contentView = view;
        disablePositiveOffline();

        batteryImage = view.findViewById(R.id.battery_image_view);
        batteryPercentage = view.findViewById(R.id.battery_percentage_text_view);
        gpsImage = view.findViewById(R.id.gps_image_view);
        gsmImage = view.findViewById(R.id.gsm_image_view);
        callButton = view.findViewById(R.id.call_image_button);
        followSwitch = view.findViewById(R.id.followETrackSwitch);

        restartButton = view.findViewById(R.id.restartButton);
        shutdownButton = view.findViewById(R.id.shutdownButton);

        dogDistance = view.findViewById(R.id.dogDistance);
        traveledDistance = view.findViewById(R.id.traveled_distance_text_view);
        speedText = view.findViewById(R.id.speed_text_view);
        averageSpeedText = view.findViewById(R.id.average_speed_text_view);
        barksPerMinuteContainer = view.findViewById(R.id.barks_per_minute_container);
        barksPerMinuteText = view.findViewById(R.id.barks_per_minute_text_view);
        totalBarkTimeContainer = view.findViewById(R.id.total_bark_time_container);
        totalBarkTimeText = view.findViewById(R.id.total_bark_time_text_view);

        ImageView dogImage = view.findViewById(R.id.dogImage);

        updateFrequencyLayout = view.findViewById(R.id.eTrackUpdateFrequencyLayout);
        updateFrequencySpinner = view.findViewById(R.id.updateFrequencySpinner);
        updateFrequencyClickArea = view.findViewById(R.id.updateFrequencySpinnerClickArea);

        barkIndicatorContainer = view.findViewById(R.id.bark_indicator_container);
        barkIndicatorSpinner = view.findViewById(R.id.bark_indicator_spinner);

        trackColorSpinner = view.findViewById(R.id.trackColorSpinner);
        trackColorClickArea = view.findViewById(R.id.trackColorSpinnerClickArea);

        teamsContainer = view.findViewById(R.id.teams_container);
        TextView empty = view.findViewById(R.id.inactive_text_view);
        teamsRecyclerView = view.findViewById(R.id.teams_recycler_view);
        // With nested scrolling off, the team list scrolls together with the dialog content rather
        // than separately.
        RecyclerViewUtils.setLinearLayout(RecyclerView.VERTICAL, teamsRecyclerView);
        teamsRecyclerView.setNestedScrollingEnabled(false);

        TextView dogName = view.findViewById(R.id.dogBreed);
        TextView dogOwner = view.findViewById(R.id.dogOwner);
        TextView dogLastPosition = view.findViewById(R.id.dogLastPosition);
        TextView dogInfo = view.findViewById(R.id.dogInfo);
        // Returns the last posted PendingRequest, or null when none was posted.
        dogSession = (PendingRequest) EasyhuntApp.eventBus.getStickyEvent(PendingRequest.class);

        if (dogSession == null) {
            return new androidx.appcompat.app.AlertDialog.Builder(requireActivity()).create();
        }

        dogSnapshot = dogSession.request;
        dog = dogSnapshot.dog;

        deviceId = dog.getDeviceId();
        userOwnsTracker = dog.userIsTrackerOwner(user);

        // Chooses the frequency array by tracker type: PRO gets the pro array, GARMIN LTE trackers
        // get the LTE array, other GARMIN trackers get the plain GARMIN array, and any other or
        // null type gets the default array. Without a tracker the array is empty and so is the
        // spinner.
        EHTracker frequencyTracker = dog.getTracker();
        Float[] frequencies;
        if (frequencyTracker != null) {
            Context context = AppComponent.getInstance().getContext();
            if (frequencyTracker.getETrackerType() != null) {
                switch (frequencyTracker.getETrackerType()) {
                    case PRO:
                        frequencies = io.reactivex.exceptions.c_2.b(context,
                                R.array.etrack_pro_update_frequency_int_array);
                        break;
                    case GARMIN:
                        frequencies = frequencyTracker.getGarminDeviceType() == GarminDeviceType.GARMIN_LTE_TRACKER
                                ? io.reactivex.exceptions.c_2.b(context,
                                R.array.etrack_garmin_lte_update_frequency_int_array)
                                : io.reactivex.exceptions.c_2.b(context,
                                R.array.etrack_garmin_update_frequency_int_array);
                        break;
                    default:
                        frequencies = io.reactivex.exceptions.c_2.b(context,
                                R.array.etrack_update_frequency_int_array);
                        break;
                }
            } else {
                frequencies = io.reactivex.exceptions.c_2.b(context,
                        R.array.etrack_update_frequency_int_array);
            }
        } else {
            frequencies = new Float[0];
        }
        updateFrequencies = frequencies;
        boolean turnedOn = dog.getTracker() != null && dog.getTracker().isTrackerTurnedOn();
        // One label per frequency. The value-name and unit arrays below are chosen by the same
        // type rules, so their indexes line up with updateFrequencies.
        String[] values = new String[updateFrequencies.length];

        EHTracker valuesTracker = dog.getTracker();
        String[] valueNames;
        if (valuesTracker != null) {
            Context context = AppComponent.getInstance().getContext();
            if (valuesTracker.getETrackerType() != null) {
                switch (valuesTracker.getETrackerType()) {
                    case PRO:
                        valueNames = context.getResources()
                                .getStringArray(R.array.etrack_pro_update_frequency_value_array);
                        break;
                    case GARMIN:
                        if (valuesTracker.getGarminDeviceType() == GarminDeviceType.GARMIN_LTE_TRACKER) {
                            valueNames = context.getResources()
                                    .getStringArray(R.array.etrack_garmin_lte_update_frequency_value_array);
                            break;
                        }
                        valueNames = context.getResources()
                                .getStringArray(R.array.etrack_garmin_update_frequency_value_array);
                        break;
                    default:
                        valueNames = context.getResources()
                                .getStringArray(R.array.etrack_update_frequency_value_array);
                        break;
                }
            } else {
                valueNames = context.getResources()
                        .getStringArray(R.array.etrack_update_frequency_value_array);
            }
        } else {
            valueNames = new String[0];
        }

        EHTracker unitsTracker = dog.getTracker();
        String[] unitNames;
        if (unitsTracker != null) {
            Context context = AppComponent.getInstance().getContext();
            if (unitsTracker.getETrackerType() != null) {
                switch (unitsTracker.getETrackerType()) {
                    case PRO:
                        unitNames = context.getResources()
                                .getStringArray(R.array.etrack_pro_update_frequency_unit_array);
                        break;
                    case GARMIN:
                        if (unitsTracker.getGarminDeviceType() == GarminDeviceType.GARMIN_LTE_TRACKER) {
                            unitNames = context.getResources()
                                    .getStringArray(R.array.etrack_garmin_lte_update_frequency_unit_array);
                            break;
                        }
                        unitNames = context.getResources()
                                .getStringArray(R.array.etrack_garmin_update_frequency_unit_array);
                        break;
                    default:
                        unitNames = context.getResources()
                                .getStringArray(R.array.etrack_update_frequency_unit_array);
                        break;
                }
            } else {
                unitNames = context.getResources()
                        .getStringArray(R.array.etrack_update_frequency_unit_array);
            }
        } else {
            unitNames = new String[0];
        }
        localizer.translate(unitNames);

        // When a value or unit array is shorter than updateFrequencies, the missing part becomes
        // an empty string, so the label count always equals the frequency count.
        for (int i = 0; i < updateFrequencies.length; i++) {
            values[i] = androidx.concurrent.futures.b_2.b(i < valueNames.length ? valueNames[i] : "", " ", i < unitNames.length ? unitNames[i] : "");
        }

        ArrayAdapter<String> updateFrequencyAdapter = new ArrayAdapter<>(EasyhuntApp.appContext,
                android.R.layout.simple_spinner_dropdown_item, values);
        updateFrequencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        updateFrequencySpinner.setAdapter(updateFrequencyAdapter);

        // Battery
        EHTracker dogTracker = dog.getTracker();
        // GARMIN_HANDHELD devices show only two states: below 100 gives battery_20 with the "low"
        // text, otherwise battery_100 with the "ok" text. Other trackers use bands: up to 20 gives
        // battery_20, then 40, 60, 80, and above 80 gives battery_100. For example, 55 shows
        // battery_60 and "55 %".
        int batteryLevel = dogSession.batteryLevel;
        int img;
        if (dogTracker != null && dogTracker.getGarminDeviceType() == GarminDeviceType.GARMIN_HANDHELD) {
            img = batteryLevel < 100 ? R.drawable.battery_20 : R.drawable.battery_100;
        } else {
            if (batteryLevel > 20) {
                if (batteryLevel <= 40) {
                    img = R.drawable.battery_40;
                } else if (batteryLevel <= 60) {
                    img = R.drawable.battery_60;
                } else if (batteryLevel <= 80) {
                    img = R.drawable.battery_80;
                } else {
                    img = R.drawable.battery_100;
                }
            } else {
                img = R.drawable.battery_20;
            }
        }
        batteryImage.setImageResource(img);
        batteryPercentage.setText(dogTracker != null && dogTracker.getGarminDeviceType() == GarminDeviceType.GARMIN_HANDHELD
                ? getString(batteryLevel < 100 ? R.string.text_bat_low : R.string.text_bat_ok).toUpperCase()
                : batteryLevel + " %");

        updateGpsGsmIcons(dog.getTracker());
        updateCallButton(dog.getTracker());
        updateBarkViews(dog.getTracker());
        // Distance runs from the user's last stored location to the snapshot's coordinates. The
        // text is left unchanged when no location is stored.
        Location lastLocation = MapConstants.STORE_SERIALIZER.getLastLocation();

        if (lastLocation != null) {
            String distance = FormatUtils.formatDistance(dogSnapshot.latitude, dogSnapshot.longitude,
                    lastLocation.getLatitude(), lastLocation.getLongitude());
            dogDistance.setText(distance);
        }

        // A speed of 3.456 becomes "3.46 km/h". String.format uses the default locale, so the
        // decimal separator follows the device setting.
        if (dogSnapshot.position.getSpeed() != null) {
            double speedNumber = MathUtils.round(dogSnapshot.position.getSpeed().floatValue(), 2);
            speedText.setText(String.format("%.2f km/h", speedNumber));
        }

        String barks = dogSnapshot.position.getBarksPerMinuteDisplayValue();
        barksPerMinuteText.setText(barks != null ? barks : "");

        // Cancelling before starting keeps a single stats task writing into this dialog's views.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        loadTask = new DogTrackStatsTask(this);
        loadTask.execute();

        // Without a tracker, the top tracker row becomes INVISIBLE rather than GONE, so its space
        // stays in the layout.
        if (dog.hasTracker()) {
            updateFollowSwitch(dog.getTracker());
        } else {
            view.findViewById(R.id.eTrackTopLayout).setVisibility(View.INVISIBLE);
        }

        updateTrackerControls(dog.getTracker());
        updateBarkIndicator(dog.getTracker());

        // The color spinner lists the values of trackColors, and the dog's color is selected by
        // the position of its ColorEnum among the keys.
        ArrayList trackColorNames = new ArrayList<>(trackColors.values());
        ColorSpinnerAdapter adapter = new ColorSpinnerAdapter(EasyhuntApp.appContext, trackColorNames);
        adapter.spinner = trackColorSpinner;
        adapter.iconSize = getResources().getDimensionPixelSize(R.dimen.list_item_icon_size);
        adapter.padding = getResources().getDimensionPixelOffset(R.dimen.m_padding);

        trackColorSpinner.setAdapter(adapter);
        ColorEnum map = ColorEnum.fromColorName(dog.getTrackColor());
        int index = new ArrayList<>(trackColors.keySet()).indexOf(map);
        trackColorSpinner.setSelection(index);
        boolean garmin = isGarmin(dog.getTracker());
        // Only owners can pick a color in the spinner, and never for a GARMIN tracker, where the
        // overlaid click area takes the tap. For non-owners, removing the background drops the
        // spinner's dropdown styling.
        trackColorSpinner.setEnabled(userOwnsTracker && !garmin);
        trackColorClickArea.setVisibility(garmin ? View.VISIBLE : View.GONE);
        if (userOwnsTracker) {
            trackColorClickArea.setOnClickListener(new TrackColorClickListener(this));
        } else {
            trackColorSpinner.setBackground(null);
        }

        updateTeams(dog.getTracker());

        dogOwner.setText(dog.getDogOwnerName());

        if (!TextUtils.isEmpty(dog.getBreed())) {
            dogName.setText(dog.getBreed());
        }

        if (!TextUtils.isEmpty(dog.getMisc())) {
            dogInfo.setText(dog.getMisc());
        }

        long ts = dogSession.timestamp;
        // A timestamp of 0 means no position time is known, so the "time ago" text is not set.
        if (ts != 0) {
            String lastPositionTime = TimeAgoFormatter.getInstance().format(ts);
            dogLastPosition.setText(lastPositionTime);
        }

        // The image is loaded through Picasso from getImageUrl whenever a filename exists; with no
        // filename the view is hidden.
        if (dog.getImageFilename() == null) {
            dogImage.setVisibility(View.GONE);
        } else {
            dogImage.setVisibility(View.VISIBLE);
            ImageViewTarget target = new ImageViewTarget(dogImage);
            com.squareup.picasso.Picasso.get().load(dog.getImageUrl()).into(target);
        }

        // The positive button is created as Save for everyone; updateDialogButtons in onStart
        // turns it into OK and hides Cancel for non-owners.
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(requireActivity());
        builder.setView(view);
        builder.setTitle(dog.getName());
        TrackerSaveClickListener listener = new TrackerSaveClickListener(this);
        builder.setPositiveButton(R.string.save_button, listener);
        CancelClickListener listener2 = new CancelClickListener();
        builder.setNegativeButton(R.string.cancel_button, listener2);
        return builder.create();
    }

    /**
     * An unknown indicator string yields a null visibility, so a null key labelled "?" is added to
     * the label map. It becomes the last item and indexOf(null) selects it: ALL, ONLY_ME, HIDE,
     * null gives index 3. The map is a field, so the entry stays for later calls, and putting the
     * null key again replaces it rather than adding a duplicate.
     */
    public final void updateBarkIndicator(@Nullable EHTracker tracker) {
        if (tracker != null && tracker.getBarkIndicator() != null) {
            BarksVisibility visibility = BarksVisibility.fromString(tracker.getBarkIndicator());
            if (visibility == null) {
                barkVisibilityLabels.put(null, "?");
            }

            ArrayAdapter<String> barkIndicatorAdapter = new ArrayAdapter<>(
                    EasyhuntApp.appContext,
                    android.R.layout.simple_spinner_dropdown_item,
                    barkVisibilityLabels.values().toArray(new String[0])
            );
            barkIndicatorAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            barkIndicatorSpinner.setAdapter(barkIndicatorAdapter);
            int index = Arrays.asList(barkVisibilityLabels.keySet().toArray(new BarksVisibility[0])).indexOf(visibility);
            barkIndicatorSpinner.setSelection(index);
        }
        // The spinner stays disabled unless the user owns a tracker that reports a bark indicator
        // value, including when no adapter was set above.
        barkIndicatorSpinner.setEnabled(tracker != null && tracker.getBarkIndicator() != null && userOwnsTracker);
    }

    /**
     * The bark statistics containers follow tracker.isBarksVisible for this user. The indicator
     * row shows only for GARMIN trackers that report an indicator value and are owned by the user.
     */
    public final void updateBarkViews(@Nullable EHTracker tracker) {
        boolean barksVisible = tracker != null && tracker.isBarksVisible(userOwnsTracker);

        barksPerMinuteContainer.setVisibility(barksVisible ? View.VISIBLE : View.GONE);
        totalBarkTimeContainer.setVisibility(barksVisible ? View.VISIBLE : View.GONE);
        barkIndicatorContainer.setVisibility(
                isGarmin(tracker) && tracker != null && tracker.getBarkIndicator() != null && userOwnsTracker
                        ? View.VISIBLE
                        : View.GONE);
    }

    // CLICK LISTENER

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.call_image_button) {
            // ACTION_DIAL opens the dialer with the device number filled in but does not place the
            // call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", dog.getTracker().getDeviceNumber(), null));
            startActivity(intent);
        } else if (id == R.id.restartButton) {
            String title = getString(R.string.restart_tracker_title);
            String message = getString(R.string.restart_tracker_note);
            // Restarting asks for confirmation first in a dialog that cannot be cancelled;
            // PositiveAnswerAction runs when the user confirms.
            SimpleDialog purgeDialog = SimpleDialog.createWithDefaultMargin(title, message, new PositiveAnswerAction(this));
            purgeDialog.setCancelable(false);
            purgeDialog.show(getChildFragmentManager(), SimpleDialog.class.getName() + "RestartETrack");
        } else if (id == R.id.shutdownButton) {
            String confirmTrackerStop = getString(R.string.shutdown_tracker_title);
            androidx.room.driver.f_2 callback = new androidx.room.driver.f_2(this);
            // Shutdown uses a non-cancellable password dialog whose TITLE and MESSAGE arguments it
            // reads; confirmListener receives the confirmation.
            PasswordDialogFragment shutdownDialog = new PasswordDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("TITLE", confirmTrackerStop);
            bundle.putString("MESSAGE", "");
            shutdownDialog.setArguments(bundle);
            shutdownDialog.confirmListener = callback;
            shutdownDialog.setCancelable(false);
            shutdownDialog.show(getChildFragmentManager(), "m3.y0".concat("ShutdownETrack"));
        }
    }

    /**
     * Cancels the stats task and the status callback so neither touches the views after the dialog
     * has gone.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }

        if (trackerListener != null) {
            trackerListener.cancel2();
            trackerListener = null;
        }
    }

    @Override
    public void onEnabledChanged(boolean validated) {
        updatePositiveButton();
        restartButton.setEnabled(isNetworkAvailable());
    }
}
