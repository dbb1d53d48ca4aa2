// Stand-in for the Adyen 3DS2 SDK's JsonWebKey, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.jose.jwk;

import atd.b.AssistContent;

/** Only the decoder helper the SDK calls. */
public final class JsonWebKey {

    private JsonWebKey() {
    }

    /** Sets the decoder's first char from the seed and base, and returns the builder it appends to. */
    public static Object prepareDecode(AssistContent state, int seed, int base, StringBuilder builder) {
        state.dispatchDisplayHint = (char) (seed ^ base);
        return builder;
    }
}
