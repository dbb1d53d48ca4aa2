/*
 * Sets up the process at start. It reads the stored server settings, picks the analytics
 * destinations, records install and update events, configures push and the default notification
 * channel, creates shared singletons, requests remote configuration, and installs a Picasso
 * instance backed by a disk-cached OkHttp client. onCreate runs these steps in order, and several
 * depend on earlier ones: the install and update events use ReportStorage and
 * FirebaseHolder.analytics, which are set up above them under the same tracking flags. The nested
 * LifecycleListener holds the score refresher and match scheduler created in onCreate, and starts
 * or stops their timers and EventBus registration as activities resume and pause.
 */
package uk.co.wellera

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.squareup.picasso.Picasso
import com.squareup.picasso.OkHttp3Downloader
import java.io.File
import java.util.UUID
import okhttp3.Cache
import okhttp3.OkHttpClient
import com.jakewharton.threetenabp.AndroidThreeTen
import app.stats.ScoreRefresher
import app.stats.MatchScheduler
import app.stats.SettingsHolder
import app.feed3.CONTENT_EVENT_POLLS
import app.util2.TimerLoop
import org.greenrobot.eventbus.EventBus
import analytics2.AnalyticsInitializer
import analytics2.ReportStorage
import app.content.NotificationTopicsProvider
import app.fensatro.profile.MetaconfigApplier
import app.fensatro.profile.IgnoreErrorHandler
import app.network.AppBaseApplication
import app.network.UserAgentInterceptor
import config.AppConfig
import schedulers.SchedulerProvider
import environment.ServerEnvironment
import app.config2.PushManager
import app.config2.BuildType
import yc.ServiceInitializer
import callaza.AppEnvironment
import callaza.FirebaseHolder
import deviceinfo.DeviceInfo
import dc.ActivityCallbacks
import imageloading.PrefsHelper
import app.notifications2.NotificationHandler
import services.ServiceLocator
import analytics.TrackerBase.TrackingProvider
import analytics.FensatroEventTracker
import deeplink.ShareHelper
import pushnotifications.PushRegistrar
import analytics3.EventReporter

class ClubApplication : AppBaseApplication() {

    /**
     * Resets the notification topic tags only when the stored flag equals "ok". Any other stored
     * value, including none at all, leaves the tags untouched.
     */
    override fun enableNotificationPreferences() {

        val tags = PrefsHelper.getString(this, "is_notification_preferences_post_enabled")
        if(tags == "ok"){
            NotificationTopicsProvider.INSTANCE.resetTags(this)
        }
    }

    override fun onTerminate() {
        super.onTerminate()
    }


