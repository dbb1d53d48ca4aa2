package app.fensatro.profile

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LeagueFeed

/** Tells whether two LeagueFeed objects have equal lastUpdated values. */
object LastUpdatedComparator : (Any, Any) -> Any {
    /**
     * Both arguments must be LeagueFeed, or the cast throws ClassCastException.
     */
    override fun invoke(old: Any, new: Any): Any =
        (old as LeagueFeed).lastUpdated ==
        (new as LeagueFeed).lastUpdated
}
