// Stand-in for the Adyen 3DS2 SDK's the block-decoder round functions decryptRound and c, which no registry serves. Only the members the SDK pieces in
// src/main/java/com/adyen call, written from those callers; no SDK code. Hidden strings and tables stay undecoded.
package com.adyen.threeds2.internal.util

/**
 * One half-round of the SDK's two-char block decoder: the value minus the mix of the round terms and the key.
 */
fun decryptRound(value: Char, mixed: Int, shifted: Int, key: Char): Char =
    (value.code - (mixed xor (shifted + key.code))).toChar()

/** The same half-round under its other name. */
fun c(value: Char, mixed: Int, shifted: Int, key: Char): Char = decryptRound(value, mixed, shifted, key)