    override fun onCreate() {
        super.onCreate()
        val env = AppConfig.environment
        try {
            env.readSettings(this)
        } catch (e: Exception) {
            // keep the defaults when the stored values can't be read
        }

        environment = AppConfig.environment
        dbName = "pafc-db"

        val analyticsProviders = listOf(TrackingProvider.Fensatro, TrackingProvider.Firebase)

        val tracker = FensatroEventTracker.instance
        tracker.destinations = analyticsProviders
        // Turns the destination list into flags. With the two entries above, fensatroEnabled and
        // firebaseEnabled become true, while appsFlyerEnabled is never touched and keeps whatever
        // value the tracker already had.
        for (i in 0 until analyticsProviders.size) {
            if (tracker.destinations[i] == TrackingProvider.Fensatro) {
                tracker.fensatroEnabled = true
            } else if (tracker.destinations[i] == TrackingProvider.Firebase) {
                tracker.firebaseEnabled = true
            } else if (tracker.destinations[i] == TrackingProvider.AppsFlyer) {
                tracker.appsFlyerEnabled = true
            }
        }



        // ReportStorage and EventReporter are created only when Fensatro tracking is on. The
        // install and update events use ReportStorage only under the same flag.
        if(tracker.fensatroEnabled) {
            AppEnvironment.predictionSource = "plym"


            // init keeps setInitializer to one call per process (getAndSet), because ThreeTen
            // rejects a second initializer.
            AndroidThreeTen.init(this)
            // The default "none_1@" contains "none". So on a first launch, or whenever a stored id
            // contains "none", a random UUID replaces it, is published in DeviceInfo.deviceId and
            // is saved under "dv". Later launches reuse the saved UUID.
            var id = getSharedPreferences("app_shared", Context.MODE_PRIVATE).getString("dv", "none_1@")
            DeviceInfo.deviceId = id
            if (id!!.contains("none", false)) {
                val uuid = UUID.randomUUID()
                id = uuid.toString()
                DeviceInfo.deviceId = id
                getSharedPreferences("app_shared", Context.MODE_PRIVATE).edit().putString("dv", id).apply()
            }

            AnalyticsInitializer.appContext = this

            AnalyticsInitializer(this)

            // Double-checked locking: the outer check skips the lock once the instance exists, and
            // the inner check stops two threads that both saw null from creating two reporters.
            // ReportStorage, PushRegistrar, ServiceLocator, SettingsHolder and MatchScheduler are
            // created the same way.
            if (EventReporter.instance == null) {
                synchronized(EventReporter::class.java) {
                    if (EventReporter.instance == null) {
                        EventReporter.instance = EventReporter(this)
                    }
                }
            }

            if (ReportStorage.instance == null) {
                synchronized(ReportStorage::class.java) {
                    if (ReportStorage.instance == null) {
                        ReportStorage.instance = ReportStorage(this)
                    }
                }
            }

        }


        // The Firebase logEvent calls further down run only when firebaseEnabled is true, and they
        // go through FirebaseHolder.analytics with ?.
        if(tracker.firebaseEnabled){
            FirebaseHolder.analytics = FirebaseAnalytics.getInstance(this)
        }


        // The old value is read before it is overwritten. The install event therefore fires only
        // on the launch where "bvInst" still held nothing (PrefsHelper.NONE).
        val firstLaunchBuildVersion: String = PrefsHelper.getString(this, "bvInst")
        PrefsHelper.putString(this, "bvInst", ShareHelper.getBuildVersion(this))
        if (firstLaunchBuildVersion == PrefsHelper.NONE) {
            val appVersion = ShareHelper.getAppVersion(this)
            val buildVersion = ShareHelper.getBuildVersion(this)
            // The install check runs whatever the tracking flags are, and each event then goes
            // only to the enabled destinations. ReportStorage.instance is reached with ?., so if
            // no store exists the Fensatro event is dropped without an error.
            if (tracker.fensatroEnabled) {
                val data = CcaEventData()
                data.category = "events"
                data.label = "app"
                data.action = "install"
                data.identifier1 = appVersion
                data.identifier2 = buildVersion
                ReportStorage.instance?.saveEvent(data)
            }
            if (tracker.firebaseEnabled) {
                val bundle = Bundle()
                bundle.putString("Version", appVersion)
                bundle.putString("Build", buildVersion)
                FirebaseHolder.analytics?.logEvent("events_install_app", bundle)
            }
        }

        val oldBuildVersion: String = PrefsHelper.getString(this, "bvUp")
        val newBuildVersion: String = ShareHelper.getBuildVersion(this)
        PrefsHelper.putString(this, "bvUp", newBuildVersion)
        // The update event needs a previously stored build that differs from the current one. On
        // the first launch "bvUp" holds nothing, so only the install event fires.
        if (oldBuildVersion != PrefsHelper.NONE && oldBuildVersion != newBuildVersion) {
            // The event reports the new build. For example, a stored "41" and a current "42" send
            // an update with Build "42", while a stored "42" and a current "42" send nothing.
            val appVersion = ShareHelper.getAppVersion(this)
            val buildVersion = ShareHelper.getBuildVersion(this)
            if (tracker.fensatroEnabled) {
                val data = CcaEventData()
                data.category = "events"
                data.label = "app"
                data.action = "update"
                data.identifier1 = appVersion
                data.identifier2 = buildVersion
                ReportStorage.instance?.saveEvent(data)
            }
            if (tracker.firebaseEnabled) {
                val bundle = Bundle()
                bundle.putString("Version", appVersion)
                bundle.putString("Build", buildVersion)
                FirebaseHolder.analytics?.logEvent("events_update_app", bundle)
            }
        }




        // Custom pushes use the Production push setup; only Development keeps its own. The when
        // covers all three values, so adding a new environment type stops this compiling until it
        // is mapped.
        val buildType = when(env.pushMode){
            ServerEnvironment.EnvironmentType.Development -> ServerEnvironment.EnvironmentType.Development
            ServerEnvironment.EnvironmentType.Production -> ServerEnvironment.EnvironmentType.Production
            ServerEnvironment.EnvironmentType.Custom -> ServerEnvironment.EnvironmentType.Production
        }



        // Compares by enum name, so Development gives BuildType.Debug and both Production and
        // Custom give BuildType.Production.
        val pushBuildType = if(buildType.name == ServerEnvironment.EnvironmentType.Development.name) {
            BuildType.Debug
        } else {
            BuildType.Production
        }

        PushManager.pushToken = "plym"
        PushManager.environment = pushBuildType

        if (PushRegistrar.instance == null) {
            synchronized(PushRegistrar::class.java) {
                if (PushRegistrar.instance == null) {
                    PushRegistrar.instance = PushRegistrar(this)
                }
            }
        }
        // The block above fills PushRegistrar.instance when it is null, so PushManager receives
        // the single shared registrar.
        PushManager.pushConfig = PushRegistrar.instance

        // Create channel to show notifications.
        val channelId = getString(R.string.default_notification_channel_id)
        val channelName = getString(R.string.default_notification_channel_name)
        val description = getString(R.string.channel_description)
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        // Creating a channel whose id already exists does not add a second channel; Android
        // updates its name and description instead. This is why the step can run on every start.
        val mChannel = NotificationChannel(channelId, channelName, importance)
        mChannel.description = description
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(mChannel)


        if (ServiceLocator.instance == null) {
            synchronized(ServiceLocator::class.java) {
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance = ServiceLocator(this@ClubApplication)
                }
            }
        }
        // Constructed only for the work its constructor does; the object is not kept.
        ServiceInitializer(this)

