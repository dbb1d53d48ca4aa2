package app.analytics.reports

import android.util.Log
import com.dalrelia.ccanalitycs.fensatro_analytics.data.Report
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Removes each uploaded report file; a failed upload is logged and its file kept.
 */
class UploadConsumer(val holder: AppContextHolder) : Observer<Report> {

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(report: Report) {
        report.file.delete()
    }

    override fun onError(e: Throwable) {
        Log.w("Analytics", "report upload failed: ${e.message}")
    }

    override fun onComplete() {}
}
