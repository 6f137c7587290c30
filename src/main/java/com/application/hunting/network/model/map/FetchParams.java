/*
 * Immutable pair of delays, both fixed at construction.
 */
package com.application.hunting.network.model.map;

/**
 * The delays, in milliseconds, of a fetch repeated until it succeeds: the wait before the first
 * retry and the wait before each later one.
 */
public final class FetchParams {

    public final long firstDelay;
    public final long retryDelay;

    public FetchParams(long firstDelay, long retryDelay) {
        this.firstDelay = firstDelay;
        this.retryDelay = retryDelay;
    }

    /** The wait before retry number attempt, counted from 1. */
    public long delayFor(int attempt) {
        // Example: with firstDelay 1000 and retryDelay 5000, attempt 1 gets 1000 and attempts 2, 3
        // and later get 5000. Zero or negative attempts also get firstDelay.
        return attempt <= 1 ? firstDelay : retryDelay;
    }
}
