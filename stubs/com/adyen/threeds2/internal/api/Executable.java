// Stand-in for the Adyen 3DS2 SDK's Executable, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.api;

import java.util.concurrent.Callable;

/** Runs a call on an executor and hands its result or its failure to the callback. */
public class Executable<T> implements Runnable {

    private final Callback<T> callback;
    private final Callable<T> callable;

    public Executable(Callback<T> callback, Callable<T> callable) {
        this.callback = callback;
        this.callable = callable;
    }

    @Override
    public void run() {
        T result;
        try {
            result = callable.call();
        } catch (Exception e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(result);
    }
}
