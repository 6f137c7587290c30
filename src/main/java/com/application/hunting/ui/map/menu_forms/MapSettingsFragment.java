/*
 * Shows map display settings as switches and scale rows, loading each control's state from
 * AppPreferences.prefs in onViewCreated and writing user changes back to the same keys. Toggle
 * handling and scale-editor results set settingsChanged. That flag is drained into one
 * MapSettingsChangedEvent, either in onPause or when a TrackingUpdatedEvent arrives while the
 * fragment is registered between onResume and onPause. The scale rows open MapIconsSizeFragment
 * with this fragment as target and request code 7001 or 7002, and onActivityResult stores the
 * chosen value. The settingsLoaded flag stops the initial setChecked calls from counting as edits.
 */
package com.application.hunting.ui.map.menu_forms;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.BooleanPrefs;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHBorderDao;
import com.application.hunting.events.map.MapSettingsChangedEvent;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.utils.CommonUtils;
import com.mapbox.maps.MapboxMap;

import app.hunting.dbupdate.AnimalRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.selteria.ClearDataCallback;
import app.selteria.SelteRiaFragment;
import app.selteria.OfflineMapManager;

import app.hunting.map.BaseMapFragment;

import navigation.FragmentNavigator;

import menuevents.ShowFormEvent;
import menuevents.PopFormEvent;
import events.TrackingUpdatedEvent;

import app.menu.MapSettingsCacheListener;
import app.menu.MapSettingsCheckedListener;

/**
 * Fragment used to display and change the map settings.
 */
public class MapSettingsFragment extends BaseMapFragment {
    @BindView(R.id.accuracyCirclesToggleButton)
    public CompoundButton accuracyCirclesToggleButton;

    @BindView(R.id.scaleBarToggleButton)
    public CompoundButton scaleBarToggleButton;

    @BindView(R.id.distanceCirclesToggleButton)
    public CompoundButton distanceCirclesToggleButton;

    @BindView(R.id.standLabelsToggleButton)
    public CompoundButton standLabelsToggleButton;

    @BindView(R.id.propertyBoundariesToggleButton)
    public CompoundButton propertyBoundariesToggleButton;

    @BindView(R.id.propertyBoundariesDescriptionLabel)
    public TextView propertyBoundariesDescription;

    @BindView(R.id.red_stand_item)
    public ViewGroup redStandItem;

    @BindView(R.id.green_stand_item)
    public ViewGroup greenStandItem;

    @BindView(R.id.blue_stand_item)
    public ViewGroup blueStandItem;

    @BindView(R.id.yellow_stand_item)
    public ViewGroup yellowStandItem;

    @BindView(R.id.black_stand_item)
    public ViewGroup blackStandItem;

    @BindView(R.id.observationsToggleButton)
    public CompoundButton observationsToggleButton;

    @BindView(R.id.shotGamesToggleButton)
    public CompoundButton shotGamesToggleButton;

    /**
     * Display labels for the scale values. findScaleLabel pairs entry i of this array with entry i
     * of markersScaleValueArray, so both arrays must list the same scales in the same order.
     */
    @BindArray(R.array.markers_scale_strings)
    public TypedArray markersScaleStringArray;

    @BindArray(R.array.markers_scale_values)
    public TypedArray markersScaleValueArray;

    @BindView(R.id.markersScaleTextView)
    public TextView markersScaleTextView;

    @BindView(R.id.textScaleTextView)
    public TextView textScaleTextView;

    @BindView(R.id.property_boundaries_section)
    public RelativeLayout propertyBoundariesSection;

    /**
     * Maps each stand colour to the switch_1 inside its stand row. It is rebuilt on every
     * onViewCreated, so it only refers to the current view's switches.
     */
    public HashMap<ColorEnum, CompoundButton> standButtons;

    /**
     * False while onViewCreated is applying stored values. onCompoundButtonChecked does nothing
     * until it is true, so setting the initial checked states neither writes preferences back nor
     * marks settings as changed.
     */
    public boolean settingsLoaded = false;

    /**
     * Pending-change flag. It is set by onCompoundButtonChecked and by any RESULT_OK in
     * onActivityResult, and cleared only after a MapSettingsChangedEvent is posted, so several
     * edits produce one event.
     */
    public boolean settingsChanged = false;

