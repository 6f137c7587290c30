/*
 * Each implementation decides how one event is written as bytes.
 */
package app.telemetry;

/**
 * Turns one event of an {@link EventBatch} into the bytes sent to its backend.
 */
public interface EventEncoder {
    byte[] encode(Object event);
}
