// Stand-in for the Adyen 3DS2 SDK's Callback, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.api;

/** Receives the outcome of an {@link Executable}. */
public interface Callback<T> {

    void onSuccess(T result);

    void onFailure(Exception error);
}
