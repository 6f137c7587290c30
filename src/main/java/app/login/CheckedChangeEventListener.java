package app.login;

import android.widget.CompoundButton;

import com.application.hunting.EasyhuntApp;
import loginevents.HuntModeEvent;

/**
 * Posts each toggle change to the app event bus as a HuntModeEvent carrying the new checked
 * state.
 */
public final class CheckedChangeEventListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        HuntModeEvent event = new HuntModeEvent();
        event.checked = isChecked;
        EasyhuntApp.eventBus.post(event);
    }
}
