/*
 * Reads every file in the private report directory except lock files, parses each one as a JSON
 * list into a Report, and sends all of them out together. Each report is wrapped in a
 * callable-backed observable, and all of them share one AppContextHolder. The observables are
 * merged, subscribed on SchedulerProvider.background, and every result goes to a single
 * UploadConsumer. Nothing happens until uploadPendingReports is called.
 */
package app.analytics.reports

import android.content.Context
import com.google.gson.GsonBuilder
import com.dalrelia.ccanalitycs.fensatro_analytics.data.Report
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableFromCallable as CallableObservable
import java.io.FileInputStream
import analyticsevents.EventReader as ReportDecoder
import analytics2.ReportStorage
import reportstore.TagsTypeToken
import schedulers.SchedulerProvider

class ReportUploader(val context: Context) {

    val reportStorage = ReportStorage(context)
    val reportDecoder = ReportDecoder()

    fun uploadPendingReports() {
        val reportDirectory = reportStorage.context.getDir("cca-reports", Context.MODE_PRIVATE)

        // listFiles returns null when the directory cannot be listed, which gives an empty report
        // list instead of a crash; any file whose name contains "_lock" anywhere is skipped.
        val reports = (reportDirectory.listFiles() ?: emptyArray()).filterNot {
            it.name.contains("_lock")
        }.map { file ->
            // Unreadable report files are sent with no entries.
            Report(
                file,
                try {
                    val json = String(FileInputStream(file).use { it.readBytes() }, Charsets.UTF_8)
                    // Gson reads only fields annotated with @Expose, and TagsTypeToken supplies
                    // the list type to parse into.
                    GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                        .fromJson(json, TagsTypeToken().type)
                } catch (t: Exception) {
                    emptyList()
                }
            )
        }

        val holder = AppContextHolder(context)
        val tasks = reports.map { report ->
            CallableObservable(TaskSubscriber(0, holder, report))
        }

        Observable.merge(tasks)
            .subscribeOn(SchedulerProvider.background)
            .subscribe(UploadConsumer(holder))
    }
}
