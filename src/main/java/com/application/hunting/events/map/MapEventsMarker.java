/*
 * Declares an empty final class with no fields, constructors beyond the default, or methods.
 */
package com.application.hunting.events.map;

public final class MapEventsMarker {
}
