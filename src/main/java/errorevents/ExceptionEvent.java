/*
 * Wraps the failure's Throwable in a final field set at construction.
 */
package errorevents;

/**
 * A request failed with an exception that is not an API error.
 */
public final class ExceptionEvent {
    public final Throwable throwable;

    public ExceptionEvent(Throwable throwable) {
        this.throwable = throwable;
    }
}
