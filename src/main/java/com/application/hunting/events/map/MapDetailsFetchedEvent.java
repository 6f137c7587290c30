package com.application.hunting.events.map;

/**
 * Posted after the team map details were fetched and stored; MapActivity goes on to fetch the team
 * users.
 */
public final class MapDetailsFetchedEvent {
}
