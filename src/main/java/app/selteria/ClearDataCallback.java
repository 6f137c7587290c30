/*
 * One callback object for two async APIs. As a map operation callback it passes the result's error
 * string to a DownloadErrorListener; as a task Continuation it counts down a CountDownLatch. The
 * latch field holds whichever object the caller passed in.
 */
package app.selteria;

import androidx.annotation.NonNull;

import com.mapbox.bindgen.Expected;
import com.mapbox.maps.AsyncOperationResultCallback;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

public final class ClearDataCallback implements AsyncOperationResultCallback, Continuation
{
	public final Object latch;

	public ClearDataCallback(Object latch)
	{
		this.latch = latch;
	}

	@Override
	public void run(@NonNull Expected expected)
	{
		((DownloadErrorListener) latch).onFailure((String) expected.getError());
	}

	@Override
	public Object then(@NonNull Task task)
	{
		((CountDownLatch) latch).countDown();
		// The continuation's own result is null, so a task chained on it completes with null.
		return null;
	}
}
