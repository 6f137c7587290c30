/*
 * Check-change listener that passes each toggle of a compound button, with its new checked state,
 * to the map settings fragment for handling.
 */
package app.menu;

import android.widget.CompoundButton;

import com.application.hunting.ui.map.menu_forms.MapSettingsFragment;

public final class MapSettingsCheckedListener implements
      CompoundButton.OnCheckedChangeListener {
   public final MapSettingsFragment fragment;

   public MapSettingsCheckedListener(MapSettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      fragment.onCompoundButtonChecked(buttonView, isChecked);
   }
}
