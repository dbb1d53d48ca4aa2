package tickets2

import android.content.Context
import app.auth2.SessionChecker
import app.feed3.ClubAppConfig
import app.fensatro.profile.TicketRepository as TicketFeedSource
import tickets.TicketRepository

/**
 * The app's tickets repository: the signed-in state comes from the stored session, the tickets
 * from the shared ClubAppConfig feed cache.
 */
class AppTicketRepository(context: Context) : TicketRepository(context) {

    override fun getUserRecord(): SessionChecker? = SessionChecker(context)

    override fun getTicketFeedSource(): TicketFeedSource? {
        // The shared feed cache is created on first use, from this repository's context.
        if (ClubAppConfig.instance == null) {
            synchronized(ClubAppConfig::class.java) {
                if (ClubAppConfig.instance == null) {
                    ClubAppConfig.instance = ClubAppConfig(context)
                }
            }
        }
        return ClubAppConfig.instance
    }

    companion object {
        @Volatile
        @JvmField
        var instance: AppTicketRepository? = null
    }
}
