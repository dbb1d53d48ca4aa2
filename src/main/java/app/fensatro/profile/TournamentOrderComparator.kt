/*
 * Orders tournament calendars by ascending displayOrder; StandingsCalendarMapper sorts with it
 * through ComparatorAdapter.
 */
package app.fensatro.profile

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar

object TournamentOrderComparator : (TournamentCalendar, TournamentCalendar) -> Int {
    override fun invoke(left: TournamentCalendar, right: TournamentCalendar): Int {
        return left.displayOrder.compareTo(right.displayOrder)
    }

}
