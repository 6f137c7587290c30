/*
 * A single-method callback; AsyncSessionListener always passes null as the result.
 */
package dbupdate;

/**
 * Told when data saved in the background has been stored.
 */
public interface DataLoadCallback {
    void onSuccess(Object result);
}
