/*
 * A Robolectric test of analytics storage and upload. Each event is written as a file under
 * cca-events. The event that brings the count to 50 gathers the files into one report, uploads it
 * to the local StandInServer and deletes them. setUp wires the analytics singletons as the app
 * would and points the client at the server.
 */
package app.analytics

import analytics.FensatroEventTracker
import analytics2.AnalyticsInitializer
import analytics2.ReportStorage
import analytics3.EventReporter
import android.app.Application
import android.content.Context
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.google.gson.JsonParser
import config.AppConfig
import imageloading.PrefsHelper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.server.StandInServer
import java.io.File
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class EventTrackerTest {

    private lateinit var server: StandInServer
    private lateinit var application: Application

    @Before
    fun setUp() {
        // I/O scheduler work runs on the calling thread, so files and uploads are in place when
        // the next line checks them.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = StandInServer("127.0.0.1", 0, Paths.get("stubs/data"))
        server.start()
        application = RuntimeEnvironment.getApplication()
        PrefsHelper.saveString(application, "ApiEnvironment", "2")
        PrefsHelper.saveString(application, "ApiCustomEnvironment", "http://127.0.0.1:${server.port()}/")
        AppConfig.instance.readSettings(application)
        // what the Application does when Fensatro tracking is on
        FensatroEventTracker.fensatroEnabled = true
        AnalyticsInitializer(application)
        EventReporter.instance = EventReporter(application)
        ReportStorage.instance = ReportStorage(application)
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
        // The flag is static, so it is switched back for later tests.
        FensatroEventTracker.fensatroEnabled = false
    }

    /**
     * getDir creates the private directory if it is missing.
     */
    private fun dir(name: String) = application.getDir(name, Context.MODE_PRIVATE)

    @Test
    fun storesEventsAndUploadsReportsAtThresholdSkippingLockedOnes() {
        // Logging one stadium link writes exactly one event file, whose label and link fields are
        // checked below.
        FensatroEventTracker.logStadiumLink("https://club.example/stadium")
        val stored = dir("cca-events").listFiles()!!.single()
        val json = JsonParser.parseString(stored.readText()).asJsonObject
        assertEquals("stadium", json["el"].asString)
        assertEquals("https://club.example/stadium", json["ep.ID1"].asString)

        // a report still being written is not uploaded
        val locked = File(dir("cca-reports"), "pending.json_lock").apply { writeText("[]") }
        // The one logged event plus these 48 makes 49 files, one short of an upload.
        for (i in 1..48) EventTracker.persistEvent(CcaEventData(category = "screens", label = "news", action = "view"))
        assertEquals(49, dir("cca-events").listFiles()!!.size)
        // Below the threshold, nothing reaches the server.
        assertTrue(server.store.reports.isEmpty())

        EventTracker.persistEvent(CcaEventData(category = "screens", label = "news", action = "view"))
        assertEquals(0, dir("cca-events").listFiles()!!.size)
        // Only the _lock report survives: the report built for the upload is gone, and the locked
        // one was left alone.
        assertEquals(listOf(locked), dir("cca-reports").listFiles()!!.toList())
        val report = JsonParser.parseString(server.store.reports.single()).asJsonArray
        assertEquals(50, report.size())
        assertEquals("ae", report[0].asJsonObject["t"].asString)
    }
}
