/*
 * Holds the views of a new-follower card and the user bound to it, and handles clicks on the
 * card's block and allow icons itself. Its public fields start empty; the adapter that creates the
 * holder fills them and sets the holder as the icons' listener.
 */
package com.application.hunting.fragments.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.R;
import com.application.hunting.dao.EHFeedUser;
import events.AllowFollowerEvent;
import events.BlockUserEvent;

public final class FollowerCardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

  public ImageView profileImage;
  public TextView fullNameView;
  public TextView cityCountryView;
  public EHFeedUser user;
  public RelativeLayout blockIcon;
  public RelativeLayout allowIcon;

  @Override
  public void onClick(View v) {
    // Dispatches on the clicked view's id so one listener can serve both icons. Block posts the
    // whole user, while allow posts only the user's id.
    switch (v.getId()) {
    case R.id.blockFollowerIcon: {
      EasyhuntApp.eventBus.post(new BlockUserEvent(user));
      break;
    }
    case R.id.allowFollowerIcon: {
      EasyhuntApp.eventBus.post(new AllowFollowerEvent(user.getId()));
      break;
    }
    }
  }

  public FollowerCardViewHolder(View view) {
    super(view);
  }
}
