// Stand-in for the Adyen 3DS2 SDK's ContentEncryptionKey, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.jose.jwa.contentencryption;

import atd.cipher.DecodeCounter;

/** Only the decoder helper the SDK calls. */
public final class ContentEncryptionKey {

    private ContentEncryptionKey() {
    }

    /** Moves the decoder to its next char. */
    public static void advance(DecodeCounter counter, DecodeCounter same) {
        counter.index++;
    }
}
