/*
 * Mutable holder. The poster sets stand after construction, and nothing prevents it from being
 * null.
 */
package com.application.hunting.events.map;

import com.application.hunting.dao.EHStand;

/**
 * Carries a stand the server updated; HuntingMapFragment stores it and redraws the stands.
 */
public final class StandUpdatedEvent {
    public EHStand stand;
}
