/*
 * Base for API calls that report their outcome through a task completer: subclasses supply
 * doExecute, and execute turns the exceptions it throws into task failures.
 */
package app.api.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import tasks.TaskCompleter;

public abstract class BaseTaskApiCall extends ApiCall
{
	public final TaskCompleter completionSource;

	public BaseTaskApiCall(int callType, TaskCompleter completionSource) {
		super(callType);
		this.completionSource = completionSource;
	}

	@Override
	public final void reportFailure(Status status)
	{
		ApiException exception = new ApiException(status);
		this.completionSource.trySetException(exception);
	}

	@Override
	public final void reportException(Exception exception)
	{
		this.completionSource.trySetException(exception);
	}

	@Override
	public final void execute(ApiConnection client) throws DeadObjectException {
		try {
			doExecute(client);
		}
		catch (DeadObjectException e) {
			reportFailure(ApiCall.toStatus(e));
			throw e;
		}
		catch (RemoteException e) {
			reportFailure(ApiCall.toStatus(e));
		}
		catch (RuntimeException e) {
			this.completionSource.trySetException((Exception) e);
		}
	}

	public abstract void doExecute(ApiConnection client) throws RemoteException;
}
