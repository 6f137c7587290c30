/*
 * Immutable holder for a toolbar layout. The constructor copies six references, the toolbar views
 * plus a p_2 value and a FollowersCallbacks controller, into public final fields for direct
 * access.
 */
package app.feed.views;

import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.firebase.sessions.p_2;

import com.application.hunting.fragments.feed.FollowersCallbacks;

public final class ToolbarHolder {
    public final RelativeLayout rootLayout;
    public final p_2 sessionInfo;
    public final FollowersCallbacks feedController;
    public final ImageButton backButton;
    public final Toolbar toolbar;
    public final TextView titleView;

    /**
     * Stores each argument as given, with no null checks, so a missing view surfaces only when a
     * caller uses the field.
     */
    public ToolbarHolder(
            final RelativeLayout rootLayout,
            final p_2 sessionInfo,
            final FollowersCallbacks feedController,
            final ImageButton backButton,
            final Toolbar toolbar,
            final TextView titleView
            ) {
        this.rootLayout = rootLayout;
        this.sessionInfo = sessionInfo;
        this.feedController = feedController;
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
