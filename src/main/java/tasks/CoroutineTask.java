/*
 * Abstract base for background tasks that share one thread pool and deliver their results through
 * a main-thread Handler.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import com.mapbox.maps.plugin.locationcomponent.s_2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/**
 * A one-shot background task. execute() runs doInBackground on a background thread and hands its
 * result to the listener (s_2.c) on the main thread. job is the work itself: a loader checks
 * job.isCancelled() between items and returns what it built so far, and a cancelled job delivers
 * no result. A null listener drops the result. A task is executed once.
 */
public abstract class CoroutineTask {
    /**
     * Cached pool shared by every task; it creates threads as needed and reuses idle ones.
     */
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();
    private static final Handler MAIN_THREAD = new Handler(Looper.getMainLooper());

    public final s_2 listener;
    public final FutureTask<Object> job;

    public CoroutineTask(s_2 listener) {
        this.listener = listener;
        // The job wraps doInBackground at construction, so cancelling it before execute makes run
        // do nothing.
        this.job = new FutureTask<>(this::doInBackground);
    }

    /**
     * Runs off the main thread.
     */
    public abstract Object doInBackground();

    public final void execute() {
        BACKGROUND.execute(() -> {
            job.run();
            Object result;
            try {
                // get does not wait here, because run on this thread has already finished or was
                // skipped.
                result = job.get();
            } catch (Exception e) {
                // A cancelled job, or doInBackground threw: nothing is delivered.
                return;
            }
            if (listener != null) {
                // Posted to the main looper, so c receives the result on the main thread after the
                // background work ends.
                MAIN_THREAD.post(() -> listener.c(result));
            }
        });
    }
}
