/*
 * Debounced click listener that sends each accepted button click to the dog-list fragment's
 * onButtonClick.
 */
package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.ETrackerDogListFragment;
import butterknife.internal.DebouncingOnClickListener;

public final class ETrackerDogListButtonListener extends DebouncingOnClickListener {
   public final ETrackerDogListFragment fragment;

   public ETrackerDogListButtonListener(ETrackerDogListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void doClick(View view) {
      // The clicked view goes along, so the fragment can tell which button fired.
      fragment.onButtonClick(view);
   }
}
