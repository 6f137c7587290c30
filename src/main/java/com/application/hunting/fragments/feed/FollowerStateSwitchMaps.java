/*
 * Builds, once when the class loads, a table from follower-state ordinal to a fixed case number.
 * Switching through this table keeps the case numbers stable even if the enum's constants are
 * reordered.
 */
package com.application.hunting.fragments.feed;

import com.application.hunting.dao.EHFeedUser;

/**
 * Case numbers for switches over the following state (FollowStateClickListener): 1 FOLLOW, 2
 * UNFOLLOW, 3 NEW, 4 BLOCKED. Each entry catches NoSuchFieldError, so a constant missing at run time
 * leaves 0 (no case) instead of failing class loading.
 */
public abstract class FollowerStateSwitchMaps {
    /**
     * Sized from values(), so every constant present at run time has a slot; one not set below
     * keeps 0.
     */
    public static final int[] $SwitchMap$com$application$hunting$dao$EHFeedUser$FeedFollowerState = new int[EHFeedUser.FeedFollowerState.values().length];

    static {
        try {
            // If FOLLOW has ordinal 2, slot 2 holds 1, so a switch on FOLLOW reaches case 1
            // whatever order the enum uses.
            $SwitchMap$com$application$hunting$dao$EHFeedUser$FeedFollowerState[EHFeedUser.FeedFollowerState.FOLLOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$dao$EHFeedUser$FeedFollowerState[EHFeedUser.FeedFollowerState.UNFOLLOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$dao$EHFeedUser$FeedFollowerState[EHFeedUser.FeedFollowerState.NEW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$dao$EHFeedUser$FeedFollowerState[EHFeedUser.FeedFollowerState.BLOCKED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
