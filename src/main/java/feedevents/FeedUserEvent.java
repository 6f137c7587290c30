/*
 * An immutable message holding a FeedEntry and a boolean, both fixed by its only constructor.
 */
package feedevents;

import com.application.hunting.network.model.feed.FeedEntry;

/**
 * A feed post was loaded again: a is the new post, b whether the list redraws instead of scrolling
 * to it.
 */
public final class FeedUserEvent {
    public final FeedEntry a;
    public final boolean b;

    public FeedUserEvent(FeedEntry a, boolean b) {
        this.a = a;
        this.b = b;
    }
}
