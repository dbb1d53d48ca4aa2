// Stand-in for the Adyen 3DS2 SDK's AlreadyDestroyedException, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.util;

import cipher.grid.GridState;

/** Only the decoder helper the SDK calls (the name is the SDK's). */
public final class AlreadyDestroyedException {

    private AlreadyDestroyedException() {
    }

    /** Places the pair's two chars in a grid of the given width and returns the second one's column. */
    public static int locatePair(GridState state, GridState s2, char width, GridState s3, GridState s4, char w2,
            GridState s5, GridState s6, char w3, GridState s7, GridState s8, char w4, GridState s9) {
        state.firstRow = state.firstChar / width;
        state.firstColumn = state.firstChar % width;
        state.secondRow = state.secondChar / width;
        state.secondColumn = state.secondChar % width;
        return state.secondColumn;
    }
}
