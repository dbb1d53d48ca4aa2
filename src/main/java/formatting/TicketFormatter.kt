package formatting

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import app.database.AppDatabaseHelper
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketMatch
import textformat.CapitalizeText
import uk.co.wellera.R

/**
 * Texts and badges of the tickets list rows (TicketViews): the season name, the match title, the
 * season ticket badge and the two crests of a match.
 */
object TicketFormatter {

    /** The formatter itself; a row reads it once before it formats anything. */
    val labels: TicketFormatter
        get() = this

    /** A season row's badge: the ticket icon, in place of whatever the container held. */
    fun applyStyle(badgeContainer: LinearLayout, context: Context) {
        badgeContainer.removeAllViews()
        val badge = ImageView(context)
        badge.setImageResource(R.drawable.ic_iconticketnoti)
        badgeContainer.addView(badge, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
    }

    /** A match row's badges: the home crest, then the away crest (the fallback crest while loading or without one). */
    fun applyMatchCrest(context: Context, match: Match?, badgeContainer: LinearLayout) {
        badgeContainer.removeAllViews()
        val crests = AppDatabaseHelper(context)
        for (contestant in orderedContestants(match)) {
            val crest = ImageView(context)
            badgeContainer.addView(crest, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
            crest.setImageResource(R.drawable.ic_fall_back_crest_tiny_padding)
            imageloading.ImageLoader.load(crest, crests.getCrestUrl(contestant, null), R.drawable.ic_fall_back_crest_tiny_padding, null, null)
        }
    }

    /** "Home v Away" from the match's contestants; the ticket's event name when the match is unknown. */
    fun matchTitle(ticket: TicketMatch): String {
        val names = orderedContestants(ticket.match).mapNotNull { it.shortName ?: it.name }
        if (names.size == 2) return names.joinToString(" v ")
        return ticket.eventName ?: ""
    }

    /** The season ticket's name as a title (first letter upper-cased); empty without one. */
    fun formatSeasonName(name: String?): String {
        val trimmed = name?.trim() ?: return ""
        return CapitalizeText.capitalize(trimmed)
    }

    private fun orderedContestants(match: Match?): List<Contestant> {
        val contestants = match?.matchInfo?.contestant ?: return emptyList()
        val home = contestants.filter { it.position == "home" }
        val away = contestants.filter { it.position == "away" }
        return home + away
    }
}
