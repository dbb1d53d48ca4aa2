/*
 * Writes messages to the Android log at error, info or warning level, prefixing every tag with a
 * fixed text that is decoded from an encoded string on each call. The three level methods all go
 * through printChunked. printChunked gets the prefix from decrypt, then logs the message in pieces
 * of at most 3950 characters. decrypt depends on four key characters that initKeys assigns, and
 * the object's init block runs initKeys before any member is used.
 */
package com.adyen.threeds2.internal.util

import android.util.Log
import atd.cipher.CharPairCursor
import com.adyen.threeds2.advanceCursor

/**
 * Logging class - any message will we present in the logcat.
 */
object PublicLogger {

    // Value of 0xd03ebca401a9bc8e as a signed long
    private const val KEY_MASK = -0x2fc1435bfe564372L

    /**
     * The keys are assigned in initKeys and read by decrypt on every call.
     */
    private var key0 = '\u0000'
    private var key1 = '\u0000'
    private var key2 = '\u0000'
    private var key3 = '\u0000'

    init {
        initKeys()
    }

    @JvmStatic
    fun initKeys() {
        key0 = '\u8864'
        key1 = '\uc2a1'
        key3 = '\ue136'
        key2 = '\ua60f'
    }

    fun e(tag: String, msg: String) {
        printChunked(Log.ERROR, tag, msg)
    }

    fun i(tag: String, msg: String) {
        printChunked(Log.INFO, tag, msg)
    }

    fun w(tag: String, msg: String) {
        printChunked(Log.WARN, tag, msg)
    }

    // Reduces a key character to the 16 bits mixed into each round
    private fun maskKey(key: Char): Int {
        // toInt and then toChar keep only the low 16 bits, so only the low 16 bits of KEY_MASK
        // affect the result, which always lies in 0..65535.
        return (key.code.toLong() xor KEY_MASK).toInt().toChar().code
    }

    // Decodes the string two characters at a time in 16 rounds and keeps the first `length` characters
    private fun decrypt(encoded: String, length: Int): String {
        // Input is read in pairs, so an odd length would index past the end, and length must not
        // exceed the input size.
        val input = encoded.toCharArray()
        val cursor = CharPairCursor()
        val output = CharArray(input.size)
        cursor.position = 0
        val block = CharArray(2)
        while (cursor.position < input.size) {
            var index = cursor.position
            block[0] = input[index]
            index++
            block[1] = input[index]
            var sum = 58224
            // Each round rewrites block[1] from block[0], then block[0] from the new block[1].
            // Starting at 58224, sum falls by 40503 per round, 648048 over all 16 rounds.
            for (round in 0 until 16) {
                val high = block[1]
                val low = block[0]
                val newHigh = decryptRound(
                    high,
                    (low.code + sum) xor ((low.code shl 4) + maskKey(key0)),
                    low.code ushr 5,
                    key1
                )
                block[1] = newHigh
                block[0] = decryptRound(
                    block[0],
                    (newHigh.code + sum) xor ((newHigh.code shl 4) + maskKey(key2)),
                    newHigh.code ushr 5,
                    key3
                )
                sum -= 40503
            }
            val position = cursor.position
            output[position] = block[0]
            output[position + 1] = block[1]
            // Each pass writes the pair at position and position + 1, so the loop assumes the
            // cursor moves two characters at a time.
            advanceCursor(cursor, cursor)
        }
        // The call in printChunked passes 6 for a six-character input, so the whole decoded text
        // is kept.
        return String(output, 0, length)
    }

    private fun printChunked(level: Int, tag: String, msg: String) {
        var tag = tag
        // The prefix is decoded again on each log call, and intern makes every call share one
        // String instance for it.
        tag = decrypt("\u04a3\u0b60\ua78d\ue6e2\ua737\u1001", 6).intern() + tag

        // Log messages longer than 3950 characters in several parts
        var message: String? = msg
        // For an 8000-character message with no whitespace at the cut points, characters 0..3949
        // are logged, then 3950 more, and the last 100 characters go to the final println.
        while (message!!.length > 3950) {
            val subMessage = message.substring(0, 3950)
            Log.println(level, tag, subMessage)

            // Create the next substring, starting at the trimmed position
            message = message.substring(3950)

            // Trim leading and trailing whitespace so no empty log line is written
            var firstNonEmptyCharPosition = 0
            var lastNonEmptyCharPosition = message!!.length - 1
            var foundFirst = false
            while (firstNonEmptyCharPosition <= lastNonEmptyCharPosition) {
                val c =
                    message[if (foundFirst) lastNonEmptyCharPosition else firstNonEmptyCharPosition]
                // Any character at or below the space code counts as whitespace, including control
                // characters.
                val isWhitespace = c.code <= ' '.code
                if (!foundFirst) {
                    if (isWhitespace) {
                        firstNonEmptyCharPosition++
                    } else {
                        foundFirst = true
                    }
                } else {
                    if (isWhitespace) {
                        lastNonEmptyCharPosition--
                    } else {
                        break
                    }
                }
            }
            // Pre-incrementing makes the end index exclusive. An all-whitespace remainder leaves
            // first equal to its length, which gives an empty string.
            message = message.subSequence(firstNonEmptyCharPosition, ++lastNonEmptyCharPosition)
                .toString()
        }
        Log.println(level, tag, message)
    }

}