        Log.i("Push Notification", "EnvironmentMode ${pushBuildType.name}")

        PushManager.messageListener = NotificationHandler(this)


        //Topic management
        if(PrefsHelper.getString(this, "isFirstLaunch") == "none_1@"){
            PrefsHelper.putString(this, "isFirstLaunch", "ok")
            PrefsHelper.putBoolean(this, "nots_match", true)
            PrefsHelper.putBoolean(this, "nots_news", true)
            PrefsHelper.putBoolean(this, "nots_highlights", true)
            PrefsHelper.putBoolean(this, "nots_goals", true)
            PrefsHelper.putBoolean(this, "nots_tickets", true)
            PrefsHelper.putBoolean(this, "nots_marketing", true)
            NotificationTopicsProvider.INSTANCE.resetTags(this)
        }

        if (SettingsHolder.instance == null) {
            synchronized(SettingsHolder::class.java) {
                if (SettingsHolder.instance == null) {
                    SettingsHolder.instance = SettingsHolder(this)
                }
            }
        }
        val prefs = SettingsHolder.instance?.prefs
        if (prefs != null) {
            // Each start resets the crest version, and the team codes when defaults exist, before
            // the request is built.
            prefs.crestVersion = prefs.apiVersion
            val defaultKeys = prefs.sportCodes
            if (defaultKeys != null) {
                prefs.teamCodes = defaultKeys
            }
            // fetchMetaconfig runs under the prefs lock, so no other holder of that lock can
            // change prefs while the request is built. The network work runs on the io scheduler,
            // the result is applied on the main thread by MetaconfigApplier, and errors go to
            // IgnoreErrorHandler. The returned subscription is not kept, so nothing here cancels
            // it.
            val request = synchronized(prefs) { prefs.fetchMetaconfig() }
            request.subscribeOn(SchedulerProvider.io)
                .observeOn(SchedulerProvider.mainThread)
                .subscribe(MetaconfigApplier(prefs), IgnoreErrorHandler)
        }

        // Both objects go to LifecycleListener at the end of onCreate. Either may be null there,
        // and the listener checks for that before each use.
        val scoreRefresher = ScoreRefresher.getInstance(this)

        if (MatchScheduler.instance == null) {
            synchronized(MatchScheduler::class.java) {
                if (MatchScheduler.instance == null) {
                    MatchScheduler.instance = MatchScheduler(this)
                }
            }
        }
        val matchScheduler = MatchScheduler.instance


        // Both URLs are stored in inherited fields first. The Picasso setup below only checks
        // whether either of them is null or empty.
        iconsUrl = env.resolveIconsUrl()
        this.pushUrl = env.resolvePushUrl()
        val icons = iconsUrl
        val push = pushUrl

        val picassoBuilder: Picasso.Builder
        if(!icons.isNullOrEmpty() && !push.isNullOrEmpty()) {

            picassoBuilder = Picasso.Builder(this)



            val httpCacheDirectory = File(cacheDir, "picasso-cache")
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)

            // The disk cache limit is 12% of the memory available right now, in bytes. With
            // 1,500,000,000 bytes available the cache is 180,000,000 bytes, so the limit can
            // differ from one launch to the next.
            val cacheSize = ((12.0 * memoryInfo.availMem / 100).toInt()).toLong()
            val cache = Cache(httpCacheDirectory, cacheSize)

            val builder = OkHttpClient.Builder()
            builder.cache(cache)

            // Add the interceptor to OkHttpClient
            val interceptor = UserAgentInterceptor(this)
            // Added as an application interceptor, so it sees every request Picasso makes,
            // including those answered from the cache.
            builder.interceptors().add(interceptor);