    /**
     * Looks up value in the float list built from markersScaleValueArray and returns the label at
     * the same index of markersScaleStringArray. It returns an empty string when the value is
     * absent or the label array is shorter. The match uses List.indexOf on boxed Floats, so it is
     * exact: with values 0.75, 1.0, 1.5, a value of 1.5 gives index 2 and the third label, while
     * 1.49 gives an empty label. Both lists are rebuilt on every call.
     */
    public final String findScaleLabel(float value) {
        List<Float> markersScaleValues = CommonUtils.toFloatList(markersScaleValueArray, 1.0F);
        TypedArray labels = markersScaleStringArray;
        List<String> markersScaleStrings = new ArrayList<>();

        for (int i = 0; i < labels.length(); i++) {
            markersScaleStrings.add(labels.getString(i));
        }

        int index = markersScaleValues.indexOf(value);

        String label = "";

        // Guards against a value found past the end of the label array when the two resource
        // arrays differ in length.
        if (index >= 0 && index < markersScaleStrings.size()) {
            label = markersScaleStrings.get(index);
        }

        return label;
    }

    /**
     * Creates a MapIconsSizeFragment that carries the current scale, title, icon and icon colour
     * as arguments, and posts it in a ShowFormEvent. The chosen scale comes back through
     * onActivityResult with the given requestCode.
     */
    public final void openScaleEditor(float selectedScale, int titleResId, int iconDrawableResId, int iconColorResId, int requestCode) {
        MapIconsSizeFragment mapIconsSizeFragment = new MapIconsSizeFragment();
        mapIconsSizeFragment.ensureArguments().putFloat("ARG_SELECTED_SCALE", selectedScale);
        mapIconsSizeFragment.ensureArguments().putInt("ARG_FORM_TITLE_RES_ID", titleResId);
        mapIconsSizeFragment.ensureArguments().putInt("ARG_ICON_DRAWABLE_RES_ID", iconDrawableResId);
        mapIconsSizeFragment.ensureArguments().putInt("ARG_ICON_COLOR_RES_ID", iconColorResId);
        // Targeting this fragment with requestCode routes the editor's result to onActivityResult,
        // where 7001 and 7002 select the preference key.
        mapIconsSizeFragment.setTargetFragment(this, requestCode);
        EasyhuntApp.eventBus.post(new ShowFormEvent(mapIconsSizeFragment, false));
    }

