/*
 * Mutable int holder. An event posted without setting it carries 0.
 */
package com.application.hunting.events.map;

/**
 * Carries the id of the map type picked in the map type dialog; MapActivity stores it and reloads the
 * style.
 */
public final class MapTypeChangedEvent {
    public int mapTypeId;
}
