/*
 * Maps tab positions to feed streams and back by declaration order, so reordering the constants
 * reorders the tabs.
 */
package com.application.hunting.feed;

/**
 * The streams of a profile feed, in tab order: posts, images, and the talk (comments) stream.
 */
public enum FeedStream {
    POSTS,
    IMAGES,
    EASY_TALK;

    public int getPosition() {
        return ordinal();
    }

    /**
     * Positions outside the tabs give POSTS.
     */
    public static FeedStream fromPosition(int position) {
        FeedStream[] streams = values();
        // For example, 2 gives EASY_TALK, while -1 or 3 fall back to POSTS.
        return position >= 0 && position < streams.length ? streams[position] : POSTS;
    }
}
