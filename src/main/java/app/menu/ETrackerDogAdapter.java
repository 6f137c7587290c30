/*
 * Builds selection rows for a list of ETracker dogs, one row per object, each headed by the dog's
 * name. A row is enabled and drawn black when the fragment's arguments set NEW_ETRACKER_ARG to
 * true or the fragment reports a logged-in user; otherwise it is disabled and gray.
 */
package app.menu;

import androidx.annotation.ColorInt;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.network.model.etracks.ETracker;
import com.application.hunting.ui.map.menu_forms.ETrackerDogListFragment;
import app.hunting.map.BaseMapFragment;
import app.selection.SelectionAdapter;
import app.selection.SelectionItem;

import java.util.ArrayList;

/**
 * Adapter for the ETracker dog list.
 */
public final class ETrackerDogAdapter extends SelectionAdapter {
   public final ETrackerDogListFragment fragment;

   public ETrackerDogAdapter(ETrackerDogListFragment fragment,
                             ArrayList objects,
                             int resource,
                             ETrackerDogSelectListener itemSelectedListener) {
      // The items are built once the fragment is set: createItem reads it.
      super(new ArrayList(), resource, itemSelectedListener);
      this.fragment = fragment;
      this.objects = objects;
      // Rows are added in list order, so row N stands for the dog at objects index N.
      for (Object object : objects)
         items.add(createItem(object));
   }

   @Override
   public final SelectionItem createItem(Object object) {
      ETracker.Dog dog = (ETracker.Dog) object;

      BaseMapFragment fragment = this.fragment;
      boolean isEnabled = false;
      // requireArguments throws IllegalStateException if the fragment has no arguments bundle.
      if (fragment.requireArguments().getBoolean("NEW_ETRACKER_ARG", false) ||
          fragment.isLoggedIn())
         isEnabled = true;

      String heading = null;
      // A null dog gives a row with a null heading instead of throwing.
      if (dog != null) {
         heading = dog.getName();
      }

      int colorId = isEnabled ? R.color.black : R.color.gray;
      @ColorInt int color = EasyhuntApp.appContext.getColor(colorId);
      return new SelectionItem(heading, color, null, isEnabled);
   }
}
