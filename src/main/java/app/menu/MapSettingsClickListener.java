/*
 * Debounced click listener that passes each accepted click, with its view, to the map settings
 * fragment's onClick.
 */
package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.MapSettingsFragment;
import butterknife.internal.DebouncingOnClickListener;

public final class MapSettingsClickListener extends DebouncingOnClickListener {
   public final MapSettingsFragment fragment;

   public MapSettingsClickListener(MapSettingsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void doClick(View view) {
      fragment.onClick(view);
   }
}
