/*
 * Handle declaring request(long n) for more items and cancel.
 */
package app.reactive;

public interface Subscription {
    void request(long n);

    void cancel();
}
