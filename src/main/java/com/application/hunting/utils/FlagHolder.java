/*
 * Holds one boolean that is fixed at construction.
 */
package com.application.hunting.utils;

public final class FlagHolder {
    public final boolean value;

    public FlagHolder(boolean value_) {
        value = value_;
    }
}
