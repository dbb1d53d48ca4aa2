// Stand-in for the Adyen 3DS2 SDK's AndroidId, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure

class AndroidId {
    companion object {
        /** Folds a key into a value. */
        @JvmStatic
        fun combine(value: Int, key: Int): Int = value + key
    }
}
