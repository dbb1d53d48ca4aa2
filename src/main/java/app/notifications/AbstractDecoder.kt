/*
 * Holds two groups of code: companion helpers that convert between BigInteger, 32-bit words,
 * 30-bit limbs and byte arrays in either byte order, plus a tag formatter; and the push flow.
 * sendTags sets a PrefsHelper flag, asks the subclass for tags, stores them encrypted in
 * PushPreferences, then starts an asynchronous send on the io scheduler and keeps its observer in
 * the settings store's disposables. It then runs updateSsoId, which does the same for the user id,
 * and finally calls resetTags. Both sends are only started, so resetTags can run before either
 * finishes, and nothing is sent when the push config or its settings store is null.
 */
package app.notifications

import android.content.Context
import android.util.Log
import app.analytics.reports.ForwardingConsumer
import app.analytics.reports.ForwardingErrorConsumer
import app.fensatro.profile.ConsumerAdapter
import app.config2.BuildType
import app.config2.PushManager
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.schedulers.Schedulers
import imageloading.PrefsHelper
import java.math.BigInteger
import kotlin.math.min
import securestorage.SecurePreferences as PushPreferences
import sources.TokenOnSubscribe as ParamFlow
import push.SendSsoIdFunction
import push.SendTagsFunction
import push.SentSsoIdErrorLogger
import push.SentSsoIdSuccessLogger
import push.SentTagsErrorLogger
import push.SentTagsSuccessLogger

/**
 * The push-tag code: the topics a subclass loads and the user's SSO id go to the push server,
 * then the subclass resets the user's tags.
 */
abstract class AbstractDecoder {

