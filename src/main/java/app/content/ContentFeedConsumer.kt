/*
 * Converts a content feed into display items and emits them once, then completes. The shared
 * buffer is cleared and refilled only for a non-null feed, so a null feed re-emits whatever the
 * buffer already holds.
 */
package app.content

import app.fensatro.model.ResponseMessage
import app.feed2.ContentLinkItem
import app.feed2.ContentReferenceItem
import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.ContentFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcFeedItem

class ContentFeedConsumer(
    val emitter: ObservableEmitter<List<ResponseMessage>>,
    val buffer: MutableList<ResponseMessage>,
    val coordinator: ContentRepository
) : (ContentFeed?) -> Unit {
    override fun invoke(p1: ContentFeed?) {
        if (p1 != null) {
            var fieldCcFeedItems: List<FieldCcFeedItem>?
            buffer.clear()
            fieldCcFeedItems = p1.fieldCcFeedItems
            val result = ArrayList<ResponseMessage>(0)
            if (fieldCcFeedItems != null) {
                for (item in fieldCcFeedItems) {
                    val entity: ResponseMessage
                    // Only content and link references become items, while merchandise references
                    // and any unknown type are skipped, so a feed typed content, merchandise,
                    // link, other yields two items in that order.
                    when (item.type) {
                        "cc_content_reference" -> {
                            entity = ContentReferenceItem(item)
                        }
                        "cc_merchandise_reference" -> {
                            continue
                        }
                        "cc_link_reference" -> {
                            entity = ContentLinkItem(item)
                        }
                        else -> continue
                    }
                    result.add(entity)
                }
            }
            buffer.addAll(result)
        }
        // The buffer object itself is emitted, not a copy.
        emitter.onNext(buffer)
        emitter.onComplete()
    }
}
