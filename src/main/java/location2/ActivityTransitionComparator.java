/*
 * Orders ActivityTransition objects by activity type and then by transition type, both ascending,
 * and returns 0 only when both fields match.
 */
package location2;

import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;

public final class ActivityTransitionComparator implements Comparator<ActivityTransition> {
    @Override
    public final int compare(ActivityTransition o1, ActivityTransition o2) {
        int thisActivityType = o1.getActivityType();
        int anotherActivityType = o2.getActivityType();
        if (thisActivityType != anotherActivityType) {
            // Explicit comparison instead of subtraction means extreme int values cannot overflow
            // and flip the sign of the result.
            return thisActivityType < anotherActivityType ? -1 : 1;
        }
        int thisTransitionType = o1.getTransitionType();
        int anotherTransitionType = o2.getTransitionType();
        return thisTransitionType == anotherTransitionType ? 0 : thisTransitionType < anotherTransitionType ? -1 : 1;
    }
}
