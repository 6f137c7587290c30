package com.google.common.base;

/**
 * Base of the screen trackers in app.tracking (own code the shrinker moved into this package):
 * f(item) handles one activity or fragment as it is shown.
 */
public abstract class i_2 {

    public abstract void f(Object item);
}
