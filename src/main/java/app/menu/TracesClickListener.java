package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.TracesFragment;
import listeners.BaseClickListener;

/**
 * Forwards every click to the fragment's onClick with the clicked view.
 */
public final class TracesClickListener extends BaseClickListener {
   public final TracesFragment fragment;

   public TracesClickListener(TracesFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void handleClick(View view) {
      fragment.onClick(view);
   }
}
