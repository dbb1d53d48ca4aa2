package push

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import app.config2.BuildType
import config.AppConfig
import deviceinfo.DeviceInfo
import imageloading.PrefsHelper
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import othermedia.android.clubcastpushnotification.service.FensatroFirebaseMessagingService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import storage.TokenStorage
import stubs.server.StandInServer
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class PushFlowTest {

    private lateinit var server: StandInServer
    private lateinit var application: Application

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        // Port 0 lets the server take a free port, which port() reads back once it has started, so
        // the start must come before the API address is saved.
        server = StandInServer("127.0.0.1", 0, Paths.get("stubs/data"))
        server.start()
        application = RuntimeEnvironment.getApplication()
        // the testing options point the push server at the stand-in
        PrefsHelper.saveString(application, "PushEnvironment", "2")
        PrefsHelper.saveString(application, "ApiCustomEnvironment", "http://127.0.0.1:${server.port()}/")
        // The settings are read only after both preferences are written, so they are in place when
        // the config reads them.
        AppConfig.instance.readSettings(application)
        application.getSharedPreferences("app_shared", Context.MODE_PRIVATE).edit().putString("dv", "analytics-7").commit()
        // what the Application does at start
        app.config2.PushManager.pushToken = "plym"
        app.config2.PushManager.environment = BuildType.Production
        // Clearing these instances keeps registrar objects from an earlier test out of this one.
        pushnotifications.PushRegistrar.instance = null
        PushRegistrar.instance = null
        PushManager.instance = null
        pushprovider.PushRegistrarProvider.instance = null
        app.config2.PushManager.pushConfig = pushnotifications.PushRegistrar(application)
        // The device record's pushToken is checked against this stored value, fcm-1.
        TokenStorage(application, 3).saveToken("fcm-1")
    }

    @After
    fun tearDown() {
        server.stop()
        // The reset puts back the real schedulers, so the trampoline handlers set up above end
        // with this test.
        RxJavaPlugins.reset()
    }

    /**
     * Both !! assert that setUp installed pushConfig with a settings store. Registration and the
     * tag and SSO functions all go through this one object.
     */
    private fun registrar() = app.config2.PushManager.pushConfig!!.settingsStore!!

    @Test
    fun registersSyncsTagsAndSsoIdAndReRegistersOnNewToken() {
        registrar().registerCurrentDevice()
        val id = DeviceInfo.getDeviceId(application)
        val device = server.store.devices[id]!!
        assertEquals("plym", device["tag"].asString)
        assertEquals("fcm-1", device["pushToken"].asString)
        assertEquals("android", device["platform"].asString)
        assertEquals(java.util.TimeZone.getDefault().id, device["timezone"].asString)
        assertEquals(java.util.Locale.getDefault().language, device["language"].asString)
        assertEquals(android.os.Build.MODEL, device["deviceModel"].asString)
        // The first registration carries an empty tag list, and the data array's first entry holds
        // the analytics id saved under "dv" in setUp.
        assertEquals("[]", device["tags"].toString())
        assertEquals("analyticsDeviceId", device["data"].asJsonArray[0].asJsonObject["key"].asString)
        assertEquals("analytics-7", device["data"].asJsonArray[0].asJsonObject["value"].asString)

        // tags and the SSO id go to the server by re-registering with them
        Observable.just("fcm-1").flatMap(SendTagsFunction(registrar(), arrayListOf("news", "goals"))).blockingFirst()
        assertEquals("[\"news\",\"goals\"]", server.store.devices[DeviceInfo.getDeviceId(application)]!!["tags"].toString())
        Observable.just("fcm-1").flatMap(SendSsoIdFunction(registrar(), "user-9")).blockingFirst()
        assertEquals("user-9", server.store.devices[DeviceInfo.getDeviceId(application)]!!["ssoId"].asString)

        // the messaging service registers a new token, and only a new one
        val service = Robolectric.buildService(FensatroFirebaseMessagingService::class.java).create().get()
        val before = server.store.devices.size
        service.onNewToken("fcm-1")
        // Passing the token that is already registered must leave the store's device count
        // unchanged.
        assertEquals(before, server.store.devices.size)
        service.onNewToken("fcm-2")
        // A different token updates the same device's record, which is looked up by the unchanged
        // device id.
        assertEquals("fcm-2", server.store.devices[DeviceInfo.getDeviceId(application)]!!["pushToken"].asString)
    }
}
