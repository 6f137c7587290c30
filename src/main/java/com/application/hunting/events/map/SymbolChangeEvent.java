package com.application.hunting.events.map;

/**
 * Sticky event posted when the turn-off-after hours changed; the app settings screen shows the new
 * value and the tracking is rescheduled.
 */
public final class SymbolChangeEvent {
}
