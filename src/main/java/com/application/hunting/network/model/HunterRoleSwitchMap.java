/*
 * Maps each hunter role's ordinal to a small case number, 1 for SHOOTER, 2 for BEATER and 3 for
 * DOG_HANDLER, leaving DOG at 0.
 */
package com.application.hunting.network.model;

public abstract class HunterRoleSwitchMap {
    static final int[] $SwitchMap$com$application$hunting$network$model$UserPosition$HunterRole = new int[UserPosition$HunterRole.values().length];

    static {
        // Each entry is guarded separately, so a constant missing at run time only leaves its slot
        // at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$application$hunting$network$model$UserPosition$HunterRole[UserPosition$HunterRole.SHOOTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$network$model$UserPosition$HunterRole[UserPosition$HunterRole.BEATER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$network$model$UserPosition$HunterRole[UserPosition$HunterRole.DOG_HANDLER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
