/*
 * Mutable holder. eventId is a primitive long, so an event whose id was never set carries 0.
 */
package com.application.hunting.events.map;

/**
 * Carries the id of the map event the user picked.
 */
public final class EventSelectedEvent {
    public long eventId;
}
