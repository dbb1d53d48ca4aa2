package analytics2

import android.content.Context
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.dalrelia.ccanalitycs.fensatro_analytics.data.Report
import com.google.gson.GsonBuilder
import java.io.File
import java.util.UUID

/**
 * Analytics storage on disk: each event is a JSON file in the "cca-events" folder; a group of
 * events waiting for upload is one JSON list file in "cca-reports". A report file is written under
 * a "_lock" name and renamed when complete, so the uploader never reads half a report.
 */
class ReportStorage(val context: Context) {

    private val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

    @Synchronized
    fun saveEvent(event: CcaEventData) {
        val dir = context.getDir("cca-events", Context.MODE_PRIVATE)
        File(dir, "${System.currentTimeMillis()}-${UUID.randomUUID()}.json")
            .writeText(gson.toJson(event), Charsets.UTF_8)
    }

    /** Moves the events of the reports into one report file and removes their event files. */
    @Synchronized
    fun addReports(reports: List<Report>) {
        val events = reports.mapNotNull { it.ccaEventData }
        if (events.isNotEmpty()) {
            val dir = context.getDir("cca-reports", Context.MODE_PRIVATE)
            val name = "${System.currentTimeMillis()}-${UUID.randomUUID()}.json"
            val locked = File(dir, name + "_lock")
            locked.writeText(gson.toJson(events), Charsets.UTF_8)
            locked.renameTo(File(dir, name))
        }
        reports.forEach { it.file.delete() }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: ReportStorage? = null
    }
}
