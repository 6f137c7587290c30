/*
 * Immutable holder for two int values, both set in the constructor.
 */
package com.application.hunting.fragments.feed;

public final class IntPair {
    public final int first, second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