            val okHttp3Client = builder.build()
            picassoBuilder.downloader(OkHttp3Downloader(okHttp3Client))

            val picasso = picassoBuilder.build()
            // Picasso accepts a singleton only once per process and throws if one is already set.
            // Each branch therefore makes exactly one call.
            Picasso.setSingletonInstance(picasso)

        } else {

            // Builds the same cache size, cache directory and interceptor as the branch above.
            val httpCacheDirectory = File(cacheDir, "picasso-cache")
            val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)

            val cacheSize = ((12.0 * memoryInfo.availMem / 100).toInt()).toLong()
            val cache = Cache(httpCacheDirectory, cacheSize)

            val builder = OkHttpClient.Builder()
            builder.cache(cache)


            val interceptor = UserAgentInterceptor(this)
            builder.interceptors().add(interceptor);



            builder.build()

            picassoBuilder = Picasso.Builder(this)
            picassoBuilder.downloader(OkHttp3Downloader(builder.build()))

            val picasso = picassoBuilder.build()
            Picasso.setSingletonInstance(picasso)
        }



        // REGISTER LIFECYCLEACTIVITIFIES
        val listener = LifecycleListener(scoreRefresher, matchScheduler)
        val callbacks = ActivityCallbacks(listener)
        registerActivityLifecycleCallbacks(callbacks)


    }



    /**
     * Holds nullable references, so a missing refresher or scheduler only switches off its own
     * half of the resume and pause work.
     */
    class LifecycleListener(scoreRefresher: ScoreRefresher?, matchScheduler: MatchScheduler?) : ActivityCallbacks.Listener {

        private var scoreRefresher: ScoreRefresher? = null
        private var matchScheduler: MatchScheduler? = null

        init {
            this.scoreRefresher = scoreRefresher
            this.matchScheduler = matchScheduler
        }

        override fun onActivityStart() {
        }

        /**
         * Cancels any running score timer and marks it idle, then refreshes fixtures only if
         * isTicking is still false. Traced: a timer present is cancelled and the flag set false,
         * so fixtures refresh; with no timer but the flag already true, no refresh happens.
         */
        override fun onActivityResume() {
            if (scoreRefresher != null) {
                if (this.scoreRefresher!!.timer != null) {
                    this.scoreRefresher!!.timer!!.cancel()
                    this.scoreRefresher!!.timer = null
                    synchronized(this.scoreRefresher!!.lock) { this.scoreRefresher!!.isTicking = false }
                }
                var isTicking: Boolean
                synchronized(this.scoreRefresher!!.lock) { isTicking = this.scoreRefresher!!.isTicking }
                if (!isTicking) {
                    this.scoreRefresher!!.dataStore.store.refreshFixtures()
                }
            }

            if (matchScheduler != null) {
                // The stored fetch time for CONTENT_EVENT_POLLS is cleared before the loop starts.
                // The loop's listener forwards submitPendingPolls to the same settings object.
                val settings = matchScheduler!!.settings
                settings.clearFetchTime(CONTENT_EVENT_POLLS)
                settings.rateLimiter.startLoop(object : TimerLoop.TimerListener {
                    override fun submitPendingPolls() = settings.submitPendingPolls()
                })

                // EventBus throws if a subscriber registers twice. The check lets resume run again
                // without a pause in between.
                if (!EventBus.getDefault().isRegistered(matchScheduler)) {
                    EventBus.getDefault().register(matchScheduler)
                }
            }
        }

        /**
         * Mirrors resume: stops the score timer and the rate limiter's countdown and unregisters
         * from EventBus, so neither keeps ticking nor receives events after a pause.
         */
        override fun onActivityPause() {
            if (scoreRefresher != null) {
                if (this.scoreRefresher!!.timer != null) {
                    this.scoreRefresher!!.timer!!.cancel()
                    this.scoreRefresher!!.timer = null
                    synchronized(this.scoreRefresher!!.lock) { this.scoreRefresher!!.isTicking = false }
                }
            }

            if (matchScheduler != null) {
                if (matchScheduler!!.settings.rateLimiter.countDownTimer != null) {

                    val rateLimiter = matchScheduler!!.settings.rateLimiter
                    // The flag is cleared under the rate limiter's lock before the timer is
                    // cancelled. The field is then set to null, so the check above fails until a
                    // new countdown is created.
                    synchronized(rateLimiter.lock) { rateLimiter.isTicking = false }
                    rateLimiter.countDownTimer!!.cancel()
                    rateLimiter.countDownTimer = null
                }
                if (EventBus.getDefault().isRegistered(matchScheduler)) {
                    EventBus.getDefault().unregister(matchScheduler)
                }
            }
        }

    }



}
