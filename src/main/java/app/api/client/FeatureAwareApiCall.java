/*
 * Runs a task-based API method against a connection and reports its outcome through a task
 * completer. The method's flags decide whether missing features are auto-resolved and which
 * features are required. execute casts the method to BuiltTaskApiMethod and passes the
 * connection's client and the completer to its remote call. trackCompletion records the completer
 * in the tracker's pending map with its write flag, then adds a listener that fires when the task
 * completes.
 */
package app.api.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Map;

import common.ApiExceptions;
import tasks.TaskCompleter;

public final class FeatureAwareApiCall extends ApiCall {
    public final TaskCompleter completionSource;
    public final TaskApiMethod registrationMethod;
    public final ExceptionMapper holder;

    public FeatureAwareApiCall(int callType, TaskApiMethod method, TaskCompleter completionSource, ExceptionMapper mapper) {
        super(callType);
        this.completionSource = completionSource;
        this.registrationMethod = method;
        this.holder = mapper;
        // Call type 2 cannot be combined with auto-resolving missing features, so such a method is
        // refused at construction.
        if(callType == 2 && method.autoResolveMissingFeatures) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
	public final boolean shouldAutoResolveMissingFeatures(ApiConnection client) {
		return this.registrationMethod.autoResolveMissingFeatures;
	}

	@Override
	public final Feature[] getRequiredFeatures(ApiConnection client) {
		return this.registrationMethod.features;
	}

	@Override
	public final void reportFailure(Status status) {
		((BooleanFlagSupplier) this.holder).getClass();
		ApiException exception = ApiExceptions.fromStatus(status);
		this.completionSource.trySetException(exception);
	}

	@Override
	public final void reportException(Exception exception) {
        this.completionSource.trySetException(exception);
	}

	@Override
	public final void execute(ApiConnection client) throws DeadObjectException {
		TaskCompleter completer = completionSource;
		try {
			TaskApiMethod method = registrationMethod;
			com.google.android.gms.common.api.c_2 api = client.apiClient;
            BuiltTaskApiMethod registrationMethod = (BuiltTaskApiMethod) method;
			registrationMethod.builder.remoteCall.accept(api, completer);
		} catch(DeadObjectException e) {
			throw e;
		} catch(RemoteException e) {
			this.reportFailure(ApiCall.toStatus(e));
		} catch (RuntimeException e) {
			// Runtime errors from the remote call fail the task directly.
			completer.trySetException((Exception) e);
		}
	}

	@Override
	public final void trackCompletion(CallTracker tracker, boolean isWriteCall) {
		Map pendingTasks = tracker.pendingTasks;
		TaskCompleter completer = this.completionSource;
		pendingTasks.put(completer, Boolean.valueOf(isWriteCall));
		TaskCompletionListener listener = new TaskCompletionListener(tracker, completer);
		completer.task.addOnCompleteListener(listener);
	}
}
