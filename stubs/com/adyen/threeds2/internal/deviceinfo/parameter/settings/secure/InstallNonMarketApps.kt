// Stand-in for the Adyen 3DS2 SDK's InstallNonMarketApps, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure

import atd.cipher.DecodeState

class InstallNonMarketApps {
    companion object {
        /** The key slot a decode step writes: one past the read slot, in the four-char key. */
        fun targetIndex(state: DecodeState): Int = (state.index + 1) % 4
    }
}
