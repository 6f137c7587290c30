/*
 * Lets the user switch map tracking on or off and choose a track length in minutes for five
 * groups: myself, shooters, beaters, dog handlers and dogs, each under its own key in
 * AppPreferences.prefs. onViewCreated fills the labels and toggles from those prefs. Clicking a
 * group's label, track label or info view opens TrackLengthsFragment with the stored length, and
 * onActivityResult writes the picked value back. Toggle changes are stored through
 * BooleanPrefs.putBoolean2 at once but only announced later by a TrackSettingsChangedEvent, posted
 * when a TrackingUpdatedEvent arrives or in onPause, as tracked by hasPendingTrackChanges.
 */
package com.application.hunting.ui.map.menu_forms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.hunting.map.BaseMapFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.BooleanPrefs;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.events.map.TrackSettingsChangedEvent;

import localization.StringProvider;

import menuevents.ShowFormEvent;
import menuevents.PopFormEvent;
import events.TrackingUpdatedEvent;

public class TracesFragment extends BaseMapFragment implements View.OnClickListener {

    /**
     * Request codes passed to the picker through setTargetFragment; onActivityResult switches on
     * them to choose which pref key receives the result, so each must be distinct.
     */
    private static final int TRACKLENGTH_MYSELF = 70001;
    private static final int TRACKLENGTH_SHOOTERS = 70002;
    private static final int TRACKLENGTH_BEATERS = 70003;
    private static final int TRACKLENGTH_DOGHANDLERS = 70004;
    private static final int TRACKLENGTH_DOGS = 70005;

    /**
     * Source of the localized label texts; every label string here is fetched from it.
     */
    public final StringProvider resources = StringProvider.getInstance();

    /**
     * Set in onViewCreated and released in onDestroyView; the bound view fields below are only
     * valid in between.
     */
    public Unbinder unbinder;
    @BindView(R.id.myselfTrackLabel)
    public TextView myselfTrackLabel;
    @BindView(R.id.shootersTrackLabel)
    public TextView shootersTrackLabel;
    @BindView(R.id.beatersTrackLabel)
    public TextView beatersTrackLabel;
    @BindView(R.id.dogHandlersTrackLabel)
    public TextView dogHandlersTrackLabel;
    @BindView(R.id.dogsTrackLabel)
    public TextView dogsTrackLabel;
    @BindView(R.id.myselfToggleButton)
    public CompoundButton myselfToggleButton;
    @BindView(R.id.shootersToggleButton)
    public CompoundButton shootersToggleButton;
    @BindView(R.id.beatersToggleButton)
    public CompoundButton beatersToggleButton;
    @BindView(R.id.dogHandlersToggleButton)
    public CompoundButton dogHandlersToggleButton;
    @BindView(R.id.dogsToggleButton)
    public CompoundButton dogsToggleButton;
    @BindView(R.id.myselfLabel)
    public TextView myselfLabel;
    @BindView(R.id.shootersLabel)
    public TextView shootersLabel;
    @BindView(R.id.beatersLabel)
    public TextView beatersLabel;
    @BindView(R.id.dogHandlersLabel)
    public TextView dogHandlersLabel;
    @BindView(R.id.dogsLabel)
    public TextView dogsLabel;

    /**
     * Shows whole hours from 60 minutes upward, with the remainder dropped by integer division: 60
     * gives "1 h", 90 also gives "1 h", 600 gives "10 h", while 45 gives "45 min".
     */
    public static String formatTrackLength(int minutes) {
        if (minutes >= 60) {
            return String.format("%d h", minutes / 60);
        } else {
            return String.format("%d min", minutes);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_traces, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);

        myselfLabel.setText(resources.getString(R.string.battery_myself));
        shootersLabel.setText(resources.getString(R.string.battery_shooters));
        beatersLabel.setText(resources.getString(R.string.battery_beaters));
        dogHandlersLabel.setText(resources.getString(R.string.battery_dog_handlers));
        dogsLabel.setText(resources.getString(R.string.battery_dogs));

        // Each track label reads its stored length, defaulting to 120 minutes or to 600 for dogs,
        // the same defaults that onClick and onActivityResult use for the same keys.
        myselfTrackLabel.setText(resources.getString(R.string.track_length) + " " + formatTrackLength(AppPreferences.prefs.getInt("myselfTrackLengthPref", 120)));
        shootersTrackLabel.setText(resources.getString(R.string.track_length) + " " + formatTrackLength(AppPreferences.prefs.getInt("shootersTrackLengthPref", 120)));
        beatersTrackLabel.setText(resources.getString(R.string.track_length) + " " + formatTrackLength(AppPreferences.prefs.getInt("beatersTrackLengthPref", 120)));
        dogHandlersTrackLabel.setText(resources.getString(R.string.track_length) + " " + formatTrackLength(AppPreferences.prefs.getInt("dogHandlersTrackLengthPref", 120)));
        dogsTrackLabel.setText(resources.getString(R.string.track_length) + " " + formatTrackLength(AppPreferences.prefs.getInt("dogsTrackLengthPref", 600)));

        // Only myself and dogs tracking start enabled when no value is stored.
        myselfToggleButton.setChecked(AppPreferences.prefs.getBoolean("myselfTrackingPref", true));
        shootersToggleButton.setChecked(AppPreferences.prefs.getBoolean("shootersTrackingPref", false));
        beatersToggleButton.setChecked(AppPreferences.prefs.getBoolean("beatersTrackingPref", false));
        dogHandlersToggleButton.setChecked(AppPreferences.prefs.getBoolean("dogHandlersTrackingPref", false));
        dogsToggleButton.setChecked(AppPreferences.prefs.getBoolean("dogsTrackingPref", true));

        // Must stay the last step: moving it above the setChecked calls would make the restore
        // itself write prefs and mark changes as pending.
        isBound = true;
    }

