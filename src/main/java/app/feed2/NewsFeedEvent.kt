/*
 * Wraps one NewsFeed as a ResponseMessage with code 119.
 */
package app.feed2

import app.fensatro.model.ResponseMessage
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed

class NewsFeedEvent(newsFeed: NewsFeed) : ResponseMessage(119) {
    val newsFeed : NewsFeed = newsFeed
}
