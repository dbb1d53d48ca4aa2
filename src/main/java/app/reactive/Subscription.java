/*
 * Handle for asking a source for n items or cancelling.
 */
package app.reactive;

public interface Subscription {
    void request(long n);
    void cancel();
}
