/*
 * Callbacks for a subscription handle and for items, completion and errors of T.
 */
package app.reactive;

public interface Subscriber<T> {
    void onNext(T item);
    void onSubscribe(Subscription subscription);
    void onComplete();
    void onError(Throwable error);
}
