package app.ticket.detail

import android.content.Context
import app.feed3.ClubAppConfig
import app.fensatro.profile.TicketRepository as TicketService
import ticket.TicketFieldSettings
import tickets.TicketsRepository
import tickets2.AppTicketRepository
import tickets3.TicketRepository

/**
 * The ticket detail screen's model: a ticket by id, its info fields, and the grouped tickets,
 * all read from the app's shared ticket caches.
 */
class TicketDetailModel(context: Context) : TicketRepository(context) {

    // No field layout is configured, so the detail rows stay empty (as ContentHolder.load()).
    override fun getFieldSettings(): TicketFieldSettings? = null

    override fun getFeedSource(): TicketsRepository? {
        if (AppTicketRepository.instance == null) {
            synchronized(AppTicketRepository::class.java) {
                if (AppTicketRepository.instance == null) {
                    AppTicketRepository.instance = AppTicketRepository(context)
                }
            }
        }
        return AppTicketRepository.instance
    }

    override fun getTicketService(): TicketService? {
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
        var instance: TicketDetailModel? = null
    }
}
