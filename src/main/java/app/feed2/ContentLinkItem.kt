package app.feed2

import app.fensatro.model.ResponseMessage
import othermedia.android.clubcast_lib.fensatro_database.entities.contentFeed.FieldCcFeedItem

/**
 * Posted with response code 125: a content-feed entry that links out.
 */
class ContentLinkItem(val reference: FieldCcFeedItem) : ResponseMessage(125)
