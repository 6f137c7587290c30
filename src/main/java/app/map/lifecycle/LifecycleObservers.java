/*
 * A Lifecycle that forwards observer registration to another Lifecycle held in owner while also
 * remembering every observer itself. Its state mirrors the owner's.
 */
package app.map.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A lifecycle that keeps its observers and hands them on to the lifecycle of the attached
 * activity (owner). Without an owner it stays INITIALIZED and only keeps them.
 */
public final class LifecycleObservers extends Lifecycle {
    public final CopyOnWriteArrayList<LifecycleObserver> observers = new CopyOnWriteArrayList<>();
    /**
     * Setting owner does not forward observers kept earlier; only add and remove calls made while
     * owner is set reach it.
     */
    public Lifecycle owner;

    @Override
    public void addObserver(LifecycleObserver observer) {
        // addIfAbsent keeps one entry per observer, so adding the same observer twice is stored
        // once.
        observers.addIfAbsent(observer);
        if (owner != null) {
            owner.addObserver(observer);
        }
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
        if (owner != null) {
            owner.removeObserver(observer);
        }
    }

    @Override
    public State getCurrentState() {
        // With no owner the state stays INITIALIZED, never anything further.
        return owner != null ? owner.getCurrentState() : State.INITIALIZED;
    }
}
