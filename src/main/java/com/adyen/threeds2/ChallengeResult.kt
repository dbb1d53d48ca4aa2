/*
 * Models the four outcomes of a 3DS2 challenge flow as a sealed interface, so a when over
 * ChallengeResult can cover Completed, Cancelled, Timeout and Error without an else branch.
 * Completed has a public constructor. The other three have internal constructors that take
 * additionalDetails and, when no transactionStatus is passed, build a default by calling their own
 * private companion decode and interning the result. Cancelled and Error run the same
 * back-to-front table lookup, each with its own table and seed, while Timeout runs 16 rounds over
 * two-character blocks. Every routine keeps its loop index in a field of a helper object.
 */
package com.adyen.threeds2

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import atd.b.StreamCorruptedException
import atd.b.getIconResource
import com.adyen.threeds2.internal.deviceinfo.parameter.common.Locale
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.SysPropSettingVersion
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.BluetoothDiscoverabilityTimeout
import com.adyen.threeds2.internal.util.c

sealed interface ChallengeResult {

    /**
     * A result object representing cardholder's completion of 3DS2 challenge flow.
     *
     * @param transactionStatus the transaction's status after challenge flow completion
     */
    class Completed(val transactionStatus: String) : ChallengeResult

    /**
     * A result object representing cardholder's cancellation of 3DS2 challenge flow.
     *
     * @param transactionStatus the transaction's status after challenge flow completion
     * @param additionalDetails additional information about the cancellation
     */
    class Cancelled internal constructor(
        val transactionStatus: String = decode(null, 127 - Color.green(0), null, "\u0081").intern(),
        val additionalDetails: String
    ) : ChallengeResult {

        /**
         * Color.green(0) is 0, so the default transactionStatus calls decode with offset 127, null
         * codes and chars, and a one-character bytes string. USE_BYTES is a compile-time true, so
         * that call returns from the byte branch.
         */
        private companion object {
            const val USE_BYTES = true
            const val USE_CHARS = true
            const val SHIFT_SEED = 1523419783
            val table = charArrayOf('\u8a52')

            /** Decodes an obfuscated string constant. */
            fun decode(codes: IntArray?, offset: Int, chars: String?, bytes: String?): String {
                // ISO-8859-1 maps each char up to 0xFF to a single byte, so byteData has as many
                // entries as bytes has chars. Kotlin bytes are signed, so chars from 0x80 upward
                // come out negative.
                val byteData = bytes?.toByteArray(charset("ISO-8859-1"))
                val charData = chars?.toCharArray()
                val state = StreamCorruptedException()
                // Each table entry is transformed before use
                val lookup = CharArray(table.size)
                // lookup is rebuilt on every call. Because table holds one entry, lookup has size
                // 1 and 0 is its only valid index.
                for (index in table.indices) {
                    lookup[index] = BluetoothDiscoverabilityTimeout.a(table[index])
                }
                // shift is computed once per call and then subtracted from every looked-up char.
                val shift = Locale.d(SHIFT_SEED)
                if (USE_BYTES) {
                    // bytes must be non-null here, or the !! throws NullPointerException. An empty
                    // bytes string gives length 0, so the loop is skipped and an empty String is
                    // returned.
                    state.isCompatVectorFromResourcesEnabled = byteData!!.size
                    val out = CharArray(state.isCompatVectorFromResourcesEnabled)
                    state.CipherOutputStream = 0
                    while (state.CipherOutputStream < state.isCompatVectorFromResourcesEnabled) {
                        val index = state.CipherOutputStream
                        val last = state.isCompatVectorFromResourcesEnabled - 1
                        // The source is read back to front: with 3 bytes, out[0] comes from
                        // byteData[2] and out[2] from byteData[0]. byte + offset must equal 0 for
                        // the one-entry lookup, or ArrayIndexOutOfBoundsException is thrown.
                        // toChar keeps only the low 16 bits of the difference.
                        out[index] = (lookup[byteData[last - index] + offset].code - shift).toChar()
                        // Nothing else in this loop changes state.CipherOutputStream, so the loop
                        // can only end if this call raises it to the length.
                        SysPropSettingVersion.e(state, state)
                    }
                    return String(out)
                }
                if (USE_CHARS) {
                    state.isCompatVectorFromResourcesEnabled = charData!!.size
                    val out = CharArray(state.isCompatVectorFromResourcesEnabled)
                    state.CipherOutputStream = 0
                    while (state.CipherOutputStream < state.isCompatVectorFromResourcesEnabled) {
                        val index = state.CipherOutputStream
                        val last = state.isCompatVectorFromResourcesEnabled - 1
                        // The char branch needs chars to be non-null. It subtracts offset from
                        // each char code, where the byte branch adds offset to each byte.
                        out[index] = (lookup[charData[last - index].code - offset].code - shift).toChar()
                        SysPropSettingVersion.e(state, state)
                    }
                    return String(out)
                }
                // The int-array branch needs codes to be non-null. Unlike the two branches above,
                // it advances the index itself at the end of each pass.
                state.isCompatVectorFromResourcesEnabled = codes!!.size
                val out = CharArray(state.isCompatVectorFromResourcesEnabled)
                state.CipherOutputStream = 0
                while (state.CipherOutputStream < state.isCompatVectorFromResourcesEnabled) {
                    val index = state.CipherOutputStream
                    val last = state.isCompatVectorFromResourcesEnabled - 1
                    out[index] = (lookup[codes[last - index] - offset].code - shift).toChar()
                    state.CipherOutputStream = index + 1
                }
                return String(out)
            }
        }
    }

