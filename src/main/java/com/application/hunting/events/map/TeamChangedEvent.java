package com.application.hunting.events.map;

/**
 * Posted after the current team changed; the map checks its style and the chat reloads.
 */
public final class TeamChangedEvent {
}
