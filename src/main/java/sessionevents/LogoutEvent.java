/*
 * Event with one nullable field: the error type behind the logout.
 */
package sessionevents;

import com.application.hunting.network.error.EHAPIErrorType;

/**
 * Posted to ask for a logout, and by clearSessionData once the session is cleared (then errorType
 * tells why, null for a logout the user chose).
 */
public final class LogoutEvent {
    public EHAPIErrorType errorType;
}
