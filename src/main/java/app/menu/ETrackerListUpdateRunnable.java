/*
 * Runnable that gives a fragment's ETracker adapter a new team list and tells it to redraw.
 */
package app.menu;

import com.application.hunting.ui.map.menu_forms.ETrackerListFragment;
import app.selection.ETrackerAdapter;

import java.util.List;

public final class ETrackerListUpdateRunnable implements Runnable {
   public final ETrackerListFragment fragment;

   public ETrackerListUpdateRunnable(ETrackerListFragment fragment, List teams) {
      this.fragment = fragment;
      this.teams = teams;
   }

   @Override
   public final void run() {
      ETrackerAdapter adapter = fragment.eTrackersAdapter;
      // If the adapter has not been created yet, the teams are dropped and nothing is redrawn.
      if (adapter != null) {
         adapter.items = this.teams;
         adapter.notifyDataSetChanged();
      }

   }

   public final List teams;
}
