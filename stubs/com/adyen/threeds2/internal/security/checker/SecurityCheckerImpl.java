// Stand-in for the Adyen 3DS2 SDK's SecurityCheckerImpl, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.security.checker;

import cipher.grid.GridState;

/** Only the decoder helper the SDK calls. */
public final class SecurityCheckerImpl {

    private SecurityCheckerImpl() {
    }

    /** The grid index of the pair's first char, one row down, wrapping at the grid's height. */
    public static int wrappedIndex(GridState state, GridState s2, char width, char w2, GridState s3, GridState s4,
            char w3, char w4, GridState s5, char w5, GridState s6) {
        return ((state.firstRow + 1) % width) * width + state.firstColumn;
    }
}
