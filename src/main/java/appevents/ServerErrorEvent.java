/*
 * An immutable event that carries one API error across the event bus.
 */
package appevents;

import com.application.hunting.network.error.EHAPIError;

/**
 * A server error to show to the user; the activity shows it through ErrorHandler.
 */
public final class ServerErrorEvent {
    /**
     * Assigned once; the constructor does not check it for null.
     */
    public final EHAPIError error;

    public ServerErrorEvent(EHAPIError error) {
        this.error = error;
    }
}