    /**
     * A result object representing timeout in the 3DS2 challenge flow.
     *
     * @param transactionStatus the transaction's status after challenge flow timeout
     * @param additionalDetails additional information about the timeout
     */
    class Timeout internal constructor(
        val transactionStatus: String = decode("\ue15a\uba63", TextUtils.getTrimmedLength("") + 1).intern(),
        val additionalDetails: String
    ) : ChallengeResult {

        /**
         * TextUtils.getTrimmedLength("") is 0, so the default transactionStatus asks decode for
         * length 1. Its two-char input is processed as one block, and only the first output char
         * is kept before intern().
         */
        private companion object {
            const val FIRST_SHIFT_KEY = '\u96ab'
            const val FIRST_ROUND_KEY = '\u420b'
            const val SECOND_ROUND_KEY = '\uba94'
            const val SECOND_SHIFT_KEY = '\ud375'

            // 0xd03ebca401a9bc8e as a signed long
            const val ROUND_KEY_MASK = -0x2fc1435bfe564372L

            /** Decodes an obfuscated string constant, two characters per block. */
            fun decode(input: String, length: Int): String {
                // input must have an even length, because each pass reads position and position +
                // 1; with an odd length the last block throws ArrayIndexOutOfBoundsException.
                val chars = input.toCharArray()
                val state = getIconResource()
                val out = CharArray(chars.size)
                state.nextFloat = 0
                val block = CharArray(2)
                while (state.nextFloat < chars.size) {
                    val position = state.nextFloat
                    block[0] = chars[position]
                    block[1] = chars[position + 1]
                    // sum restarts at 58224 for every block and drops by 40503 after each round,
                    // so it is 17721 in round two and -22782 in round three.
                    var sum = 58224
                    repeat(16) {
                        val second = block[1]
                        val first = block[0]
                        // Each round first derives a new block[1] from the current block[0], and
                        // then derives block[0] from that new value, so the two steps cannot be
                        // swapped. The round-key term turns the Long xor into an Int and then a
                        // Char, keeping only its low 16 bits.
                        val mixed = c(
                            second,
                            (first.code + sum) xor ((first.code shl 4) +
                                (FIRST_ROUND_KEY.code.toLong() xor ROUND_KEY_MASK).toInt().toChar().code),
                            first.code ushr 5,
                            FIRST_SHIFT_KEY
                        )
                        block[1] = mixed
                        block[0] = c(
                            block[0],
                            (mixed.code + sum) xor ((mixed.code shl 4) +
                                (SECOND_ROUND_KEY.code.toLong() xor ROUND_KEY_MASK).toInt().toChar().code),
                            mixed.code ushr 5,
                            SECOND_SHIFT_KEY
                        )
                        sum -= 40503
                    }
                    // The block is written back at the same index it was read from.
                    val target = state.nextFloat
                    out[target] = block[0]
                    out[target + 1] = block[1]
                    // Only this call receives state inside the loop, so the loop ends only if it
                    // moves state.nextFloat up to chars.size.
                    b(state, state)
                }
                // length sets how many chars are taken from the front of out. A length greater
                // than chars.size makes the String constructor throw an IndexOutOfBoundsException.
                return String(out, 0, length)
            }
        }
    }

