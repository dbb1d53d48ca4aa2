// Stand-in for the Adyen 3DS2 SDK's Density, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.deviceinfo.parameter.displaymetrics

class Density {
    companion object {
        /** Mixes a key value into a state char. */
        fun mixChar(key: Int, stateChar: Char): Char = (key + stateChar.code).toChar()
    }
}
