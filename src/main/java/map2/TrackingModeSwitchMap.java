/*
 * Fixes case numbers 1, 2 and 3 for FOLLOWING, NOT_FOLLOWING and FOLLOWING_HEADING by ordinal, so
 * switches keep working if the enum's constant order changes.
 */
package map2;

import com.application.hunting.map.enums.UserTrackingMode;

// Ordinal lookup used by switches over UserTrackingMode
public abstract class TrackingModeSwitchMap {
    public static final int[] $SwitchMap$com$application$hunting$map$enums$UserTrackingMode = new int[UserTrackingMode.values().length];

    static {
        try {
            // Each assignment has its own guard, so a constant missing from the enum at run time
            // leaves its slot at 0 instead of failing class initialization.
            $SwitchMap$com$application$hunting$map$enums$UserTrackingMode[UserTrackingMode.FOLLOWING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$map$enums$UserTrackingMode[UserTrackingMode.NOT_FOLLOWING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$map$enums$UserTrackingMode[UserTrackingMode.FOLLOWING_HEADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
