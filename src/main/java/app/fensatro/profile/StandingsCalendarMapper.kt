/*
 * Builds the list of tournament calendars that standings are shown for from a metaconfiguration
 * feed, sorted by display order.
 */
package app.fensatro.profile

import app.feed3.DataRepository
import java.util.Collections
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed

class StandingsCalendarMapper(val owner: DataRepository): Function1<MetaconfigurationFeed, List<TournamentCalendar>> {
    override fun invoke(metaconfig: MetaconfigurationFeed): List<TournamentCalendar> {
        val result = ArrayList<TournamentCalendar>(0)
        metaconfig.tournamentCalendars?.let {
            var index = 0

            val target = result as MutableList<TournamentCalendar>
            while (index < it.size) {
                // Only calendars flagged for standings that also have a non-null external id are
                // kept; all others are skipped.
                if (it[index].fieldCcStandings != null && it[index].fieldCcStandings) {
                    val id = it[index].fieldCcExternalId
                    if (id != null) {
                        val calendar = TournamentCalendar().apply {
                            this.id=id
                            setFieldCcCompetitionReference(it[index].fieldCcCompetitionReference)
                            this.weight = it[index].weight
                            // A weight that is not an Int becomes 1000. For example, weights 5,
                            // null and 2 give orders 5, 1000 and 2, which sort as 2, 5, 1000.
                            displayOrder = if (it[index].weight is Int) (it[index].weight as Int) else 1000
                        }
                        calendar?.let {
                            target.add(it)
                        }
                    }
                }

                ++index
            }
            // A feed with no calendars, or none that qualify, returns an empty list.
            // Collections.sort is stable, so equal display orders keep the order they had in the
            // feed.
            if (result.size > 0) {
                Collections.sort(result, ComparatorAdapter(TournamentOrderComparator))
            }
        }
        return result

    }
}
