/*
 * Collects the event files in the app-private "cca-events" directory and pairs each with its
 * parsed event data. It queues them in date order, in batches, into the shared ReportStorage, then
 * asks ReportUploader to upload what is pending. The shared storage is created once across all
 * reporters. The per-instance lock stops two sendPendingReports calls on the same reporter from
 * overlapping.
 */
package analytics3

import android.content.Context

import analytics2.ReportStorage

import analyticsevents.EventReader
import analytics2.ReportStorage as EventStorage

import app.analytics.reports.ReportUploader

import com.dalrelia.ccanalitycs.fensatro_analytics.data.Report

import java.io.File
import java.util.Comparator

class EventReporter(context: Context){

    companion object {
        @Volatile
        var instance: EventReporter? = null
    }

    val eventStorage:EventStorage = EventStorage(context)
    val eventReader:EventReader = EventReader()
    val uploader: ReportStorage?
    init {
        // Double-checked locking assigns exactly one ReportStorage to the static instance even
        // when reporters are built at the same time; the second check inside the lock prevents a
        // second construction.
        if (ReportStorage.instance == null) {
            synchronized(ReportStorage::class.java) {
                if (ReportStorage.instance == null) {
                    ReportStorage.instance = ReportStorage(context)
                }
            }
        }
        uploader = ReportStorage.instance
    }

    val lock = Any()
    val cleaner:ReportUploader = ReportUploader(context)

    fun sendPendingReports(){
        synchronized(lock) {
            val dir = eventStorage.context.getDir("cca-events", Context.MODE_PRIVATE)
            // listFiles returns null on an I/O error, and the empty fallback then queues nothing
            // while still calling uploadPendingReports.
            val files = dir.listFiles() ?: arrayOf<File>()
            val reports = files.map {
                val ccaEventData = eventReader.readEvent(it)
                Report(it, ccaEventData)
            }

            // Sorted by event date
            for (reportGroup in reports.sortedWith(DateComparator()).chunked(50)) {
                // Batches hold at most 50 reports; for example, 120 files give groups of 50, 50
                // and 20. The safe call skips queuing when uploader is null.
                uploader?.addReports(reportGroup)
            }
            cleaner.uploadPendingReports()
        }
    }

    /**
     * compareValues places null before any value, so reports with no event data or no date come
     * first.
     */
    class DateComparator : Comparator<Report> {
        override fun compare(o1: Report, o2: Report) =
            compareValues(o1.ccaEventData?.date, o2.ccaEventData?.date)
    }
}
