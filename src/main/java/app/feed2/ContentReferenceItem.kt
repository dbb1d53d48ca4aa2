package app.feed2

import app.fensatro.model.ResponseMessage
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcFeedItem

/**
 * Posted with response code 124: a content-feed entry that refers to an article or page.
 */
class ContentReferenceItem(val reference: FieldCcFeedItem) : ResponseMessage(124)
