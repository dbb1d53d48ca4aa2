package metaconfig

import io.reactivex.functions.Predicate
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed

/**
 * Lets through only a configuration that lists tournament calendars, so a feed without them (an
 * empty cached copy) does not replace the competitions already shown.
 */
object CompetitionFilter : Predicate<MetaconfigurationFeed> {
    override fun test(feed: MetaconfigurationFeed): Boolean = feed.tournamentCalendars != null
}
