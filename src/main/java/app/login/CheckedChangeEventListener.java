package app.login;

import android.widget.CompoundButton;

import com.application.hunting.EasyhuntApp;
import toggles.CheckedChangedEvent;

/**
 * Posts each toggle change to the app event bus as a CheckedChangedEvent carrying the new checked
 * state.
 */
public final class CheckedChangeEventListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CheckedChangedEvent event = new CheckedChangedEvent();
        event.checked = isChecked;
        EasyhuntApp.eventBus.post(event);
    }
}
