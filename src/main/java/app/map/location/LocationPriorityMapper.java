/*
 * Static lookup table that maps each LocationPriority constant's ordinal to a case number from 1
 * to 4. Switch statements over that enum use these numbers. If a constant is missing at run time,
 * NoSuchFieldError is caught so the other entries still fill.
 */
package app.map.location;

import com.application.hunting.map.location.LocationPriority;

public abstract class LocationPriorityMapper {
    /**
     * Sized from the enum's values at class load. Any slot not assigned below stays 0 and matches
     * no case.
     */
    public static final int[] $SwitchMap$com$application$hunting$map$location$LocationPriority = new int[LocationPriority.values().length];

    static {
        try {
            $SwitchMap$com$application$hunting$map$location$LocationPriority[LocationPriority.NO_POWER.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$application$hunting$map$location$LocationPriority[LocationPriority.LOW_POWER.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$com$application$hunting$map$location$LocationPriority[LocationPriority.BALANCED_POWER_ACCURACY.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$application$hunting$map$location$LocationPriority[LocationPriority.HIGH_ACCURACY.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
    }
}
