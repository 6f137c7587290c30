/*
 * Classifies a position by its age in seconds. Up to 5 minutes for dogs or 10 for users it is
 * ACTIVE, up to a day IDLE, and beyond that, or with no timestamp, OFFLINE.
 */
package com.application.hunting.utils;

/**
 * How fresh a user's or dog's last position is.
 */
public abstract class IdleUtils {

    public enum IdleState {
        // Recently updated: shown normally.
        ACTIVE,
        // Not updated for a while: shown with a question mark.
        IDLE,
        // Not updated for a day or never: dogs are hidden, users cannot be gone to.
        OFFLINE
    }

    // A dog collar reports every few seconds to a minute, a phone less often.
    public static final long DOG_ACTIVE_SECONDS = 5 * 60;
    public static final long USER_ACTIVE_SECONDS = 10 * 60;
    public static final long OFFLINE_SECONDS = 24 * 60 * 60;

    /**
     * updated is the position's time in epoch seconds; null counts as OFFLINE.
     */
    public static IdleState getIdleState(Long updated, boolean isDog) {
        if (updated == null) {
            return IdleState.OFFLINE;
        }
        // Example: now 10000 and updated 9600 give age 400. That is IDLE for a dog (over 300) but
        // ACTIVE for a user (up to 600). The bounds are inclusive, and a future time gives a
        // negative age, so ACTIVE.
        long age = System.currentTimeMillis() / 1000L - updated;
        if (age <= (isDog ? DOG_ACTIVE_SECONDS : USER_ACTIVE_SECONDS)) {
            return IdleState.ACTIVE;
        }
        return age <= OFFLINE_SECONDS ? IdleState.IDLE : IdleState.OFFLINE;
    }
}
