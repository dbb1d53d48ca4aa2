package videofeed

import android.content.Context
import ui.inflate.UserAgentProvider
import app.content.ScoreboardTracker
import app.content.TabManager
import app.feed3.FensaTroApp

/**
 * Creates the FensaTroApp, ScoreboardTracker and TabManager instances if they are absent, using
 * the context of whichever caller gets there first.
 */
class DataServices(context: Context) : UserAgentProvider(4) {
    companion object {
        @JvmField
        var instance: DataServices? = null
    }

    /** The first fully visible row of the video list, restored when the list reloads. */
    @JvmField
    var position=0
    val database: FensaTroApp?
    @JvmField
    val tabManager: TabManager?

    init {
        // Checked again inside the class lock, so two threads creating at once still build a
        // single instance.
        if (FensaTroApp.instance == null) {
            synchronized(FensaTroApp::class.java) {
                if (FensaTroApp.instance == null) {
                    FensaTroApp.instance = FensaTroApp(context)
                }
            }
        }
        database = FensaTroApp.instance
        if (ScoreboardTracker.instance == null) {
            synchronized(ScoreboardTracker::class.java) {
                if (ScoreboardTracker.instance == null) {
                    ScoreboardTracker.instance = ScoreboardTracker(context)
                }
            }
        }
        if (TabManager.instance == null) {
            synchronized(TabManager::class.java) {
                if (TabManager.instance == null) {
                    TabManager.instance = TabManager(context)
                }
            }
        }
        tabManager = TabManager.instance
    }
}
