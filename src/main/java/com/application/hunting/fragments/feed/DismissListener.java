/*
 * When a popup menu closes, clears the header adapter's headerState, reaching it through the
 * owner, which must be a FeedProfileViewHolder.
 */
package com.application.hunting.fragments.feed;

import androidx.appcompat.widget.PopupMenu;

public final class DismissListener implements PopupMenu.OnDismissListener {
  public final Object owner;

  public DismissListener(Object owner) {
    this.owner = owner;
  }

  @Override
  public void onDismiss(PopupMenu menu) {
    FeedProfileViewHolder screen = (FeedProfileViewHolder) owner;
    screen.headerAdapter.headerState = null;
  }
}
