/*
 * Uses one untyped value in three ways and casts it at each use. The ExoPlayer loader methods
 * treat it as an array of SequenceableLoader children and combine their answers. bundleToJson
 * treats it as a Bundle and copies it into JSON. The EventBus Logger methods treat it as the log
 * tag String. Each instance therefore supports only the methods that match what was passed to the
 * constructor, and a value of another type throws at the cast.
 */
package app.push

import android.os.Bundle
import android.util.Log
import app.config2.BuildType
import app.config2.PushManager
import com.google.android.exoplayer2.source.SequenceableLoader
import java.util.logging.Level
import org.greenrobot.eventbus.Logger
import listeners.Analytics
import org.json.JSONException
import org.json.JSONObject

class BundleLogger : SequenceableLoader, Logger {
    @JvmField
    val value: Any?
    constructor(value: Any?) {
        this.value = value
    }
    override fun getNextLoadPositionUs():  Long {
        var min:Long = Long.Companion.MAX_VALUE
        for (loader in value as Array<SequenceableLoader>) {
            val nextLoadPositionUs = loader.getNextLoadPositionUs()
            // Long.MIN_VALUE marks a child with nothing left to load, so that child is left out of
            // the minimum; for example, children at 5000, MIN_VALUE and 3000 give 3000.
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                min = kotlin.math.min(min, nextLoadPositionUs)
            }
        }
        // An empty array, or one where every child has finished, leaves min at MAX_VALUE, which is
        // turned back into MIN_VALUE.
        return if (min == Long.Companion.MAX_VALUE) Long.MIN_VALUE else min
    }

    override fun isLoading(): Boolean {
        for (loader in value as Array<SequenceableLoader>) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    /**
     * Repeats passes over the children until a pass makes no progress, and returns true if any
     * pass did.
     */
    override fun continueLoading( positionUs:  Long): Boolean {
        var continued = false
        var madeProgress: Boolean
        do {
            val nextLoadPositionUs = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return continued
            }
            madeProgress = false
            for (loader in value as Array<SequenceableLoader>) {
                val childNextLoadPositionUs = loader.getNextLoadPositionUs()
                // A child is asked to load when it is the furthest behind or when its next load
                // position is at or before positionUs; for example, with positionUs 4000 and
                // children at 3000 and 6000, only the first child is asked.
                if (childNextLoadPositionUs == nextLoadPositionUs || (childNextLoadPositionUs != Long.MIN_VALUE && childNextLoadPositionUs <= positionUs)) {
                    madeProgress = madeProgress or loader.continueLoading(positionUs)
                }
            }
            continued = continued or madeProgress
        } while (madeProgress)
        return continued
    }

    /**
     * Same minimum rule as getNextLoadPositionUs(), applied to buffered positions.
     */
    override fun getBufferedPositionUs():  Long {
        var min:Long = Long.Companion.MAX_VALUE
        for (loader in value as Array<SequenceableLoader>) {
            val bufferedPositionUs = loader.getBufferedPositionUs()
            if (bufferedPositionUs != Long.MIN_VALUE) {
                min = kotlin.math.min(min, bufferedPositionUs)
            }
        }
        return if (min == Long.Companion.MAX_VALUE) Long.MIN_VALUE else min
    }

    override fun reevaluateBuffer( positionUs:  Long) {
        for (loader in value as Array<SequenceableLoader>) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    /**
     * Returns null for a null bundle. Otherwise it copies every key, and a key whose put throws
     * JSONException is left out while the remaining keys are still copied.
     */
    fun bundleToJson():JSONObject? {
        val bundle = value as Bundle?
        var obj:JSONObject? = null
        if (bundle == null) {
            return null
        } else {
            obj = JSONObject()
            for (s in bundle.keySet()) {
                try {
                    val log = "$s + ${bundle[s]}"
                    // Logs only when the push environment is Debug, compared by enum ordinal.
                    if (PushManager.environment.ordinal == BuildType.Debug.ordinal) {
                        Log.i("Push Notification", log)
                    }
                    obj.put(s, bundle[s])
                } catch (exception: JSONException) {
                    val log = "bundleAsJSONObject error for key: $s $exception"
                    if (PushManager.environment.ordinal == BuildType.Debug.ordinal) {
                        Log.i("Push Notification", log)
                    }
                }
            }
        }
        return obj
    }

    override fun log(level: Level?, msg: String?) {
        if (level == Level.OFF) return;
        // Level.OFF drops the message first; after that, a null level or msg throws at the !!
        // assertions.
        Log.println(toAndroidPriority(level!!), value as String?, msg!!)
    }

    override fun log(level: Level?, msg: String?, throwable: Throwable?) {
        if (level == Level.OFF) return;
        // The throwable's stack trace text is appended to the builder that Analytics.concat
        // returns for msg and a newline.
        Log.println(
            toAndroidPriority(level!!),
            value as String?,
            Analytics.concat(msg,"\n").append(Log.getStackTraceString(throwable)).toString()
        )
    }

    companion object {
        @JvmStatic
        fun toAndroidPriority(level: Level): Int {
            val level = level.intValue();
            return if (level < 800) {
                if (level < 500) {
                    2
                } else {
                    3
                }

            } else if (level < 900) {
                4
            } else if (level < 1000) {
                5
            } else {
                6
            }
        }
    }
}
