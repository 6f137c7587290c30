/*
 * Check-change listener that hands every compound button toggle, along with its new checked state,
 * to the map settings fragment.
 */
package app.menu;

import android.widget.CompoundButton;

import com.application.hunting.ui.map.menu_forms.MapSettingsFragment;

public final class MapSettingsCompoundListener implements
      CompoundButton.OnCheckedChangeListener {
   public final MapSettingsFragment fragment;

   public MapSettingsCompoundListener(MapSettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      fragment.onCompoundButtonChecked(buttonView, isChecked);
   }
}
