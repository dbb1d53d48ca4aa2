/*
 * Maps tournament calendars to competition items, one item per calendar id, ordered by display
 * order.
 */
package app.feed

import competitions.CompetitionItem
import app.content.PredictionRepository
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar

class CompetitionListMapper(
    repository: PredictionRepository
) : (List<TournamentCalendar?>) -> List<CompetitionItem> {
    val repository: FixturesRepository = repository

    override fun invoke(calendars: List<TournamentCalendar?>): List<CompetitionItem> {
        // Keyed by id, so a repeated id keeps the last calendar seen: ids a(order 2), b(1), a(0)
        // give [a(0), b(1)].
        val competitions = HashMap<String, CompetitionItem>()
        for (i in 0 until calendars.size) {
            val calendar = calendars[i]
            // Null calendars and null ids both become empty and are skipped.
            val id = calendar?.id ?: ""
            if (id != "") {
                val name = calendar?.fieldCcCompetitionReference?.name
                val displayOrder = calendar?.displayOrder ?: 0
                competitions[id] = CompetitionItem(id, name, displayOrder)
            }
        }
        return competitions.map { it.value }.sortedBy { it.displayOrder }
    }
}
