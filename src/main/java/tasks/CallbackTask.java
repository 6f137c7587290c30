/*
 * Callable that delegates to the wrapped callable and keeps an InfoDeleteClickListener beside it.
 */
package tasks;

import java.util.concurrent.Callable;

import syledor.menu.InfoDeleteClickListener;

/**
 * A task submitted to a TaskExecutor: it runs the wrapped callable and answers its result through
 * the Future that submit returned. The listener is kept with the task for its owner.
 */
public final class CallbackTask implements Callable<Object> {
    public final Callable callable;
    public final InfoDeleteClickListener listener;

    public CallbackTask(Callable callable, InfoDeleteClickListener listener) {
        this.callable = callable;
        this.listener = listener;
    }

    @Override
    public Object call() throws Exception {
        // Any exception from the wrapped callable propagates; through a Future it surfaces as an
        // ExecutionException from get.
        return callable.call();
    }
}
