/*
 * Builds, for one match, an observable of released video items. Into a replay subject it first
 * feeds the stored search result for the query, then the result of a live search by fixture id and
 * related tags. Each search the subject emits goes through PublishedItemsMapper. Without the
 * repository's app it returns null; without a query, or without both tags and an id, the subject
 * gets one empty search.
 */
package videofeed

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search.VideoSearch
import app.videofeed.FeedSubscriber
import app.videofeed.SearchErrorFallback
import app.videofeed.SearchResultSaver
import app.videofeed.VideoSearchObserver

class MatchVideoSearch(
    private val repository: FensatroRepository,
    private val query: String?
) : (Match) -> Any? {

    override fun invoke(match: Match): Any? {
        val matchId = match.matchInfo?.legacyId
        val tags = match.matchInfo?.relatedTags
        val app = repository.app
        if (app != null) {
            // it replays to the caller, who subscribes on io after the search (or the empty result) came
            val subject = ReplaySubject.create<VideoSearch>()
            // Searches only with a query plus either at least one related tag or a non-empty legacy
            // id. Otherwise the subject gets a single empty result.
            if (query != null && (tags?.isNotEmpty() == true ||
                (!matchId.isNullOrEmpty()))
            ) {
                val nl = ArrayList<Observable<VideoSearch>?>(0)
                nl.clear()

                query!!
                // The stored result for the query is listed first, so the subject receives it
                // before any live result.
                nl.add(
                    app.database?.videoSearchDao()?.getById(query)
                        ?.subscribeOn(Schedulers.io())
                        ?.toObservable()
                )

                // Tags are joined with OR, so ["a", "b"] gives (metaData.tags:(a OR b)); without
                // tags the tag clause stays empty.
                val relatedTags = StringBuilder()
                var fixtureArg = ""
                if (tags?.isNotEmpty() == true) {
                    for (i in tags!!.indices) {
                        relatedTags.append(tags[i])
                        if (i < tags.size - 1) {
                            relatedTags.append(" OR ")
                        }
                    }
                    fixtureArg = "(metaData.tags:($relatedTags))"
                }

                // The fixture clause is put in front and stray OR joints are trimmed. Id 123 with
                // those tags gives (metaData.optafixture:123) OR (metaData.tags:(a OR b)), and id
                // 123 alone gives (metaData.optafixture:123).
                fixtureArg = ((if (matchId != null) "(metaData.optafixture:$matchId) OR " else "") + fixtureArg)
                    .removeSuffix(" OR ")
                    .removePrefix(" OR ")

                // Search branch 0 emits VideoSearch values only
                @Suppress("UNCHECKED_CAST")
                val source = Observable.create(FeedSubscriber(0, app, fixtureArg)).subscribeOn(Schedulers.io())
                    as Observable<VideoSearch>
                val saver = SearchResultSaver(app, query)
                // Each search result is saved under the query and passed on
                val searchResults = source.switchMap(saver)
                val emptyResult = Observable.just(
                    VideoSearch().apply { itemData = ArrayList() })

                // A failing live search is replaced by one empty search, so the concatenated
                // stream does not end in that search's error.
                nl.add(
                    searchResults.onErrorResumeNext(emptyResult)
                        .onErrorReturn(SearchErrorFallback(app, query))
                )

                // concat subscribes to the live search only after the stored lookup completes.
                Observable.concat(nl).subscribe(VideoSearchObserver(subject))
            } else {
                subject.onNext(
                    VideoSearch().apply { itemData = ArrayList() })
            }
            // With delayErrors false, an error in any mapped search ends the returned stream at
            // once.
            return subject.subscribeOn(Schedulers.io()).flatMap(
                PublishedItemsMapper(repository),
                false
            )
        }
        return null
    }
}
