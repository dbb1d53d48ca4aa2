package dc

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tells the listener when any of the app's activities starts, resumes or pauses; the other
 * lifecycle steps are not passed on.
 */
class ActivityCallbacks(private val listener: Listener) : Application.ActivityLifecycleCallbacks {

    interface Listener {
        fun onActivityStart()
        fun onActivityResume()
        fun onActivityPause()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        listener.onActivityStart()
    }

    override fun onActivityResumed(activity: Activity) {
        listener.onActivityResume()
    }

    override fun onActivityPaused(activity: Activity) {
        listener.onActivityPause()
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
