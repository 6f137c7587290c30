/*
 * A registry of Disposable tasks; each of its three operations reports its outcome as a boolean.
 */
package disposables;

import io.reactivex.disposables.Disposable;

/**
 * Keeps disposables: remove only forgets one, removeAndDispose also disposes it.
 */
public interface TouchListener {
    boolean add(Disposable task);

    boolean remove(Disposable task);

    boolean removeAndDispose(Disposable task);
}
