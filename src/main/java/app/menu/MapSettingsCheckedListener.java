/*
 * Saves the set of hidden stand colors whenever any stand checkbox changes.
 */
package app.menu;

import android.widget.CompoundButton;

import com.application.hunting.AppPreferences;
import com.application.hunting.map.ColorEnum;
import com.application.hunting.ui.map.menu_forms.MapSettingsFragment;

import java.util.ArrayList;
import java.util.Map;

public final class MapSettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final MapSettingsFragment fragment;

    public MapSettingsCheckedListener(MapSettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Changes arriving before settingsLoaded is set are neither saved nor flagged.
        if(fragment.settingsLoaded) {
            // Colors whose stand checkbox is unchecked are stored as hidden
            ArrayList hiddenColors = new ArrayList();
            // The whole list is rebuilt from every entry, not toggled for the one changed button,
            // so the stored list always matches all checkboxes' current states; the button and
            // isChecked arguments are not consulted.
            for (Object value : fragment.standButtons.entrySet()) {
                Map.Entry entry = (Map.Entry) value;
                if (!((CompoundButton) entry.getValue()).isChecked()) {
                    hiddenColors.add((ColorEnum) entry.getKey());
                }
            }
            AppPreferences.putJson(hiddenColors,
                                   "hiddenStandsColorsPref");
            // Marks the fragment so its own code can tell that settings were edited.
            fragment.settingsChanged = true;
        }
    }

}
