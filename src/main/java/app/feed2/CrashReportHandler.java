/*
 * Serves two unrelated owners, and the method called decides which one: the crash path treats the
 * owner as an a_2 and the refresh path treats it as a FeedImagesFragment. Each instance must
 * therefore be built with the owner that matches the method that will run. The crash path appends
 * an UncaughtExceptionTask to a SerialWorker's task chain and blocks until that task finishes. The
 * refresh path asks the fragment's images presenter for a page.
 */
package app.feed2;

import com.application.hunting.feed.FeedImagesBase;
import com.application.hunting.feed.FeedImagesFragment;
import com.google.firebase.crashlytics.internal.common.a_2;

import java.util.Objects;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;
import crash.TaskAwaiter;
import crash.UncaughtExceptionTask;
import com.google.android.gms.tasks.Task;
import workers.SerialWorker;
import workers.TaskContinuation;

public final class CrashReportHandler implements OnRefreshListener {

    public final Object owner;

    public CrashReportHandler(Object owner) {
        this.owner = owner;
    }

    public void handleUncaughtException(com.google.firebase.crashlytics.internal.settings.a_2 settings, Thread thread, Throwable ex) {
        a_2 reportManager = (a_2) owner;
        // Holding the owner's monitor makes concurrent crashing threads take turns, so each one's
        // task is queued and awaited before the next thread starts.
        synchronized (reportManager) {
            Objects.toString(ex);
            thread.getName();
            // The timestamp is taken before queuing, so it records when the exception arrived, not
            // when the worker gets to it.
            long timestamp = System.currentTimeMillis();
            SerialWorker crModel = reportManager.e.a;
            UncaughtExceptionTask handleTask = new UncaughtExceptionTask(reportManager, timestamp, ex, thread, settings);
            Task task;
            // chain the handling after the worker's pending task
            synchronized (crModel.lock) {
                // The tail is read and replaced under the worker's lock, which keeps tasks in
                // submission order: the new task starts only after the previous tail completes,
                // and it becomes the tail for the next caller.
                task = crModel.tail.continueWithTask(crModel.executor, new TaskContinuation(handleTask));
                crModel.tail = task;
            }
            try {
                // Blocks the crashing thread until the queued task completes; any exception raised
                // while waiting is discarded, so the method returns normally.
                TaskAwaiter.await(task);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public void onRefresh() {
        FeedImagesFragment fragment = (FeedImagesFragment) owner;
        FeedImagesBase presenter = (FeedImagesBase) fragment.imagesPresenter;
        // Each swipe-to-refresh gesture asks the fragment's images presenter to load a page.
        presenter.loadPage(false);
    }

}
