package app.fensatro.profile

import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed

/**
 * Function that starts a background thread for a MetaconfigurationFeed,
 * then returns the feed unchanged.
 */
class MetaconfigFeedSaver(val saver: MetaconfigRepository) : (Any?) -> Any {
    /**
     * A null or non-MetaconfigurationFeed argument throws. start() returns the feed without
     * waiting for the thread.
     */
    override operator fun invoke(feed: Any?): Any {
        val typed = feed as MetaconfigurationFeed
        Thread {
            // Only this feed remains stored after the insert.
            val dao = saver.getDatabase()?.metaconfigurationFeedDao()
            dao?.deleteAll()
            dao?.insert(typed)
        }.start()
        return typed
    }
}
