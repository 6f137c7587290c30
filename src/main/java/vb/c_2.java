/*
 * Interface of three calls; d takes a long timestamp and a message.
 */
package vb;

/**
 * A crash log store: b closes it, c answers its text, d writes one timestamped line.
 */
public interface c_2 {
    void b();

    String c();

    void d(long timestamp, String message);
}
