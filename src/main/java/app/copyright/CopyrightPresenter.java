/*
 * Maps a tapped row index to the FeedLike at that index in likes and posts that liker's user id on
 * the app's event bus.
 */
package app.copyright;

import com.application.hunting.EasyhuntApp;
import com.application.hunting.feed.FeedLikersFragment;
import com.application.hunting.network.model.feed.FeedLike;

import java.util.List;

import app.selection.SelectionListener;
import profileevents.ShowUserProfileEvent;

/**
 * Row listener of the likers list: the picked liker's feed profile is asked for with a
 * ShowUserProfileEvent.
 */
public final class CopyrightPresenter implements SelectionListener {

    public final FeedLikersFragment fragment;

    public final List likes;

    public CopyrightPresenter(FeedLikersFragment fragment, List likes) {
        this.fragment = fragment;
        this.likes = likes;
    }

    @Override
    public final void onItemSelected(int index) {
        // index must lie within likes, or get throws IndexOutOfBoundsException; the rows must be
        // shown in the same order as likes.
        FeedLike like = (FeedLike) likes.get(index);
        // The event carries only the user id, and its handler does the profile loading.
        EasyhuntApp.eventBus.post(new ShowUserProfileEvent(like.userId));
    }
}
