/*
 * Carries the API error; the no-argument constructor leaves error null until a poster sets it.
 */
package errorevents;

import com.application.hunting.network.error.EHAPIError;

/**
 * A request failed with an API error.
 */
public final class ApiErrorEvent {
    public EHAPIError error;

    public ApiErrorEvent() {
    }

    public ApiErrorEvent(EHAPIError error) {
        this.error = error;
    }
}
