/*
 * Loads the signed-in user's tickets and sorts them into the groups the tickets screen shows.
 * fetchTickets takes a user id from stored preferences and asks the feed source for tickets on an
 * io thread. Each emitted feed then passes through FeedMapper on the computation scheduler, which
 * splits seasons into active and expired and matches into upcoming and past. The companion
 * functions then key each list into a map of date plus id, writing fallback ids back onto the feed
 * objects.
 */
package tickets

import android.content.Context
import ticket.TicketsDataGrouped
import imageloading.PrefsHelper
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import app.auth2.SessionChecker
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.FensatroTicketsFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketMatch
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketSeason
import app.fensatro.profile.TicketRepository as TicketFeedSource

open class TicketRepository(val context: Context) : TicketsRepository {
    /**
     * Null when there is no session record, which the presenter treats the same as false.
     */
    final override fun isTicketingEnabled(): Boolean? {
        return getUserRecord()?.isLoggedIn()
    }

    final override fun fetchTickets(isVodTicket: Boolean): Observable<TicketsDataGrouped>? {
        var userId = PrefsHelper.getString(context, "user_id")
        val userUuid = PrefsHelper.getString(context, "user_uuid")
        // fall back to the uuid when no user id is stored
        if (userId == "none_1@") {
            if (userUuid != "none_1@") {
                userId = userUuid
            } else {
                userId = ""
                PrefsHelper.putString(context, "user_uuid", "")
            }
        }
        // An empty id ends the stream with a "no_user" error, which TicketsErrorHandler shows as a
        // generic error.
        if (userId.isEmpty()) return Observable.error(Throwable("no_user"))

        // With no feed source this returns null, and the presenter then subscribes to nothing.
        val ticketRepository = getTicketFeedSource() ?: return null
        val ticketsObservable = ticketRepository
                .observeTickets(userId, isVodTicket)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
        return ticketsObservable.map(FeedMapper())
    }

    open fun getUserRecord(): SessionChecker? {
        return throw NullPointerException()
    }

    open fun getTicketFeedSource(): TicketFeedSource? {
        throw NullPointerException()
    }

    private class FeedMapper : (FensatroTicketsFeed) -> TicketsDataGrouped {
        override fun invoke(feed: FensatroTicketsFeed): TicketsDataGrouped {
            val feedDataGrouped = TicketsDataGrouped()

            val now = ZonedDateTime.now(ZoneOffset.UTC)
                        .toLocalDateTime()

            val activeSeasonTicketList = ArrayList<TicketSeason>()
            val expiredSeasonTicketList = ArrayList<TicketSeason>()
            val upcomingEventsList = ArrayList<TicketMatch>()
            val pastEventsList = ArrayList<TicketMatch>()

            feed.ticketSeason?.forEach {
                // Seasons with a null ticketId are dropped before grouping.
                if (it != null && it.ticketId != null) {
                    if (it.isExpired()) {
                        expiredSeasonTicketList.add(it)
                    } else {
                        activeSeasonTicketList.add(it)
                    }
                }
            }

            // a match counts as upcoming until 8 hours after its start
            feed.ticketMatch?.forEach {
                // Example: a match starting at 20:00 stays upcoming while now is before 04:00 the
                // next day. At exactly 04:00 isBefore is false, and the match moves to past.
                if (now.isBefore(it.getEventMatchLocalDateTime()!!.plusHours(8))) {
                    upcomingEventsList.add(it)
                } else {
                    pastEventsList.add(it)
                }
            }
            feedDataGrouped.upcomingEvents = groupMatchesByEvent(upcomingEventsList)
            feedDataGrouped.pastEvents = groupMatchesByEvent(pastEventsList)
            feedDataGrouped.activeSeasonTickets = groupSeasonsByTicket(activeSeasonTicketList)
            feedDataGrouped.expiredSeasonTickets = groupSeasonsByTicket(expiredSeasonTicketList)

            return feedDataGrouped
        }
    }

    companion object {
        @JvmStatic
        fun groupMatchesByEvent(matchesList: ArrayList<TicketMatch>):
                Map<String, List<TicketMatch>> {
            // Null eventIds are replaced in place by the ticket number, so the caller's objects
            // change. An empty eventId is left as it is and then filtered out.
            matchesList
                    .filter { it.eventId == null }
                    .forEach { it.eventId = it.ticketNumber }  //in case eventId is not set

            return matchesList
                    .filter { !it.eventId.isNullOrEmpty() && !it.ticketId.isNullOrEmpty() && !it.ticketNumber.isNullOrEmpty() && it.eventDate != null }
                    .groupBy { "${it.eventDate}DELIMITER${it.eventId}" }
        }

        @JvmStatic
        fun groupSeasonsByTicket(seasonsList: ArrayList<TicketSeason>):
                Map<String, List<TicketSeason>> {
            seasonsList
                    .filter { it.seasonTicketId == null }
                    .forEach { it.seasonTicketId = it.ticketNumber }  //in case seasonTicketId is not set

            // The same rules apply as for matches, keyed on season_ticket_date and seasonTicketId.
            return seasonsList
                    .filter { !it.seasonTicketId.isNullOrEmpty() && !it.ticketId.isNullOrEmpty() && !it.ticketNumber.isNullOrEmpty() && it.season_ticket_date != null }
                    .groupBy { "${it.season_ticket_date}DELIMITER${it.seasonTicketId}" }
        }
    }
}
