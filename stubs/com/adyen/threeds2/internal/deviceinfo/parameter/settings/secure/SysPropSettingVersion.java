// Stand-in for the Adyen 3DS2 SDK's SysPropSettingVersion, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure;

import atd.b.StreamCorruptedException;

/** Only the decoder helper the SDK calls. */
public final class SysPropSettingVersion {

    private SysPropSettingVersion() {
    }

    /** Moves the decoder to its next char. */
    public static void e(StreamCorruptedException state, StreamCorruptedException same) {
        state.CipherOutputStream++;
    }
}
