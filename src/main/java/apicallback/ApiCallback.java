/*
 * Contract for the result of an API request: exactly one of onSuccess or onError is expected,
 * while the call-tracking and cancellation hooks default to doing nothing.
 */
package apicallback;

import androidx.appcompat.widget.z2_2;

import com.application.hunting.network.error.EHAPIError;

import io.reactivex.disposables.Disposable;

public interface ApiCallback<T> {
    void onSuccess(T result);
    void onError(EHAPIError error);

    default void setApiCall(z2_2 call) {}

    default void setDisposable(Disposable disposable) {}

    default boolean isCanceled() {
        return false;
    }
}
