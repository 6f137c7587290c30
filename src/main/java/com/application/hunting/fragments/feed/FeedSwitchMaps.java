/*
 * Holds two static int arrays, indexed by enum ordinal, that turn FollowingFragment.SectionType
 * and EHFeedUser.FeedFollowerState constants into case numbers starting at 1.
 * FollowingAdapter.getItemViewType switches on the section table. Ordinals that get no entry stay
 * 0 and so match no case.
 */
package com.application.hunting.fragments.feed;

import com.application.hunting.dao.EHFeedUser;

// Ordinal lookup tables for switches over FollowingFragment.SectionType and EHFeedUser.FeedFollowerState
public abstract class FeedSwitchMaps {
  public static final int[] $SwitchMap$com$application$hunting$fragments$feed$FollowingFragment$SectionType = new int[FollowingFragment.SectionType.values().length];
  public static final int[] $SwitchMap$com$application$hunting$dao$EHFeedUser$FeedFollowerState;

  static {
    // Each entry is set in its own try, so a constant missing at run time leaves only that slot at
    // 0 and the others are still filled.
    try {
      $SwitchMap$com$application$hunting$fragments$feed$FollowingFragment$SectionType[FollowingFragment.SectionType.FOLLOWING.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$application$hunting$fragments$feed$FollowingFragment$SectionType[FollowingFragment.SectionType.STOPPED_FOLLOWING.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$application$hunting$fragments$feed$FollowingFragment$SectionType[FollowingFragment.SectionType.EMPTY_VIEW.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    // Sized by FeedFollowerState's constant count; only FOLLOW (1) and UNFOLLOW (2) are filled.
    $SwitchMap$com$application$hunting$dao$EHFeedUser$FeedFollowerState = new int[EHFeedUser.FeedFollowerState.values().length];
    try {
      $SwitchMap$com$application$hunting$dao$EHFeedUser$FeedFollowerState[EHFeedUser.FeedFollowerState.FOLLOW.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$application$hunting$dao$EHFeedUser$FeedFollowerState[EHFeedUser.FeedFollowerState.UNFOLLOW.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
  }
}
