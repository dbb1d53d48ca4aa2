// Stand-in for the Adyen 3DS2 SDK's Headers, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.api;

import atd.cipher.DecodeState;

/** Only the decoder helper the SDK calls. */
public final class Headers {

    private Headers() {
    }

    public static final class ContentTypeWithCharset {

        private ContentTypeWithCharset() {
        }

        /** The state slot a decode step reads: the step's position in the four-char state. */
        public static int sourceIndex(DecodeState state) {
            return state.index % 4;
        }
    }
}
