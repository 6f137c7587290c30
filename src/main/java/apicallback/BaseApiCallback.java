/*
 * Base callback with empty success and error handlers that stores the in-flight call and the Rx
 * disposable handed to it, so one cancel request can stop both and mark the callback canceled.
 * Subclasses override onSuccess and onError; the setters, cancel and isCanceled are final.
 */
package apicallback;

import androidx.appcompat.widget.z2_2;

import com.application.hunting.network.error.EHAPIError;

import io.reactivex.disposables.Disposable;

import retrofit2.Call;

public class BaseApiCallback<T> implements ApiCallback<T> {

    private final String description;
    private boolean canceled = false;
    private z2_2 apiCall = null;
    private Disposable disposable = null;

    public BaseApiCallback(String description) {
        this.description = description;
    }

    @Override
    public void onSuccess(T result) {}

    @Override
    public void onError(EHAPIError error) {}

    public final void logError(EHAPIError error) {
        if (description != null) {
            error.toString();
        }
    }

    @Override
    public final void setApiCall(z2_2 call) {
        apiCall = call;
    }

    @Override
    public final void setDisposable(Disposable disposable) {
        this.disposable = disposable;
    }

    /**
     * The flag is set first so observers that check isCanceled drop any later result; each
     * resource is cancelled only if one was stored, and an already disposed disposable is left
     * alone.
     */
    public final void cancel2() {
        canceled = true;
        if (apiCall != null) ((Call) apiCall.c).cancel();
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    /** Same as cancel2; callers use both names. */
    public final void cancel() {
        cancel2();
    }

    @Override
    public final boolean isCanceled() {
        return canceled;
    }
}