    /**
     * Opens the length picker for one group. The current length goes in under
     * ARG_SELECTED_TRACK_LENGTH, this fragment becomes the picker's target with the group's
     * request code, and the picker is shown by posting ShowFormEvent on the app event bus.
     */
    public final void openTrackLengthPicker(int selectedLength, int requestCode) {
        TrackLengthsFragment trackLengths = new TrackLengthsFragment();

        Bundle arguments = trackLengths.ensureArguments();
        arguments.putInt("ARG_SELECTED_TRACK_LENGTH", selectedLength);

        trackLengths.setTargetFragment(this, requestCode);
        EasyhuntApp.eventBus.post(new ShowFormEvent(trackLengths, false));
    }

    @OnClick({R.id.myInfo, R.id.myselfLabel, R.id.myselfTrackLabel,
            R.id.shootersInfo, R.id.shootersLabel, R.id.shootersTrackLabel,
            R.id.beatersInfo, R.id.beatersLabel, R.id.beatersTrackLabel,
            R.id.dogHandlerInfo, R.id.dogHandlersLabel, R.id.dogHandlersTrackLabel,
            R.id.dogInfo, R.id.dogsLabel, R.id.dogsTrackLabel})
    public void onClick(View v) {
        // The three views of a group (info icon, name label, track label) all lead to the same
        // case, so any of them opens that group's picker with its stored length.
        int minutes;
        switch (v.getId()) {
            case R.id.myInfo:
            case R.id.myselfLabel:
            case R.id.myselfTrackLabel:
                minutes = AppPreferences.prefs.getInt("myselfTrackLengthPref", 120);
                openTrackLengthPicker(minutes, TRACKLENGTH_MYSELF);
                // The label is refreshed with the length stored before picking; the picked value
                // only reaches prefs later, in onActivityResult.
                myselfTrackLabel.setText(resources.getString(R.string.track_length) + " " + formatTrackLength(minutes));
                break;
            case R.id.shootersInfo:
            case R.id.shootersLabel:
            case R.id.shootersTrackLabel:
                minutes = AppPreferences.prefs.getInt("shootersTrackLengthPref", 120);
                shootersTrackLabel.setText(resources.getString(R.string.track_length) + " " + formatTrackLength(minutes));
                openTrackLengthPicker(minutes, TRACKLENGTH_SHOOTERS);
                break;
            case R.id.beatersInfo:
            case R.id.beatersLabel:
            case R.id.beatersTrackLabel:
                minutes = AppPreferences.prefs.getInt("beatersTrackLengthPref", 120);
                beatersTrackLabel.setText(resources.getString(R.string.track_length) + " " + formatTrackLength(minutes));
                openTrackLengthPicker(minutes, TRACKLENGTH_BEATERS);
                break;
            case R.id.dogHandlerInfo:
            case R.id.dogHandlersLabel:
            case R.id.dogHandlersTrackLabel:
                minutes = AppPreferences.prefs.getInt("dogHandlersTrackLengthPref", 120);
                dogHandlersTrackLabel.setText(resources.getString(R.string.track_length) + " " + formatTrackLength(minutes));
                openTrackLengthPicker(minutes, TRACKLENGTH_DOGHANDLERS);
                break;
            case R.id.dogInfo:
            case R.id.dogsLabel:
            case R.id.dogsTrackLabel:
                // Dogs default to 600 minutes, shown as "10 h", unlike the 120-minute default of
                // the other groups.
                minutes = AppPreferences.prefs.getInt("dogsTrackLengthPref", 600);
                dogsTrackLabel.setText(resources.getString(R.string.track_length) + " " + formatTrackLength(minutes));
                openTrackLengthPicker(minutes, TRACKLENGTH_DOGS);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pairs with the unregister at the end of onPause, so the fragment is on the bus only
        // while resumed.
        EasyhuntApp.eventBus.register(this);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Flushes pending toggle changes when leaving the screen unless the activity is finishing;
        // the flag is cleared so the same changes are not announced twice.
        if (getActivity() != null && !getActivity().isFinishing() && hasPendingTrackChanges) {
            EasyhuntApp.eventBus.post(new TrackSettingsChangedEvent());
            hasPendingTrackChanges = false;
        }

        EasyhuntApp.eventBus.unregister(this);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings; the toggles and labels are unusable afterwards until
        // onViewCreated binds a new view.
        unbinder.unbind();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        int selectedTrackLength;

        // A cancelled picker leaves prefs untouched and posts no PopFormEvent.
        if (resultCode != Activity.RESULT_OK)
            return;

        // The request code picks the key, and the extra's default (120, or 600 for dogs) is used
        // if the result intent carries no length. An unknown code writes nothing but still posts
        // PopFormEvent.
        switch (requestCode) {
            case TRACKLENGTH_MYSELF:
                selectedTrackLength = data.getIntExtra(TrackLengthsFragment.SELECTED_TRACK_LENGTH_EXTRA, 120);
                AppPreferences.prefs.edit().putInt("myselfTrackLengthPref", selectedTrackLength).apply();
                break;
            case TRACKLENGTH_SHOOTERS:
                selectedTrackLength = data.getIntExtra(TrackLengthsFragment.SELECTED_TRACK_LENGTH_EXTRA, 120);
                AppPreferences.prefs.edit().putInt("shootersTrackLengthPref", selectedTrackLength).apply();
                break;
            case TRACKLENGTH_BEATERS:
                selectedTrackLength = data.getIntExtra(TrackLengthsFragment.SELECTED_TRACK_LENGTH_EXTRA, 120);
                AppPreferences.prefs.edit().putInt("beatersTrackLengthPref", selectedTrackLength).apply();
                break;
            case TRACKLENGTH_DOGHANDLERS:
                selectedTrackLength = data.getIntExtra(TrackLengthsFragment.SELECTED_TRACK_LENGTH_EXTRA, 120);
                AppPreferences.prefs.edit().putInt("dogHandlersTrackLengthPref", selectedTrackLength).apply();
                break;
            case TRACKLENGTH_DOGS:
                selectedTrackLength = data.getIntExtra(TrackLengthsFragment.SELECTED_TRACK_LENGTH_EXTRA, 600);
                AppPreferences.prefs.edit().putInt("dogsTrackLengthPref", selectedTrackLength).apply();
                break;
        }

        // Posted once per accepted result, after the pref write.
        EasyhuntApp.eventBus.post(new PopFormEvent());
    }

    // Stays false while the toggles get their initial checked states.
    public boolean isBound = false;

    @OnCheckedChanged({R.id.myselfToggleButton, R.id.shootersToggleButton, R.id.beatersToggleButton,
            R.id.dogHandlersToggleButton, R.id.dogsToggleButton})
    public void onCompoundButtonChecked(CompoundButton buttonView, boolean isChecked) {
        // Ignores callbacks until onViewCreated has restored all toggles, so the restore writes
        // nothing and leaves hasPendingTrackChanges false.
        if (!isBound)
            return;

        switch (buttonView.getId()) {
            case R.id.myselfToggleButton:
                // Stores the new state under the same key that onViewCreated reads the initial
                // state from.
                BooleanPrefs.putBoolean2(AppPreferences.prefs, "myselfTrackingPref", isChecked);
                break;
            case R.id.shootersToggleButton:
                BooleanPrefs.putBoolean2(AppPreferences.prefs, "shootersTrackingPref", isChecked);
                break;
            case R.id.beatersToggleButton:
                BooleanPrefs.putBoolean2(AppPreferences.prefs, "beatersTrackingPref", isChecked);
                break;
            case R.id.dogHandlersToggleButton:
                BooleanPrefs.putBoolean2(AppPreferences.prefs, "dogHandlersTrackingPref", isChecked);
                break;
            case R.id.dogsToggleButton:
                BooleanPrefs.putBoolean2(AppPreferences.prefs, "dogsTrackingPref", isChecked);
                break;
            default:
                break;
        }

        // Set for every toggle change after binding, even one not matched above; the announcement
        // waits for onEventMainThread or onPause.
        hasPendingTrackChanges = true;
    }

    /**
     * True once a toggle has changed since the last TrackSettingsChangedEvent; cleared by
     * whichever of onPause or onEventMainThread posts that event first.
     */
    public boolean hasPendingTrackChanges = false;

    /**
     * Reacts to a TrackingUpdatedEvent by announcing any pending toggle changes, so at most one
     * TrackSettingsChangedEvent follows a burst of toggles; with nothing pending it does nothing.
     */
    public void onEventMainThread(TrackingUpdatedEvent event) {
        if (hasPendingTrackChanges) {
            EasyhuntApp.eventBus.post(new TrackSettingsChangedEvent());
            hasPendingTrackChanges = false;
        }
    }
}
