/*
 * Orders ETracker dogs by name, ignoring case, so "rex" and "Rex" compare equal.
 */
package app.menu;

import com.application.hunting.network.model.etracks.ETracker;

import java.util.Comparator;

/**
 * Comparator for sorting ETracker dogs by name.
 */
public final class ETrackerDogNameComparator implements Comparator {
   @Override
   public final int compare(Object aObj, Object bObj) {
      ETracker.Dog dogA = (ETracker.Dog) aObj;
      ETracker.Dog dogB = (ETracker.Dog) bObj;

      // A dog with a null name throws NullPointerException.
      return dogA.getName().compareToIgnoreCase(dogB.getName());
   }
}
