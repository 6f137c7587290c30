package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.MapSettingsFragment;
import listeners.BaseClickListener;

/**
 * Forwards every click to the fragment's onClick, passing the clicked view.
 */
public final class MapSettingsClickListener extends BaseClickListener {
   public final MapSettingsFragment fragment;

   public MapSettingsClickListener(MapSettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void handleClick(View view) {
      fragment.onClick(view);
   }
}
