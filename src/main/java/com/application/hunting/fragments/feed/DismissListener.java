package com.application.hunting.fragments.feed;

import androidx.appcompat.widget.b3_2;

public final class DismissListener implements b3_2 {
  public final Object owner;

  public DismissListener(Object owner) {
    this.owner = owner;
  }

  @Override
  public void onDismiss() {
    FeedScreen screen = (FeedScreen) owner;
    // Clearing the reference records that no popup is showing.
    screen.holder.activePopup = null;
  }
}
