/*
 * Returns Object, so callers must cast the milliseconds value themselves.
 */
package measurement;

/** Supplies the current value of one time flag, in milliseconds. */
public interface TimestampSource {
    Object getTimestamp();
}
