package app.fensatro.profile

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed

/**
 * Function that stores a MetaconfigurationFeed, then returns the feed unchanged.
 */
class MetaconfigFeedSaver(val saver: MetaconfigRepository) : (Any?) -> Any {
    /**
     * A null or non-MetaconfigurationFeed argument throws. The feed is stored before it is
     * returned, so a fetch inside the fetch window (read from the database) finds it.
     */
    override operator fun invoke(feed: Any?): Any {
        val typed = feed as MetaconfigurationFeed
        Thread {
            // Only this feed remains stored after the insert.
            val dao = saver.getDatabase()?.metaconfigurationFeedDao()
            dao?.deleteAll()
            dao?.insert(typed)
        }.run()
        return typed
    }
}