    /**
     * A result object representing error in the 3DS2 challenge flow.
     *
     * @param transactionStatus the transaction's status after challenge flow error
     * @param additionalDetails additional information about the error
     */
    class Error internal constructor(
        val transactionStatus: String = decode(null, 127 - View.MeasureSpec.getMode(0), null, "\u0081").intern(),
        val additionalDetails: String
    ) : ChallengeResult {

        /**
         * View.MeasureSpec.getMode(0) is 0, so this default transactionStatus also uses offset 127
         * and a one-char bytes string. decode follows the same steps as in Cancelled; only
         * SHIFT_SEED and the single table entry differ.
         */
        private companion object {
            const val USE_BYTES = true
            const val USE_CHARS = true
            const val SHIFT_SEED = 1523420135
            val table = charArrayOf('\u8bb2')

            /** Decodes an obfuscated string constant. */
            fun decode(codes: IntArray?, offset: Int, chars: String?, bytes: String?): String {
                // As in Cancelled, each char of bytes becomes one signed byte. USE_BYTES is true,
                // so bytes must be non-null.
                val byteData = bytes?.toByteArray(charset("ISO-8859-1"))
                val charData = chars?.toCharArray()
                val state = StreamCorruptedException()
                // Each table entry is transformed before use
                val lookup = CharArray(table.size)
                for (index in table.indices) {
                    lookup[index] = BluetoothDiscoverabilityTimeout.a(table[index])
                }
                val shift = Locale.d(SHIFT_SEED)
                if (USE_BYTES) {
                    state.isCompatVectorFromResourcesEnabled = byteData!!.size
                    val out = CharArray(state.isCompatVectorFromResourcesEnabled)
                    state.CipherOutputStream = 0
                    while (state.CipherOutputStream < state.isCompatVectorFromResourcesEnabled) {
                        val index = state.CipherOutputStream
                        val last = state.isCompatVectorFromResourcesEnabled - 1
                        // byteData is read from the end, offset is added to index the one-entry
                        // lookup, and shift is subtracted. For example, with 2 bytes, out[0] comes
                        // from byteData[1].
                        out[index] = (lookup[byteData[last - index] + offset].code - shift).toChar()
                        SysPropSettingVersion.e(state, state)
                    }
                    return String(out)
                }
                if (USE_CHARS) {
                    state.isCompatVectorFromResourcesEnabled = charData!!.size
                    val out = CharArray(state.isCompatVectorFromResourcesEnabled)
                    state.CipherOutputStream = 0
                    while (state.CipherOutputStream < state.isCompatVectorFromResourcesEnabled) {
                        val index = state.CipherOutputStream
                        val last = state.isCompatVectorFromResourcesEnabled - 1
                        // In the char branch, offset is subtracted from each char code, and chars
                        // must be non-null.
                        out[index] = (lookup[charData[last - index].code - offset].code - shift).toChar()
                        SysPropSettingVersion.e(state, state)
                    }
                    return String(out)
                }
                state.isCompatVectorFromResourcesEnabled = codes!!.size
                val out = CharArray(state.isCompatVectorFromResourcesEnabled)
                state.CipherOutputStream = 0
                while (state.CipherOutputStream < state.isCompatVectorFromResourcesEnabled) {
                    val index = state.CipherOutputStream
                    val last = state.isCompatVectorFromResourcesEnabled - 1
                    out[index] = (lookup[codes[last - index] - offset].code - shift).toChar()
                    // This branch moves the index on directly instead of calling
                    // SysPropSettingVersion.e.
                    state.CipherOutputStream = index + 1
                }
                return String(out)
            }
        }
    }
}
