/*
 * Collects Disposable tasks so they can be disposed together, and refuses new ones after that.
 * add, remove and dispose read the volatile disposed flag before locking and check it again inside
 * synchronized(this), so an already-disposed composite takes no lock. dispose detaches the list
 * under the lock and disposes the tasks outside it. It gathers their failures and rethrows them
 * after every task has been tried.
 */
package disposables;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public final class CompositeDisposable implements Disposable, TouchListener {

    /**
     * Created on the first add and set back to null by dispose. A LinkedList keeps duplicates, so
     * a task added twice is held twice.
     */
    public LinkedList tasks;
    public volatile boolean disposed;

    @Override
    public final boolean remove(Disposable task) {
        // Only takes the task out without disposing it, and removes just its first matching entry.
        if (disposed) {
            return false;
        }
        synchronized (this) {
            // Checked again under the lock because dispose may have run between the unlocked read
            // and taking the lock.
            if (!disposed) {
                LinkedList list = tasks;
                if (list != null && list.remove(task)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean removeAndDispose(Disposable task) {
        // Disposes only a task that was actually held; an unknown task, or any task once disposed
        // is set, returns false and is left alone.
        if (remove(task)) {
            task.dispose();
            return true;
        }
        return false;
    }

    @Override
    public final boolean add(Disposable task) {
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    LinkedList list = tasks;
                    if (list == null) {
                        list = new LinkedList();
                        tasks = list;
                    }
                    list.add(task);
                    return true;
                }
            }
        }
        // Already disposed: the task is disposed right away instead of being kept.
        task.dispose();
        return false;
    }

    @Override
    public final void dispose() {
        if (disposed) {
            return;
        }
        LinkedList tasks;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Setting the flag and detaching the list in one locked block means no later add can
            // reach the list about to be disposed.
            disposed = true;
            tasks = this.tasks;
            this.tasks = null;
        }
        // Tasks are disposed outside the lock. A task's dispose that calls back into remove gets
        // false, because disposed is already set.
        if (tasks != null) {
            List errors = null;
            Iterator iterator = tasks.iterator();
            while (iterator.hasNext()) {

                Object next = iterator.next();
                Disposable task = (Disposable) next;
                try {
                    task.dispose();
                } catch (Throwable error) {
                    // Fatal throwables are rethrown at once and end the loop; others are collected
                    // so the remaining tasks still get disposed.
                    Exceptions.throwIfFatal(error);
                    if (errors == null) {
                        errors = new ArrayList();
                    }
                    errors.add(error);
                }
            }
            if (errors != null) {
                // Example: one failing task rethrows its error through wrapOrThrow; two failures
                // are thrown together as one CompositeException.
                if (errors.size() == 1) {
                    throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
                }
                throw new CompositeException(errors);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return disposed;
    }

}
