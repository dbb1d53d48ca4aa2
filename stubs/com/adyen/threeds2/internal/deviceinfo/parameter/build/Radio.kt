// Stand-in for the Adyen 3DS2 SDK's Radio, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.deviceinfo.parameter.build

class Radio {
    companion object {
        /** One table char folded with its position, the key and the seed. */
        fun decodeValue(entry: Char, index: Int, key: Long, seed: Char): Long =
            (entry.code.toLong() xor (key + index)) xor seed.code.toLong()
    }
}
