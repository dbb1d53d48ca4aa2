/*
 * Keeps timed analytics events in memory by id until they finish, then saves them to storage.
 * putEvent stamps and stores an event, stopRunningEvent only stops it, and finishEvent stops,
 * persists and removes it, all while holding lock.
 */
package app.analytics

import analytics2.ReportStorage
import analytics3.EventReporter
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import java.util.HashMap

object EventTracker {

    @JvmField
    val events = HashMap<String, CcaEventData>()
    @JvmField
    val lock = Object()

    @JvmStatic
    fun persistEvent(data: CcaEventData) {
        synchronized(lock) {
            ReportStorage.instance?.saveEvent(data)

            // Takes reporter.lock while already holding lock, and a null reporter skips the file
            // count check.
            EventReporter.instance?.let { reporter ->
                synchronized(reporter.lock) {
                    val dir = reporter.eventStorage.context.getDir("cca-events", 0)
                    // A null listing counts as zero files, so nothing is sent.
                    val files = dir.listFiles() ?: arrayOf()
                    // Send the stored events once enough of them are buffered on disk
                    if (files.size >= 50) {
                        reporter.sendPendingReports()
                    }
                }
            }
        }
    }

    @JvmStatic
    fun putEvent(uidEvent: String, data: CcaEventData) {
        synchronized(lock) {
            val now = LocalDateTime.now()
            // Stores seconds since the epoch, truncated: 5_999 ms becomes 5.
            data.setDate(now.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() / 1000)
            events[uidEvent] = data
        }
    }

    @JvmStatic
    fun finishEvent(uidEvent: String?) {
        synchronized(lock) {
            if (events.containsKey(uidEvent)) {
                events[uidEvent]!!.stopEvent()
                // Re-entering lock inside persistEvent does not block because synchronized is
                // reentrant, and a null or unknown id does nothing.
                persistEvent(events[uidEvent]!!)
                events.remove(uidEvent)
            }
        }
    }

    @JvmStatic
    fun stopRunningEvent(uidEvent: String?) {
        synchronized(lock) {
            uidEvent?.let {
                if (events.containsKey(uidEvent)) {
                    // The event stays in the map, so a later finishEvent can still persist it.
                    events[uidEvent]!!.stopEvent()
                }
            }
        }
    }
}
