/*
 * Callback contract for a subscription handle, each item, an error and completion.
 */
package app.reactive;

public interface Subscriber {

    void onSubscribe(Subscription subscription);

    void onNext(Object item);

    void onError(Throwable throwable);

    void onComplete();
}
