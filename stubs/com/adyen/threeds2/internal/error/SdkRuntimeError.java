// Stand-in for the Adyen 3DS2 SDK's SdkRuntimeError, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.error;

/** The SDK's run-time error kinds. */
public enum SdkRuntimeError {
    DEVICE_DATA_FAILURE,
    CHALLENGE_PRESENTATION_FAILURE;

    public SdkRuntimeException toSdkRuntimeException() {
        return new SdkRuntimeException(this);
    }
}
