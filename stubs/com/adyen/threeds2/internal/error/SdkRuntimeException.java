// Stand-in for the Adyen 3DS2 SDK's SdkRuntimeException, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.error;

/** The unchecked error the SDK throws. */
public class SdkRuntimeException extends RuntimeException {

    private final SdkRuntimeError error;

    public SdkRuntimeException(SdkRuntimeError error) {
        super(error.name());
        this.error = error;
    }

    public SdkRuntimeError getError() {
        return error;
    }
}
