package videofeed

import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search.VideoSearch
import r6.q_2
import app.videofeed.FeedSubscriber
import app.videofeed.SearchErrorFallback
import app.videofeed.SearchResultSaver
import app.videofeed.VideoSearchObserver

/**
 * Maps a match to a stream of released video items. Returns null when the repository has no app,
 * so no search runs.
 */
class MatchVideoSearch(
    private val repository: FensatroRepository,
    private val query: String?
) : (Match) -> Any? {

    override fun invoke(match: Match): Any? {
        val matchId = match.matchInfo?.legacyId
        val tags = match.matchInfo?.relatedTags
        val app = repository.app
        if (app != null) {
            val subject = u5.b_2<VideoSearch>()
            // Searches only with a query plus at least one related tag, or with a non-empty legacy
            // id. Otherwise the subject gets a single empty result.
            if (query != null && tags?.isNotEmpty() == true ||
                (!matchId.isNullOrEmpty())
            ) {
                val nl = ArrayList<Observable<VideoSearch>?>(0)
                nl.clear()

                query!!
                nl.add(
                    app.database?.videoSearchDao()?.getById(query)
                        ?.f(t5.a_2.c)
                        ?.g()
                )

                val relatedTags = StringBuilder()
                var fixtureArg = ""
                // Tags are joined with " OR ". For example, ["a", "b"] gives "(metaData.tags:(a OR
                // b))". With no tags the argument stays empty.
                if (tags?.isNotEmpty() == true) {
                    for (i in tags!!.indices) {
                        relatedTags.append(tags[i])
                        if (i < tags.size - 1) {
                            relatedTags.append(" OR ")
                        }
                    }
                    fixtureArg = "(metaData.tags:($relatedTags))"
                }

                // When a legacy id exists, the optafixture clause comes first, with a trailing "
                // OR ", and the tags clause follows it.
                fixtureArg = q_2.c0(
                    " OR ",
                    q_2.d0(
                        " OR ",
                        (if (matchId != null) "(metaData.optafixture:$matchId) OR " else "") + fixtureArg
                    )
                )

                val source = q4.c(FeedSubscriber(0, app, fixtureArg)).n(t5.a_2.c)
                val saver = SearchResultSaver(app, query)
                val bufferSize = io.reactivex.e.a_5
                l4.b_2.b(bufferSize, "bufferSize")
                // A scalar source is mapped straight away, any other goes through the buffered operator
                val searchResults = if (source is m4.f_2<*>) {
                    val value = source.call()
                    if (value == null) q4.i_2.a else q4.x_2.b_2(saver, value)
                } else {
                    q4.b0_2(source, saver, bufferSize)
                }
                // Carries an empty itemData list rather than null, so downstream mapping sees zero
                // items.
                val emptyResult = Observable.just(
                    VideoSearch().apply { itemData = ArrayList() })

                nl.add(
                    q4.v_2(
                        q4.u(searchResults, l4.a_2.e(emptyResult)),
                        SearchErrorFallback(app, query)
                    )
                )

                // The stored lookup and the remote search both feed the same observer, which
                // forwards into the subject.
                Observable.e(nl).c(VideoSearchObserver(subject))
            } else {
                subject.b(
                    VideoSearch().apply { itemData = ArrayList() })
            }
            // Every branch is read through the subject, and only released items reach the caller.
            return subject.n(t5.a_2.c).g(
                PublishedItemsMapper(repository),
                false
            )
        }
        return null
    }
}
