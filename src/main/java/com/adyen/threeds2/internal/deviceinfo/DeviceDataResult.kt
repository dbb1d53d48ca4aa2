/*
 * Models the outcome of collecting device data as a sealed result: Success wraps a JSON payload
 * that getData hands back, while the two Failure singletons each report
 * SdkRuntimeError.DEVICE_DATA_FAILURE through getError. Every object keeps private counters that
 * its public calls advance modulo 128 and test for parity before returning. The failure objects
 * rebuild their toString text at call time with a private decode routine over character data that
 * their init block loads first, so that load must precede any decode. Success loads a native
 * library when its companion is first initialised.
 */
package com.adyen.threeds2.internal.deviceinfo

import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import atd.cipher.DecodeCounter
import atd.cipher.DecodeState
import com.adyen.threeds2.internal.api.Headers
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Hardware
import com.adyen.threeds2.internal.deviceinfo.parameter.build.Radio
import com.adyen.threeds2.internal.deviceinfo.parameter.displaymetrics.Density
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.secure.InstallNonMarketApps
import com.adyen.threeds2.internal.deviceinfo.parameter.settings.system.MuteStreamsAffected
import com.adyen.threeds2.internal.error.SdkRuntimeError
import com.adyen.threeds2.internal.jose.jwa.contentencryption.ContentEncryptionKey
import org.json.JSONObject

/**
 * Because the hierarchy is sealed, a when over Success, UnsupportedDataVersion and IllegalState
 * needs no else branch.
 */
internal sealed interface DeviceDataResult {

    class Success(private val payload: JSONObject) : DeviceDataResult {
        fun getData(): JSONObject {
            // The arithmetic reduces to sum = flagA + 0x31, since (c and k) + (c or k) equals c +
            // k and (c xor k) or (c and k) equals c or k. With flagA at its initial 0, sum is 49,
            // which is odd, so the payload is returned and flagB becomes 49.
            val counter = flagA
            val masked = counter and 0x31
            val merged = -(-(counter xor 0x31 or masked))
            val sum = (masked and merged) + (merged or masked)
            flagB = sum % 128
            if ((if (sum % 2 == 0) 1 else 0) == 1) {
                throw NullPointerException()
            }
            return payload
        }

        companion object {
            init {
                // Runs once when the companion is first touched, so the first getData call or D
                // call loads the native library. A missing library raises UnsatisfiedLinkError at
                // that point.
                System.loadLibrary("cfb344")
            }

            private var flagA = 0
            private var flagB = 1

            /**
             * Declared external, so its body lives in the library loaded above.
             */
            @JvmStatic
            external fun D(first: Int, second: Int): Char
        }
    }

    /**
     * Failures carry no payload, so callers read the SDK error code instead.
     */
    sealed interface Failure : DeviceDataResult {
        fun getError(): SdkRuntimeError
    }

    object UnsupportedDataVersion : Failure {
        // Counters advanced by the string decoder.
        private var decodeCounter = 0
        private var decodeAltCounter = 1
        /**
         * The three cipher keys start at zero and only hold their real values after loadCipherKeys
         * has run.
         */
        private var cipherIntKey = 0
        // Counters advanced on each public call.
        private var callCounter = 1
        private var cipherLongKey = 0L
        private var cipherCharKey = '\u0000'
        private val error: SdkRuntimeError
        private var callAltCounter = 0

