package feed

import app.content.SubscribedFeedRepository
import app.fensatro.model.ResponseMessage
import app.feed2.ContentLinkItem
import app.feed2.ContentReferenceItem
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.ContentFeed

/**
 * Turns a content feed into its list items: content and link references, in feed order; other
 * item types are left out.
 */
class FeedResultMapper(private val repository: SubscribedFeedRepository) : (ContentFeed) -> List<ResponseMessage> {
    override fun invoke(feed: ContentFeed): List<ResponseMessage> {
        val result = ArrayList<ResponseMessage>(0)
        feed.fieldCcFeedItems?.forEach { item ->
            when (item.type) {
                "cc_content_reference" -> result.add(ContentReferenceItem(item))
                "cc_link_reference" -> result.add(ContentLinkItem(item))
            }
        }
        return result
    }
}
