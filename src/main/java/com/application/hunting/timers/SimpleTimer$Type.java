/*
 * The two modes a SimpleTimer can run in.
 */
package com.application.hunting.timers;

/**
 * What a SimpleTimer runs on each tick: its runnable, or an event (TimerTaskRunner).
 */
public enum SimpleTimer$Type {
    EVENT,
    RUNNABLE
}