    companion object {
        // Splits a non-negative value into little-endian 32-bit words.
        fun toWordArray(bitLength: Int, bi: BigInteger): IntArray {
            // Rejects negative values and values wider than bitLength, so the words always hold
            // the whole value; bitLength 64 with a 65-bit value throws.
            if (bi.signum() < 0 || bi.bitLength() > bitLength) throw IllegalArgumentException()
            // Parsed as (bitLength + 31) shr 5, rounding up to whole words: 64 bits gives 2 words,
            // 65 gives 3.
            val buffer = IntArray(bitLength + 31 shr 5)
            var x = bi
            var i = 0
            while (i < buffer.size) {
                // toInt keeps only the low 32 bits, so word 0 is the least significant; 2^32 + 5
                // gives [5, 1].
                buffer[i] = x.toInt()
                x = x.shiftRight(32)
                i++
            }
            return buffer
        }

        // Repacks 32-bit words into 30-bit limbs.
        fun packWords30(bitLength: Int, src: IntArray, dst: IntArray) {
            var j = 0
            var i = 0
            var buffer: Long = 0
            var bufferBits = 0

            var bitsLeft = bitLength
            while (bitsLeft > 0) {
                // Refills only when fewer bits are buffered than the next limb needs. For
                // bitLength 64 the loop reads 2 words and writes 3 limbs, the last holding 4 bits,
                // so dst must hold (bitLength + 29) / 30 limbs.
                if (bufferBits < min(30, bitsLeft)) {
                    // Masking with 2^32 - 1 stops a negative word from sign-extending, and the
                    // word is placed above the bits still buffered.
                    buffer = buffer or ((src[i++].toLong() and ((1L shl 32) - 1)) shl bufferBits)
                    bufferBits += 32
                }

                dst[j++] = buffer.toInt() and ((1 shl 30) - 1)
                buffer = buffer ushr 30
                bufferBits -= 30
                bitsLeft -= 30
            }
        }

        // Formats a tag as "[CLASS number]".
        fun tagToString(tagClass: Int, tagNumber: Int): String {
            // Only 64, 128 and 192 get their own names; any other value, including 0, is shown as
            // UNIVERSAL, so (128, 3) gives "[CONTEXT 3]".
            val prefix = when (tagClass) {
                64 -> "[APPLICATION "
                128 -> "[CONTEXT "
                192 -> "[PRIVATE "
                else -> "[UNIVERSAL "
            }
            return "$prefix$tagNumber]"
        }

        /**
         * The top byte is not masked because shifting it by 24 pushes its sign bits out anyway;
         * pos + 3 must be inside the array.
         */
        fun readIntBigEndian(pos: Int, bytes: ByteArray): Int =
            (bytes[pos].toInt() shl 24) or
                    ((bytes[pos + 1].toInt() and 0xff) shl 16) or
                    ((bytes[pos + 2].toInt() and 0xff) shl 8) or
                    (bytes[pos + 3].toInt() and 0xff)

        /**
         * Here the byte at pos + 3 is the most significant, so it is the one left unmasked.
         */
        fun readIntLittleEndian(pos: Int, bytes: ByteArray): Int =
            (bytes[pos].toInt() and 0xff) or
                    ((bytes[pos + 1].toInt() and 0xff) shl 8) or
                    ((bytes[pos + 2].toInt() and 0xff) shl 16) or
                    (bytes[pos + 3].toInt() shl 24)

        /**
         * Each half is masked to 32 unsigned bits so the low word's sign does not fill the high
         * half; bytes pos to pos + 7 are read.
         */
        fun readLongLittleEndian(pos: Int, bytes: ByteArray): Long =
            (readIntLittleEndian(pos, bytes).toLong() and 0xffffffff) or
                    ((readIntLittleEndian(pos + 4, bytes).toLong() and 0xffffffff) shl 32)

        /**
         * toByte keeps the low 8 bits of each shift, so the most significant byte lands at pos.
         */
        fun writeIntBigEndian(int: Int, pos: Int, bytes: ByteArray) {
            bytes[pos] = (int ushr 24).toByte()
            bytes[pos + 1] = (int ushr 16).toByte()
            bytes[pos + 2] = (int ushr 8).toByte()
            bytes[pos + 3] = int.toByte()
        }

        fun writeIntLittleEndian(int: Int, pos: Int, bytes: ByteArray) {
            bytes[pos] = int.toByte()
            bytes[pos + 1] = (int ushr 8).toByte()
            bytes[pos + 2] = (int ushr 16).toByte()
            bytes[pos + 3] = (int ushr 24).toByte()
        }

        /**
         * Takes pos before long, unlike the int writers; the high word goes at pos and the low
         * word at pos + 4.
         */
        fun writeLongBigEndian(pos: Int, long: Long, bytes: ByteArray) {
            writeIntBigEndian((long ushr 32).toInt(), pos, bytes)
            writeIntBigEndian((long and 0xffffffffL).toInt(), pos + 4, bytes)
        }

        /**
         * Low word first, so readLongLittleEndian at the same pos returns the value written.
         */
        fun writeLongLittleEndian(pos: Int, long: Long, bytes: ByteArray) {
            writeIntLittleEndian((long and 0xffffffffL).toInt(), pos, bytes)
            writeIntLittleEndian((long ushr 32).toInt(), pos + 4, bytes)
        }

        fun updateSsoId(context: Context) {

            val mPushManager = PushManager
            var ssoIdUser = PrefsHelper.getString(context, "user_id")
            // The stored value "none_1@" is treated as no user and becomes an empty id.
            if (ssoIdUser == "none_1@") {
                ssoIdUser = ""
            }
            // Throws if the preference read returned null; from here ssoIdUser is non-null.
            ssoIdUser!!

            val mPushRegistrar = PushManager.pushConfig
            if (mPushRegistrar != null) {
                val settingsStore = mPushRegistrar.settingsStore
                if (settingsStore != null) {
                    val settings = settingsStore.context
                    if (settings != null) {
                        var pSsoIdUser = ssoIdUser
                        // The stored copy uses "none" for an empty id, while SendSsoIdFunction
                        // below still receives the empty string.
                        if (pSsoIdUser.length == 0) {
                            pSsoIdUser = "none"
                        }

                        // This local settingsStore shadows the registrar's store only inside this
                        // block; the pipeline below uses the registrar's.
                        val settingsStore = PushPreferences(
                            settings
                        )
                        val prefs = settingsStore.preferences
                        val ssoIdKey = settingsStore.toKey("ssoId")
                        val ssoIdValue = PushPreferences.encrypt(
                            pSsoIdUser,
                            settingsStore.encryptor
                        )
                        prefs.edit()
                            .putString(ssoIdKey, ssoIdValue)
                            .commit()
                    }

                    // hand the sso id to the registrar's storage pipeline
                    val storage = settingsStore.storage

                    // The send is set up even when the context was null and nothing was stored
                    // locally.
                    val onSubscribe = ParamFlow(storage, 1)
                    val source = Observable.create(onSubscribe)

                    val scheduler = Schedulers.io()
                    val subscribed = source.subscribeOn(scheduler)

                    val sendSsoIdFunction = SendSsoIdFunction(
                        settingsStore,
                        ssoIdUser
                    )

                    // flatMap with delayErrors false ends the stream at the first error instead of
                    // waiting for other inner sources.
                    val observed = subscribed.flatMap(
                        sendSsoIdFunction, false
                    ).observeOn(scheduler)

                    val successConsumer = ForwardingErrorConsumer(23, SentSsoIdSuccessLogger)
                    val errorConsumer = ConsumerAdapter(22, SentSsoIdErrorLogger)
                    val completeAction = Functions.EMPTY_ACTION
                    // LambdaObserver takes onNext, onError, onComplete and onSubscribe handlers;
                    // completion and subscription do nothing here.
                    val callBackObserver = LambdaObserver<Any>(successConsumer, errorConsumer, completeAction, Functions.emptyConsumer())
                    observed.subscribe(callBackObserver)

                    // subscribe returns at once since the work runs on the io scheduler, so the
                    // observer is kept in the store's disposables to be disposed with them.
                    settingsStore.disposables.add(callBackObserver)
                }
            }
        }
    }

