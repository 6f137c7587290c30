package app.menu;

import android.view.View;

import com.application.hunting.ui.map.menu_forms.ETrackerDogListFragment;
import listeners.BaseClickListener;

/**
 * Forwards every click to the fragment's onButtonClick, passing the clicked view.
 */
public final class ETrackerDogListButtonListener extends BaseClickListener {
   public final ETrackerDogListFragment fragment;

   public ETrackerDogListButtonListener(ETrackerDogListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void handleClick(View view) {
      fragment.onButtonClick(view);
   }
}
