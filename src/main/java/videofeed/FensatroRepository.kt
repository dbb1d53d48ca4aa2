package videofeed

import android.content.Context
import app.content.StreamManager
import app.feed3.FensaTroApp

/**
 * What the related-videos screen searches with: the video app (clients, ids, video database) and
 * the match stream manager. Both are shared instances, created here if absent.
 */
class FensatroRepository(context: Context) {
    companion object {
        var instance: FensatroRepository? = null
    }

    val app: FensaTroApp?
    val matchRepository: StreamManager?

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
        app = FensaTroApp.instance
        matchRepository = StreamManager.getInstance(context)
    }
}
