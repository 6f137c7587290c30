/*
 * run() branches on kind: only kind 1 does anything, and any other kind leaves owner untouched.
 */
package androidx.work;

import app.feed2.FeedAdapter;

/**
 * A feed-list task the shrinker moved into this package, posted to run after the list has been
 * laid out. Kind 1: the feed adapter shows or hides its empty view for the entries it now holds
 * (AdjustPaddingRunnable, posted after it, then places that view below the profile header).
 */
public final class q_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public q_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // owner must be a FeedAdapter whenever kind is 1, or the cast throws ClassCastException.
        if (kind == 1) {
            ((FeedAdapter) owner).updateEmptyView();
        }
    }
}
