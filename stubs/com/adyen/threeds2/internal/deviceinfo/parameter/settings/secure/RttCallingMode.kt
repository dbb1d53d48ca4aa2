// Stand-in for the Adyen 3DS2 SDK's RttCallingMode, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure

class RttCallingMode {
    companion object {
        /** A table or key char as the decoder reads it (passed through; nothing is decoded here). */
        @JvmStatic
        fun mapChar(entry: Char): Char = entry
    }
}
