package feed

import app.content.SubscribedFeedRepository
import io.reactivex.Observable
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.ContentFeed

/**
 * A fetched content feed replaces the cached one, then is passed on.
 */
class FeedFlatMapper(private val repository: SubscribedFeedRepository) : (ContentFeed) -> Observable<ContentFeed> {
    override fun invoke(feed: ContentFeed): Observable<ContentFeed> {
        val dao = repository.database.contentFeedDao()
        dao.deleteAll()
        dao.insert(feed)
        return Observable.just(feed)
    }
}
