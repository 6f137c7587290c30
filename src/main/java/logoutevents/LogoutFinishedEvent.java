/*
 * Mutable event; errorType is null until it is set, which reads as a logout the user chose.
 */
package logoutevents;

import com.application.hunting.network.error.EHAPIErrorType;

/**
 * The session was cleared; errorType tells why, null for a logout the user chose.
 */
public final class LogoutFinishedEvent {
    public EHAPIErrorType errorType;
}
