package app.videofeed

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search.VideoSearch

import app.feed3.FensaTroApp

class SearchResultSaver(
    private val repository: FensaTroApp,
    private val query: String,
) : (VideoSearch) -> io.reactivex.l_2<VideoSearch> {
    override fun invoke(search: VideoSearch): io.reactivex.l_2<VideoSearch> {
        val result = androidx.fragment.app.a_2(search, 5, query, repository)
        // run() executes on the calling thread, so the save finishes before the search is
        // re-emitted.
        Thread(result).run()
        return io.reactivex.l_2.h(search)
    }
}
