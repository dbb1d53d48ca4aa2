package app.analytics.reports

import com.dalrelia.ccanalitycs.fensatro_analytics.data.Report
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.Callable

/**
 * Uploads one report file's events as a JSON list and gives the report back once the server has
 * taken it; a refused upload throws, and the report stays for the next run.
 */
class TaskSubscriber(val kind: Int, val holder: AppContextHolder, val report: Report) : Callable<Report> {

    override fun call(): Report {
        val body = holder.gson.toJson(report.ccaEventDataList ?: emptyList<Any>())
            .toRequestBody("application/json".toMediaType())
        val request = Request.Builder().url(holder.reportUrl).post(body).build()
        holder.client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("report upload refused: ${response.code}")
        }
        return report
    }
}
