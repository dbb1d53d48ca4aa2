/*
 * Hosts a single VideoPlayerFragment in a full-screen activity and moves into picture-in-picture
 * when the user leaves. Subclasses supply the playback identifiers through the public fields and
 * may override getAnalyticsAccountCode. onCreate copies all of these into the fragment's argument
 * bundle, so they must be assigned before super.onCreate runs.
 */
package app.player

import android.app.PictureInPictureParams
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

import uk.co.wellera.R

abstract class BasePlayerActivity : AppCompatActivity() {
    @JvmField
    var partnerId: Int = 0
    @JvmField
    var sessionKey: String? = null
    @JvmField
    var entryId: String? = null
    @JvmField
    var mediabaseUrl: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_amgplaykit)
        // Content is laid out under the status bar, which is then painted black and hidden; a
        // swipe shows it only transiently.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = ContextCompat.getColor(this, android.R.color.black)
        ViewCompat.getWindowInsetsController(window.decorView)?.apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.statusBars())
        }
        // On recreation the fragment manager restores the existing fragment with its arguments, so
        // adding another here would stack a second player into video_frame.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            val analyticsAccountCode = getAnalyticsAccountCode()
            val className = localClassName
            val fragment: Fragment = VideoPlayerFragment()
            fragment.arguments = Bundle().apply {
                putString("k-session", sessionKey)
                putString("entry_id", entryId)
                putBoolean("uiCompactStyle", false)
                putInt("partnerId", partnerId)
                putString("vastURL", null)
                putString("mediabase", mediabaseUrl)
                putString("video_title", null)
                putString("thumbnail_url", null)
                putString("class_name", className)
                putBoolean("enable_cast", false)
                putString("analyticsAccountCode", analyticsAccountCode)
                putBoolean("enableFullScreen", false)
            }
            // commitAllowingStateLoss lets the commit go through even if the activity state has
            // already been saved.
            transaction
                .replace(R.id.video_frame, fragment)
                .commitAllowingStateLoss()
        }
    }

    open fun getAnalyticsAccountCode(): String? {
        return null
    }
    /**
     * Final, so every subclass enters picture-in-picture with default parameters whenever the user
     * navigates away.
     */
    final override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        val builder = PictureInPictureParams.Builder()
        enterPictureInPictureMode(builder.build())
    }
}
