/*
 * Holds shared analytics helpers: a lazily started background handler, a URL-scheme pattern,
 * error-map building, app-name lookup, sentinel filtering for numbers and JSON rendering of
 * bundles and maps. Each helper stands alone and keeps no state apart from the lazy handler
 * thread.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import app.push.BundleLogger
import org.json.JSONObject
import java.util.regex.Pattern
import kotlin.math.abs

object AnalyticsUtils {
    val requestThread by lazy {
        HandlerThread("YouboraRequestThread")
    }

    /**
     * The first access starts requestThread and binds the handler to its looper, so work posted
     * here runs on that one background thread.
     */
    val requestHandler by lazy {
        requestThread.start()
        Handler(requestThread.looper)
    }

    val urlPattern by lazy {
        Pattern.compile("^(.*?://|//)", Pattern.CASE_INSENSITIVE)
    }

    object ErrorUtils {
        const val ERROR_CODE = "errorCode"

        const val ERROR_MSG = "errorMsg"

        const val ERROR_METADATA = "errorMetadata"

        const val UNKNOWN = "Unknown"

        /**
         * Fills in whichever of code and message is missing from the other. For example, (null,
         * "timeout", null) gives both "timeout", and two empty inputs give both "PLAY_FAILURE".
         * Empty metadata is left out.
         */
        fun buildErrorMap(
            code: String?,
            msg: String?,
            metadata: String?,
        ): Map<String, String> {
            val map = hashMapOf<String, String>()
            var errorCode = code
            var errorMsg = msg
            val hasCode = (errorCode != null && errorCode.isNotEmpty())
            val hasMsg = (errorMsg != null && errorMsg.isNotEmpty())

            if (hasCode) {
                if (!hasMsg) {
                    errorMsg = errorCode
                }
            } else {
                if (hasMsg) {
                    errorCode = errorMsg
                } else {
                    errorCode = "PLAY_FAILURE"
                    errorMsg = errorCode
                }
            }

            errorCode?.let { map.put(ERROR_CODE, it) }
            errorMsg?.let { map.put(ERROR_MSG, it) }
            metadata?.takeIf { it.isNotEmpty() }?.let { map.put(ERROR_METADATA, it) }

            return map
        }

        /**
         * Falls back to "Unknown" when context is null. A nonzero labelRes overrides the
         * non-localized label, so the resource string wins when both exist. The result is never
         * null despite the nullable type.
         */
        fun getAppName(context: Context?): String? {
            var appName: String = UNKNOWN
            if (context != null) {
                val ai = context.applicationInfo
                val stringId = ai.labelRes
                val nonLocalizedLabel: CharSequence? = ai.nonLocalizedLabel
                if (nonLocalizedLabel != null) {
                    appName = nonLocalizedLabel.toString()
                }
                if (stringId != 0) {
                    appName = context.getString(stringId)
                }
            }

            return appName
        }
    }

    /**
     * Treats the extreme values as missing: validInt(Int.MAX_VALUE, 5) returns 5, and validInt(7,
     * 5) returns 7.
     */
    fun validInt(value: Int?, alternative: Int?): Int? {
        val int: Int? = value?.toInt()?.takeIf { it != Int.MAX_VALUE && it != Int.MIN_VALUE }
        return int ?: alternative
    }

    fun validLong(value: Long?, alternative: Long?): Long? {
        val long: Long? = value?.toLong()?.takeIf { it != Long.MAX_VALUE && it != Long.MIN_VALUE }
        return long ?: alternative
    }

    /**
     * Also rejects negatives, infinities and NaN: validDouble(-1.0, 0.0) returns 0.0, and
     * validDouble(2.5, 0.0) returns 2.5.
     */
    fun validDouble(value: Double?, alternative: Double?): Double? {
        val double: Double? = value?.toDouble()?.takeIf {
            val abs = abs(it)
            abs != Double.MAX_VALUE &&
                    !abs.isInfinite() &&
                    !abs.isNaN() &&
                    it >= 0
        }
        return double ?: alternative
    }

    fun bundleToString(bundle: Bundle?): String? {
        return bundle?.run {
            val dict = BundleLogger(this).bundleToJson()
            dict.toString()
        }
    }

    fun mapToJson(map: Map<String, Any?>?): String? {
        return map?.run {
            val json = JSONObject(this)
            json.toString()
        }
    }
}
