/*
 * Links tab selection to the feed: each selection restyles the tabs and sets the matching stream
 * on the feed. EASY_TALK never stays selected: the previous tab is selected again, and a
 * TabSelectRunnable is scheduled one second later. lastPosition remembers the most recent other
 * tab.
 */
package app.feed2;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Handler;

import app.api.client.TabSelectRunnable;
import app.fields.TabStyler;

import com.application.hunting.feed.FeedBase;
import com.application.hunting.feed.FeedStream;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;

public final class FeedTabMediator extends TabStyler {

    /**
     * Cast to FeedBase on each selection, so it must be set before the first tab is chosen.
     */
    public FeedEventListener feed;
    public int lastPosition;

    public FeedTabMediator(TabLayout tabs, int initialPosition) {
        super(tabs, initialPosition);
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        applyTabStates();
        FeedStream stream = FeedStream.fromPosition(tab.getPosition());
        ((FeedBase) feed).setStream(stream);
        if (stream == FeedStream.EASY_TALK) {
            // keep the previously selected tab for this stream
            selectTab(lastPosition);
            // The delay of 1000 ms is one second; the argument 2 is passed to the runnable as
            // given.
            new Handler().postDelayed(new TabSelectRunnable(this, 2), 1000L);
        } else {
            lastPosition = tab.getPosition();
        }
    }

    @Override
    public final Drawable transformIcon(Drawable drawable, int position) {
        // Icons for the images and posts tabs are wrapped in a 2 px inset on every side; other
        // tabs keep their drawable unchanged.
        switch (FeedStream.fromPosition(position)) {
            case IMAGES:
            case POSTS:
                return new InsetDrawable(drawable, 2);
            default:
                return drawable;
        }
    }

}
