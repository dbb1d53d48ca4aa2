package util

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * Small shared helpers: ordering of nullable values, and the window set-up of the full-screen prompt screens.
 */
object DateUtils {

    /** Orders two nullable values; null comes first. */
    @JvmStatic
    fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int = compareValues(a, b)

    /** Lays the prompt screen out under a transparent status bar, so its background fills the whole screen. */
    @JvmStatic
    fun setupActivity(activity: Activity) {
        val window = activity.window
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT
    }
}
