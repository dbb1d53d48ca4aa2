// Stand-in for the Adyen 3DS2 SDK's BluetoothDiscoverabilityTimeout, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.system;

/** Only the decoder helper the SDK calls. */
public final class BluetoothDiscoverabilityTimeout {

    private BluetoothDiscoverabilityTimeout() {
    }

    /** A table entry as the decoder reads it (passed through; nothing is decoded here). */
    public static char a(char entry) {
        return entry;
    }
}