    fun sendTags(context: Context) {

        // Set first, even when no push config exists.
        PrefsHelper.setFlag(context, true)
        
        // The same list feeds both the stored copy and SendTagsFunction.
        val sessionTags = loadTags(context)

        val mPushManager = PushManager
        val mPushRegistrar = PushManager.pushConfig

        if (mPushRegistrar != null) {
            val settingsStore = mPushRegistrar.settingsStore
            if (settingsStore != null) {
                // Compared by reference, so only the Debug environment logs.
                if (PushManager.environment === BuildType.Debug) {
                    Log.i("Push Notification", "sentNotificationTags")
                }

                // save tags to the local preferences
                val context = settingsStore.context
                if (context != null) {
                    // Any exception while storing is swallowed, so the send below still starts.
                    try {
                        val settingsStore = PushPreferences(
                            context
                        )
                        val prefs = settingsStore.preferences
                        // List toString gives the bracketed form: a list of "a" and "b" is stored
                        // as "[a, b]".
                        val tagsStr = sessionTags.toString()
                        if (tagsStr == null) {
                            prefs.edit()
                                .remove(
                                    settingsStore.toKey(
                                        "tags"
                                    )
                                )
                                .commit()
                        } else {
                            val subscribeKey = settingsStore.toKey(
                                "tags"
                            )
                            val ssubscribeValue = PushPreferences.encrypt(
                                tagsStr,
                                settingsStore.encryptor
                            )
                            prefs.edit()
                                .putString(subscribeKey, ssubscribeValue)
                                .commit()
                        }
                    } catch (ignored: Exception) {
                    }
                }

                // hand the tags to the registrar's storage pipeline
                val storage = settingsStore.storage

                // Same pipeline as updateSsoId, but mapped through SendTagsFunction with the
                // loaded tags.
                val onSubscribe = ParamFlow(storage, 1)
                val source = Observable.create(onSubscribe)

                val scheduler = Schedulers.io()
                val subscribed = source.subscribeOn(scheduler)

                val sendTagsFunction = SendTagsFunction(
                    settingsStore,
                    sessionTags
                )

                val observed = subscribed.flatMap(
                    sendTagsFunction, false
                ).observeOn(scheduler)

                val forwardingConsumer = ForwardingConsumer(
                    25,
                    SentTagsSuccessLogger
                )

                val forwardingErrorConsumer = ForwardingErrorConsumer(24, SentTagsErrorLogger)

                val completeAction = Functions.EMPTY_ACTION
                val observer = LambdaObserver<Any>(forwardingConsumer, forwardingErrorConsumer, completeAction, Functions.emptyConsumer())
                observed.subscribe(observer)

                settingsStore.disposables.add(observer)
            }
        }

        // Runs once the tag send has only been started, so the tag and id sends can overlap.
        updateSsoId(context)

        // Called last, whether or not a push config existed.
        resetTags(context)
    }

    /**
     * An empty list is still stored, as "[]", and sent.
     */
    abstract fun loadTags(context: Context): ArrayList<String>

    abstract fun resetTags(context: Context)
}
