/*
 * Lifecycle contract of a presenter; hasView lets callers test for an attached view before
 * touching it.
 */
package presenter;

/**
 * A presenter as its screen drives it: attached once its view exists, then started and stopped
 * with the screen. Its bus handlers are declared by the interfaces that extend this one.
 */
public interface EventSubscriber {
    void onPresenterAttach();

    void onStart();

    void onStop();

    boolean hasView();
}
