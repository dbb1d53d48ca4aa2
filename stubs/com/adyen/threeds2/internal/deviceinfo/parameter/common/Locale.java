// Stand-in for the Adyen 3DS2 SDK's Locale, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.deviceinfo.parameter.common;

/** Only the decoder helper the SDK calls. */
public final class Locale {

    private Locale() {
    }

    /** The shift a decoder subtracts from each char, taken from its seed's low 16 bits. */
    public static int d(int seed) {
        return seed & 0xffff;
    }
}
