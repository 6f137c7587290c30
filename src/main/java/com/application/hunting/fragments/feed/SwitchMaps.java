/*
 * Holds two static tables that map enum ordinals to case numbers starting at 1. One covers the
 * four listed SectionType values, the other the FOLLOW and BLOCKED follower states. Any constant
 * not listed keeps 0 in its slot.
 */
package com.application.hunting.fragments.feed;

import com.application.hunting.dao.EHFeedUser;

abstract public class SwitchMaps {
    /**
     * Sized from values().length, so each table has exactly one slot per enum constant.
     */
    public static final int[] $SwitchMap$com$application$hunting$fragments$feed$FollowersFragment$SectionType = new int[FollowersFragment.SectionType.values().length];
    public static final int[] $SwitchMap$com$application$hunting$dao$EHFeedUser$FeedFollowerState;

    static {
        // Each store is guarded by NoSuchFieldError, so a constant missing from the enum leaves
        // its slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$application$hunting$fragments$feed$FollowersFragment$SectionType[FollowersFragment.SectionType.NEW_FOLLOWERS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$fragments$feed$FollowersFragment$SectionType[FollowersFragment.SectionType.FOLLOWERS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$fragments$feed$FollowersFragment$SectionType[FollowersFragment.SectionType.DENIED_FOLLOWERS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$fragments$feed$FollowersFragment$SectionType[FollowersFragment.SectionType.EMPTY_VIEW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$application$hunting$dao$EHFeedUser$FeedFollowerState = new int[EHFeedUser.FeedFollowerState.values().length];
        try {
            $SwitchMap$com$application$hunting$dao$EHFeedUser$FeedFollowerState[EHFeedUser.FeedFollowerState.FOLLOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$application$hunting$dao$EHFeedUser$FeedFollowerState[EHFeedUser.FeedFollowerState.BLOCKED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }

}
