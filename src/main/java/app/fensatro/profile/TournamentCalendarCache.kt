/*
 * Holds calendars by external id and counts per request key, and guards each map with its own lock
 * object. The companion keeps one shared instance, which MetaconfigRepository creates and
 * MetaconfigObserver fills through toTournamentCalendar.
 */
package app.fensatro.profile

import android.content.Context
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldCcTournamentCalendar
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar

open class TournamentCalendarCache(context: Context?) : FeedCache(context) {
    /**
     * Guarded by countLock. A null key is accepted, because HashMap allows one.
     */
    val requestCounts = HashMap<String?, Int>() // key -> count
    val countLock: Any = Any()

    /**
     * Writers must hold calendarLock, as MetaconfigObserver does when it adds entries.
     */
    val calendarsById: HashMap<String?, TournamentCalendar>
    val calendarLock: Any = Any()

    init {
        calendarsById = HashMap()
    }

    fun getCalendar(id: String?): TournamentCalendar? {
        synchronized(calendarLock) {
            return calendarsById.get(id)
        }
    }

    fun incrementCount(request: String?) {
        synchronized(countLock) {
            // The first call for a key stores 1; three calls for the same key leave 3.
            val currentCount = if (requestCounts.containsKey(request)) requestCounts[request] else 0
            requestCounts[request] = currentCount!! + 1
        }
    }


    companion object {

        @JvmField
        var instance: TournamentCalendarCache? = null

        /**
         * Returns null for a null source. Otherwise it copies the fields, using the external id as
         * both id and externalId and turning the standings flag into "yes" or "no".
         */
        fun toTournamentCalendar(source: FieldCcTournamentCalendar?): TournamentCalendar? {
            source?.let {
                return TournamentCalendar().apply {
                    id = it.fieldCcExternalId
                    externalId = it.fieldCcExternalId
                    name = it.name
                    startDate = it.fieldCcStartDate
                    endDate = it.fieldCcEndDate
                    includesStandings = if (it.fieldCcStandings) "yes" else "no"
                    icon = it.icon
                    fieldCcTournamentIcon = it.fieldCcTournamentIcon
                    fieldCcTournamentIconDark = it.fieldCcTournamentIconDark
                    tid = it.tid
                }
            }
            return null
        }

    }

}
