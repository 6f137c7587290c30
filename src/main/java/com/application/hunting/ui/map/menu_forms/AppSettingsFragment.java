/*
 * Shows app settings in the map menu: the stored battery uptime details, the shut-off tracking
 * time in hours, and an entry that opens TurnOffAppAfterFragment. A SymbolChangeEvent, whether
 * left sticky on the event bus or delivered while registered, refreshes the hours text and sets
 * pendingTurnOffUpdate. That flag is cleared by posting an a_2 event, either on the next
 * TrackingUpdatedEvent or when the screen pauses. Bus registration lasts from onResume to onPause.
 */
package com.application.hunting.ui.map.menu_forms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.application.hunting.AppPreferences;
import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;

import localization.StringProvider;
import com.application.hunting.events.map.SymbolChangeEvent;
import com.application.hunting.utils.BatteryUptimeFormatter;
import com.google.gson.Gson;

import menuevents.ShowFormEvent;
import events.TrackingUpdatedEvent;

import app.hunting.map.BaseMapFragment;

import formatting.HoursFormatter;

public class AppSettingsFragment extends BaseMapFragment {

    @BindView(R.id.batteryDetailsTextView)
    public TextView batteryDetailsTextView;
    @BindView(R.id.turnOffAfterTextView)
    public TextView turnOffAfterTextView;
    /**
     * True from a shut-off change until an a_2 event has been posted for it.
     */
    public boolean pendingTurnOffUpdate = false;
    public Unbinder unbinder;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_app_settings, container, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.unbinder.unbind();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The pending event is posted on pause only when the activity is not finishing; otherwise
        // the flag stays set.
        if (this.getActivity() != null && !this.getActivity().isFinishing()) {
            if (pendingTurnOffUpdate) {
                EasyhuntApp.eventBus.post(new androidx.work.impl.a_2());
                pendingTurnOffUpdate = false;
            }
        }
        // The unregister call sits outside the activity check so that every pause balances the
        // register in onResume.
        EasyhuntApp.eventBus.unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        EasyhuntApp.eventBus.register(this);
        // A SymbolChangeEvent posted while this screen was not registered is picked up here from
        // the sticky store and then removed, so it is handled only once.
        SymbolChangeEvent symbolChangeEvent = (SymbolChangeEvent) EasyhuntApp.eventBus.getStickyEvent(SymbolChangeEvent.class);
        if (symbolChangeEvent != null) {
            pendingTurnOffUpdate = true;
            // shutOffTrackingPref defaults to 2 when unset, which gives the 2-hour label.
            turnOffAfterTextView.setText(HoursFormatter.format(AppPreferences.prefs.getInt("shutOffTrackingPref", 2), StringProvider.getInstance().getString(R.string.text_hours_abbreviation)));
            EasyhuntApp.eventBus.removeStickyEvent(SymbolChangeEvent.class);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, view);

        String json = AppPreferences.prefs.getString("batteryStateDetailsPref", "");
        // An empty stored string means there are no details, so the text is cleared instead of
        // parsed.
        final BatteryUptimeFormatter batteryDetails = !json.isEmpty()
                ? new Gson().fromJson(json, BatteryUptimeFormatter.class)
                : null;
        this.batteryDetailsTextView.setText(batteryDetails != null ? batteryDetails.describe() : "");

        this.turnOffAfterTextView.setText(HoursFormatter.format(AppPreferences.prefs.getInt("shutOffTrackingPref", 2), StringProvider.getInstance().getString(R.string.text_hours_abbreviation)));

        ScreenState.current = null;
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the turn-off item is handled; clicks on any other id do nothing.
            case R.id.turnOffAfterItem:
                TurnOffAppAfterFragment f = new TurnOffAppAfterFragment();
                EasyhuntApp.eventBus.post(new ShowFormEvent(f, false));
                break;
        }
    }

    public void onEventMainThread(SymbolChangeEvent event) {
        pendingTurnOffUpdate = true;
        turnOffAfterTextView.setText(HoursFormatter.format(AppPreferences.prefs.getInt("shutOffTrackingPref", 2), StringProvider.getInstance().getString(R.string.text_hours_abbreviation)));
        EasyhuntApp.eventBus.removeStickyEvent(SymbolChangeEvent.class);
    }

    /**
     * Posts the pending event after tracking updates and clears the flag so that onPause does not
     * post it again.
     */
    public void onEventMainThread(TrackingUpdatedEvent event) {
        if (pendingTurnOffUpdate) {
            EasyhuntApp.eventBus.post(new androidx.work.impl.a_2());
            pendingTurnOffUpdate = false;
        }
    }

}