    /**
     * Non-OK results return at once, leaving preferences, settingsChanged and the shown form
     * untouched. For RESULT_OK, 7001 stores the selected scale under markersScalePref and 7002
     * under mapTextScalePref, falling back to 1.0F if the extra is absent.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 7001: {
                float selectedScale = data.getFloatExtra(MapIconsSizeFragment.extraSelectedScale, 1.0F);
                AppPreferences.prefs.edit().putFloat("markersScalePref", selectedScale).apply();
                break;
            }
            case 7002: {
                float selectedScale = data.getFloatExtra(MapIconsSizeFragment.extraSelectedScale, 1.0F);
                AppPreferences.prefs.edit().putFloat("mapTextScalePref", selectedScale).apply();
                break;
            }
        }
        // Reached for every RESULT_OK, including request codes with no case above, so the flag is
        // set and PopFormEvent is posted even when nothing was stored.
        settingsChanged = true;
        EasyhuntApp.eventBus.post(new PopFormEvent());
    }

    /**
     * Returned by ButterKnife.bind in onViewCreated and released in onDestroyView. Calling unbind
     * twice on the same binding throws.
     */
    public Unbinder unbinder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container. View binding and state loading happen later, in
        // onViewCreated.
        return inflater.inflate(R.layout.fragment_map_settings, container, false);
    }

    // Releases the view bindings.
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    // Publishes pending setting changes before the event bus registration is updated.
    @Override
    public final void onPause() {
        super.onPause();
        // Changes are posted only when the activity is not finishing. Otherwise settingsChanged
        // stays true and no event is sent.
        if(requireActivity() != null && !requireActivity().isFinishing()) {
            if(settingsChanged) {
                EasyhuntApp.eventBus.post(new MapSettingsChangedEvent());
                settingsChanged = false;
            }
        }
        // Pairs with the register call in onResume, so onEventMainThread receives
        // TrackingUpdatedEvent only while the fragment is resumed.
        EasyhuntApp.eventBus.unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EasyhuntApp.eventBus.register(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come first because it fills every view field and both scale arrays read
        // below.
        unbinder = ButterKnife.bind(this, view);
        // Cleared before any setChecked call so that checked-change handling stays inert until
        // loading ends below.
        settingsLoaded = false;

        // Each toggle takes its stored value. When a key is absent, accuracy circles default to
        // off and the other toggles here default to on.
        boolean isAccuracyCirclesMarkerVisible = AppPreferences.prefs.getBoolean("accuracyCirclesTrackingPref", false);
        accuracyCirclesToggleButton.setChecked(isAccuracyCirclesMarkerVisible);

        boolean isScaleBarVisible = AppPreferences.prefs.getBoolean("scaleBarPref", true);
        scaleBarToggleButton.setChecked(isScaleBarVisible);

        final boolean distanceCircleVisible = AppPreferences.prefs.getBoolean("distanceCirclePref", true);

        distanceCirclesToggleButton.setChecked(distanceCircleVisible);

        final boolean standMarkerWithTextVisible = AppPreferences.prefs.getBoolean("standMarkerWithTextPref", true);

        standLabelsToggleButton.setChecked(standMarkerWithTextVisible);

        final boolean observationsVisible = AppPreferences.prefs.getBoolean("observationsPref", true);

        observationsToggleButton.setChecked(observationsVisible);

        final boolean shotGamesVisible = AppPreferences.prefs.getBoolean("shotGamesPref", true);

        shotGamesToggleButton.setChecked(shotGamesVisible);

        // The property boundaries section is shown only when pbAvailablePref is true. Otherwise it
        // is hidden and its toggle keeps the state the layout gives it.
        final boolean pbAvailable = AppPreferences.prefs.getBoolean("pbAvailablePref", false);

        if(pbAvailable) {
            propertyBoundariesSection.setVisibility(View.VISIBLE);

            Long teamId = Long.valueOf(AppPreferences.getTeamId());

            // Loads the borders stored for the current team that have ActivatedPropertyBoundaries
            // set. Only whether this list is empty is used.
            List<?> ehBorders = AnimalRepository.getDaoSession().getEHBorderDao()
                    .queryBuilder()
                    .where(EHBorderDao.Properties.TeamId.eq(teamId))
                    .where(EHBorderDao.Properties.ActivatedPropertyBoundaries.eq(true))
                    .list();

            // With at least one activated border, the toggle is enabled and reflects
            // propertyBoundariesPref (default true). With none, it is disabled and forced
            // unchecked, and the description label is shown instead. Because settingsLoaded is
            // still false, forcing it unchecked does not overwrite the stored preference.
            if(ehBorders.size() > 0) {
                propertyBoundariesToggleButton.setEnabled(true);

                final boolean pbVisible = AppPreferences.prefs.getBoolean("propertyBoundariesPref", true);

                propertyBoundariesToggleButton.setChecked(pbVisible);

                propertyBoundariesDescription.setVisibility(View.GONE);
            } else {
                propertyBoundariesToggleButton.setEnabled(false);
                propertyBoundariesToggleButton.setChecked(false);
                propertyBoundariesDescription.setVisibility(View.VISIBLE);
            }
        } else {
            propertyBoundariesSection.setVisibility(View.GONE);
        }

        // Each stand row layout holds a switch with id switch_1. Looking it up inside each row
        // gives the five colours distinct buttons.
        standButtons = new HashMap<>();
        standButtons.put(ColorEnum.RED, redStandItem.findViewById(R.id.switch_1));
        standButtons.put(ColorEnum.GREEN, greenStandItem.findViewById(R.id.switch_1));
        standButtons.put(ColorEnum.BLUE, blueStandItem.findViewById(R.id.switch_1));
        standButtons.put(ColorEnum.YELLOW, yellowStandItem.findViewById(R.id.switch_1));
        standButtons.put(ColorEnum.BLACK, blackStandItem.findViewById(R.id.switch_1));

        // A switch is checked when its colour is not in the hidden list, and every switch is
        // checked when the list is null. For example, hidden colours [BLUE] leave the blue switch
        // unchecked and the other four checked.
        List<ColorEnum> hiddenColors = AppPreferences.getHiddenStandsColors();
        for (Map.Entry<ColorEnum, CompoundButton> entry : standButtons.entrySet()) {
            ColorEnum color = entry.getKey();
            CompoundButton button = entry.getValue();
            button.setChecked(hiddenColors == null || !hiddenColors.contains(color));
            // The listener is attached after setChecked, so loading the stored state does not
            // trigger it. Each colour switch gets its own MapSettingsCheckedListener built for
            // this fragment.
            button.setOnCheckedChangeListener(new MapSettingsCheckedListener(this));
        }

        // Each scale row shows the label for its stored scale, or empty text if that value is not
        // one of markersScaleValueArray's entries. Text scale defaults to 1.0F when unset.
        float markerScale = AppPreferences.getMarkersScale();
        markersScaleTextView.setText(findScaleLabel(markerScale));

        float mapTextScale = AppPreferences.prefs.getFloat("mapTextScalePref", 1.0F);
        textScaleTextView.setText(findScaleLabel(mapTextScale));

        // Load settings setup, now we can save events while user change them.
        settingsLoaded = true;
        ScreenState.current = null;
    }

    /**
     * Matches the view id and saves the new checked state of the seven main toggles under their
     * preference keys through BooleanPrefs.putBoolean2. While settingsLoaded is false nothing
     * happens, so neither preferences nor settingsChanged change during loading.
     */
    @OnCheckedChanged
    public void onCompoundButtonChecked(CompoundButton button, boolean checked) {
        if(settingsLoaded) {
            switch (button.getId()) {
                case R.id.accuracyCirclesToggleButton:
                    BooleanPrefs.putBoolean2(AppPreferences.prefs, "accuracyCirclesTrackingPref", checked);
                    break;
                case R.id.scaleBarToggleButton:
                    BooleanPrefs.putBoolean2(AppPreferences.prefs, "scaleBarPref", checked);
                    break;
                case R.id.distanceCirclesToggleButton:
                    BooleanPrefs.putBoolean2(AppPreferences.prefs, "distanceCirclePref", checked);
                    break;
                case R.id.standLabelsToggleButton:
                    BooleanPrefs.putBoolean2(AppPreferences.prefs, "standMarkerWithTextPref", checked);
                    break;
                case R.id.observationsToggleButton:
                    BooleanPrefs.putBoolean2(AppPreferences.prefs, "observationsPref", checked);
                    break;
                case R.id.shotGamesToggleButton:
                    BooleanPrefs.putBoolean2(AppPreferences.prefs, "shotGamesPref", checked);
                    break;
                case R.id.propertyBoundariesToggleButton:
                    BooleanPrefs.putBoolean2(AppPreferences.prefs, "propertyBoundariesPref", checked);
                    break;
            }

            // Also reached for an id not listed above. The change is published later as a
            // MapSettingsChangedEvent, either in V or on the next TrackingUpdatedEvent.
            settingsChanged = true;
        }
    }

    /**
     * Dispatches on the clicked view's id, and an id with no case does nothing. The two scale rows
     * pass the current value so the editor can preselect it, and their request codes must match
     * the cases in onActivityResult.
     */
    @OnClick
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.markersScaleItem: {
                float currentMarkersScale = AppPreferences.getMarkersScale();

                // Request code 7001 makes onActivityResult store the result under
                // markersScalePref.
                openScaleEditor(currentMarkersScale, R.string.battery_map_icons_size, R.drawable.tower_red
                        ,0, 7001);
                break;
            }
            case R.id.textScaleItem: {
                float mapTextScale = AppPreferences.prefs.getFloat("mapTextScalePref", 1.0F);

                // Request code 7002 makes onActivityResult store the result under
                // mapTextScalePref.
                openScaleEditor(mapTextScale, R.string.text_map_text_size, R.drawable.feed_post_text_only,
                        R.color.off_black, 7002);
                break;
            }
            case R.id.clearCacheItem: {
                // Shows progress first, then asks MapboxMap.clearData to clear stored map data.
                // The callback is a ClearDataCallback wrapping a MapSettingsCacheListener bound to
                // this fragment.
                FragmentNavigator.showProgress();
                OfflineMapManager.getInstance();
                MapSettingsCacheListener cacheListener = new MapSettingsCacheListener(this);
                MapboxMap.clearData(new ClearDataCallback(cacheListener));
                break;
            }
            case R.id.download_map_item: {
                // Posts a new SelteRiaFragment in a ShowFormEvent, the same way the scale editor
                // is shown.
                SelteRiaFragment selteRiaFragment = new SelteRiaFragment();
                EasyhuntApp.eventBus.post(new ShowFormEvent(selteRiaFragment, false));
                break;
            }
        }
    }

    /**
     * Publishes pending setting changes as soon as a TrackingUpdatedEvent arrives, without waiting
     * for onPause. The flag is then cleared so the same changes are not posted again.
     */
    public void onEventMainThread(TrackingUpdatedEvent trackingUpdatedEvent) {
        if (settingsChanged) {
            EasyhuntApp.eventBus.post(new MapSettingsChangedEvent());
            settingsChanged = false;
        }
    }
}
