package listeners

import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import io.reactivex.ObservableEmitter

object Analytics {

    /** Fills an event's category, label and action. */
    @JvmStatic
    fun populate(event: CcaEventData, category: String, label: String, action: String) {
        event.category = category
        event.label = label
        event.action = action
    }

    @JvmStatic
    fun concat(text: String?, suffix: String): StringBuilder = StringBuilder().append(text).append(suffix)

    /**
     * The feed emitters' error report: the named error ("not_connected", "feed_error", ...) goes
     * to the emitter's subscriber. logEvent and reportError are the same step under other names.
     */
    @JvmStatic
    fun emitError(type: String, emitter: ObservableEmitter<*>) {
        emitter.onError(Throwable(type))
    }

    @JvmStatic
    fun logEvent(type: String, emitter: ObservableEmitter<*>) = emitError(type, emitter)

    @JvmStatic
    fun reportError(type: String, emitter: ObservableEmitter<*>) = emitError(type, emitter)
}
