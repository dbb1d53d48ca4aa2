// Stand-in for the Adyen 3DS2 SDK's Hardware, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.deviceinfo.parameter.build

import atd.cipher.DecodeState

class Hardware {
    companion object {
        /** Mixes a key value into a state char and keeps the result as the state's value. */
        fun mixState(state: DecodeState, key: Int, stateChar: Char) {
            state.value = (key xor stateChar.code).toChar()
        }
    }
}
