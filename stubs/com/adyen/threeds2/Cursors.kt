// Stand-in for the Adyen 3DS2 SDK's the cursor helpers advanceCursor and b, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2

import atd.b.getIconResource
import atd.cipher.CharPairCursor

/** Moves a two-char block decoder to its next block. */
fun advanceCursor(cursor: CharPairCursor, same: CharPairCursor) {
    cursor.position += 2
}

/** Moves a two-char block decoder to its next block. */
fun b(state: getIconResource, same: getIconResource) {
    state.nextFloat += 2
}