        init {
            // Must run before anything else, because decode folds these keys into every output
            // character.
            loadCipherKeys()
            error = SdkRuntimeError.DEVICE_DATA_FAILURE
            // From the initial callCounter of 1, step is 56, which is even, so init completes and
            // callAltCounter becomes 56.
            val step = callCounter + 55
            callAltCounter = step % 128
            if (step % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
        }

        // Decodes an obfuscated string from its key, cipher text and state characters.
        private fun decode(key: String?, shift: Int, encrypted: String?, stateSeed: String?, seed: Char, out: Array<Any?>) {
            val entry = decodeCounter + 13
            decodeAltCounter = entry % 128
            // key, stateSeed and encrypted are dereferenced with !! below, so a null for any of
            // them throws NullPointerException despite the nullable types.
            val stateSource = stateSeed?.toCharArray()
            val cipherText = encrypted?.toCharArray()
            val keySource: CharArray?
            if (key != null) {
                val step = decodeCounter + 81
                decodeAltCounter = step % 128
                keySource = key.toCharArray()
            } else {
                keySource = null
            }
            val state = DecodeState()
            val keyLength = keySource!!.size
            val keyChars = CharArray(keyLength)
            val stateLength = stateSource!!.size
            val stateChars = CharArray(stateLength)
            // The working copies leave the caller's arrays untouched. The key needs at least 4
            // characters because the loop indexes it modulo 4, and the state needs at least 3 for
            // the tweak below.
            System.arraycopy(keySource, 0, keyChars, 0, keyLength)
            System.arraycopy(stateSource, 0, stateChars, 0, stateLength)
            // The seed perturbs the first key character and the shift perturbs the third state
            // character, so the same literals yield different text for a different seed or shift.
            keyChars[0] = (keyChars[0].code xor seed.code).toChar()
            stateChars[2] = (stateChars[2].code + shift.toChar().code).toChar()
            val outputLength = cipherText!!.size
            val output = CharArray(outputLength)
            val mask = 0xdd32f8b4d99836c7uL.toLong()
            state.index = 0
            // In each round, helper calls pick source and target slots from state and mix key and
            // state characters into state.value. That value is then written back into the key, so
            // later characters depend on earlier rounds.
            while (state.index < outputLength) {
                val step = decodeCounter + 39
                decodeAltCounter = step % 128
                val source = Headers.ContentTypeWithCharset.sourceIndex(state)
                val target = InstallNonMarketApps.Companion.targetIndex(state)
                Hardware.Companion.mixState(state, keyChars[state.index % 4].code * 32718, stateChars[source])
                stateChars[target] = Density.Companion.mixChar(keyChars[target].code * 32718, stateChars[source])
                val current = state.value
                keyChars[target] = current
                val position = state.index
                // Each cipher character is XORed with the round value and with every key after
                // masking. Only the low 16 bits survive the final toChar.
                output[position] = ((current.code xor cipherText[position].code).toLong()
                        xor (cipherLongKey xor mask)
                        xor (cipherIntKey.toLong() xor mask).toInt().toLong()
                        xor (cipherCharKey.code.toLong() xor mask).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = position + 1
                val loopExit = decodeAltCounter + 73
                decodeCounter = loopExit % 128
            }
            val result = String(output)
            val exit = decodeCounter + 35
            decodeAltCounter = exit % 128
            // The result is passed back through the one-element array rather than returned.
            out[0] = result
        }

        @JvmStatic
        fun loadCipherKeys() {
            cipherIntKey = -644335929
            cipherCharKey = '\u36c7'
            cipherLongKey = -6386329977368843131L
        }

        override fun getError(): SdkRuntimeError {
            // Starting from the post-init callAltCounter of 56, step is 153, which is odd, so the
            // first call returns the error and leaves callCounter at 95.
            var snapshot = callAltCounter
            val step = snapshot + 97
            callCounter = step % 128
            val result = error
            if (step % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            snapshot += 39
            callCounter = snapshot % 128
            return result
        }

        override fun equals(other: Any?): Boolean {
            var snapshot = callAltCounter
            val step = snapshot + 39
            var next = step % 128
            callCounter = next
            if (this === other) {
                snapshot += 77
                callCounter = snapshot % 128
                return true
            }
            // Any instance of this type compares equal, and as a Kotlin object it normally has
            // just one instance.
            if (other is UnsupportedDataVersion) {
                next += 47
                callAltCounter = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return true
            }
            return false
        }

        override fun hashCode(): Int {
            val step = callCounter + 95
            val next = step % 128
            callAltCounter = next
            val exit = next + 117
            callCounter = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            // A fixed constant, consistent with equals treating every instance as equal.
            return -510112540
        }

        override fun toString(): String {
            val entry = callCounter + 81
            callAltCounter = entry % 128
            val shift = ViewConfiguration.getScrollBarSize() shr 8
            // The length of a zero vector is 0.0, so seed is the zero character and leaves the
            // first key character unchanged. The shift depends on the device's scrollbar size.
            val length = PointF.length(0.0f, 0.0f)
            val seed = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
            val out = arrayOfNulls<Any>(1)
            decode(
                "\u3ee3\uae8f\ud806\ua3c0", shift,
                "\u7b0b\u4ad5#\uaa03\uf982\uffc9\ucc11\udc7f\u85f4\u1f26\u805a\u5cd5\u316d\u6aa7\u0a86\uf77d\u4572\u47ab\u4a61\uc366\u4738\ub204",
                "\u5a42\u1118\uca0c\u7a6d", seed, out
            )
            // Interning lets repeated calls share one String instance for equal text.
            val result = (out[0] as String).intern()
            val exit = callAltCounter + 53
            callCounter = exit % 128
            if (exit % 2 != 0) {
                return result
            }
            throw ArithmeticException("/ by zero")
        }
    }

    object IllegalState : Failure {
        // Counters advanced by the string decoder.
        private var decodeCounter = 0
        private var decodeAltCounter = 1
        /**
         * Filled by loadCipherData in init, and reading it before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var cipherChars: CharArray
        // Counters advanced on each public call.
        private var callCounter = 1
        private var cipherKey = 0L
        private val error: SdkRuntimeError
        private var callAltCounter = 0

        init {
            loadCipherData()
            error = SdkRuntimeError.DEVICE_DATA_FAILURE
            // From callCounter 1, step is 36, which is even, so init finishes with callAltCounter
            // at 36.
            val step = callCounter + 35
            callAltCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes an obfuscated string from the embedded character table.
        private fun decode(seed: Char, length: Int, offset: Int, out: Array<Any?>) {
            // The first pass turns each table character into a long through helper calls keyed by
            // cipherKey, position and seed. It reads cipherChars[offset] through
            // cipherChars[offset + length - 1], so offset + length must not exceed 12.
            val counter = DecodeCounter()
            val values = LongArray(length)
            counter.index = 0
            while (counter.index < length) {
                values[counter.index] = Radio.Companion.decodeValue(
                    MuteStreamsAffected.Companion.transformChar(cipherChars[offset + counter.index]),
                    counter.index, cipherKey, seed
                )
                ContentEncryptionKey.advance(counter, counter)
            }
            val chars = CharArray(length)
            counter.index = 0
            val entry = decodeCounter + 99
            decodeAltCounter = entry % 128
            while (counter.index < length) {
                val step = decodeAltCounter + 49
                decodeCounter = step % 128
                // The second pass truncates each long from the first pass to a char.
                chars[counter.index] = values[counter.index].toInt().toChar()
                ContentEncryptionKey.advance(counter, counter)
            }
            val result = String(chars)
            val exit = decodeCounter + 39
            decodeAltCounter = exit % 128
            if (exit % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            out[0] = result
        }

        @JvmStatic
        fun loadCipherData() {
            cipherKey = 7821498073016415193L
            cipherChars = charArrayOf(
                '\u8f35', '\ub3b5', '\uf65a', '\u3af6', '\u7d8f', '\ua024', '\ue4ce',
                '\u27ac', '\u6a20', '\uaed0', '\ud17a', '\u140e'
            )
        }

        override fun getError(): SdkRuntimeError {
            // From the post-init callAltCounter of 36, the first call sets callCounter to 61 and
            // callAltCounter to 14 before returning the error.
            val step = callAltCounter + 25
            val next = step % 128
            callCounter = next
            val result = error
            val exit = next + 81
            callAltCounter = exit % 128
            return result
        }

        override fun equals(other: Any?): Boolean {
            var snapshot = callAltCounter
            val step = snapshot + 61
            var next = step % 128
            callCounter = next
            if (this === other) {
                snapshot += 123
                callCounter = snapshot % 128
                return true
            }
            // Any IllegalState is equal, and this branch returns before the counter update below.
            if (other is IllegalState) {
                return true
            }
            next += 37
            callAltCounter = next % 128
            return false
        }

        override fun hashCode(): Int {
            var snapshot = callCounter
            val step = snapshot + 61
            callAltCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            snapshot += 71
            callAltCounter = snapshot % 128
            // A fixed constant, matching equals, which treats every instance as equal.
            return 82294022
        }

        override fun toString(): String {
            val entry = callCounter + 39
            callAltCounter = entry % 128
            val seed = TextUtils.indexOf("", "", 0).toChar()
            // View.MeasureSpec.getMode(0) is 0 (UNSPECIFIED), so length is 12 and covers the full
            // table.
            val length = 12 - View.MeasureSpec.getMode(0)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // elapsedRealtime counts milliseconds since boot. When it is positive its sign is 1
            // and offset is 0, so decoding starts at the table's first character.
            val offset = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1
            val out = arrayOfNulls<Any>(1)
            decode(seed, length, offset, out)
            val result = (out[0] as String).intern()
            val exit = callAltCounter + 101
            callCounter = exit % 128
            if (exit % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }
    }
}
