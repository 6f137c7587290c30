/*
 * Continuation that copies a failed task into a TaskCompletionSource and returns that source's
 * task. A failure with an exception becomes setException, and a failure without one becomes
 * setResult(null). A successful task leaves the source untouched. Both fields are stored as Object
 * and cast in then, so source must be a TaskCompletionSource when it runs.
 */
package app.selteria;

import androidx.annotation.NonNull;

import com.application.hunting.map.offline.adapters.HuntingGroundItem;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskCompletionContinuation implements Continuation
{
	public final Object task;
	public final Object source;

	public TaskCompletionContinuation(@NonNull TaskCompletionSource source, @NonNull Task task)
	{
		this.source = source;
		this.task = task;
	}

	public TaskCompletionContinuation(@NonNull SelteRiaPresenter task, @NonNull HuntingGroundItem source)
	{
		this.task = task;
		this.source = source;
	}

	@Override
	public Object then(@NonNull Task result)
	{
		TaskCompletionSource source = (TaskCompletionSource) this.source;
		Task task = (Task) this.task;

		if (!result.isSuccessful())
		{
			// An unsuccessful task without an exception resolves the source with null instead of
			// failing it.
			if (result.getException() != null)
			{
				source.setException(result.getException());
			}
			else
			{
				source.setResult(null);
			}
		}

		// After a success the source is not completed here, so the returned task stays pending
		// until other code completes it.
		return source.getTask();
	}
}
