/*
 * Turns a failed video search into an empty VideoSearch so the stream continues. When the error
 * message equals "feed_error", ignoring case, the stored search for the query is deleted first.
 */
package app.videofeed

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search.VideoSearch

import app.feed3.FensaTroApp

class SearchErrorFallback(
    private val repository: FensaTroApp,
    private val query: String,
) : (Throwable) -> VideoSearch {
    override fun invoke(th: Throwable): VideoSearch {
        if (th.message.equals("feed_error", false)) {
            repository.database?.videoSearchDao()?.deleteById(query)
        }
        val fallback = VideoSearch().apply {
            setItemData(arrayListOf())
        }
        return fallback
    }
}
