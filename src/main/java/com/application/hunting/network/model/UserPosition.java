/*
 * The private constructor keeps this name-only class from being instantiated.
 */
package com.application.hunting.network.model;

/**
 * A member's position as the app sends it. The name groups the hunter roles
 * (UserPosition$HunterRole) and the request body (PositionEntry); it has no members of its own.
 */
public final class UserPosition {

    private UserPosition() {
    }
}
