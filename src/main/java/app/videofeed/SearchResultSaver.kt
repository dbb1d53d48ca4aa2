package app.videofeed

import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search.VideoSearch

import app.feed3.FensaTroApp

class SearchResultSaver(
    private val repository: FensaTroApp,
    private val query: String,
) : (VideoSearch) -> Observable<VideoSearch> {
    override fun invoke(search: VideoSearch): Observable<VideoSearch> {
        // The search is stored under the query, the key MatchVideoSearch reads it back by.
        val result = Runnable {
            search.id = query
            repository.database?.videoSearchDao()?.insert(search)
        }
        // run() executes on the calling thread, so the save finishes before the search is
        // re-emitted.
        Thread(result).run()
        return Observable.just(search)
    }
}
