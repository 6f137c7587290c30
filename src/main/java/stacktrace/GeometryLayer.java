/*
 * Single-method interface that maps a stack trace's frames to the frames kept.
 */
package stacktrace;

/** Shortens a stack trace before it goes into a crash report. */
public interface GeometryLayer {
    StackTraceElement[] trim(StackTraceElement[] frames);
}
