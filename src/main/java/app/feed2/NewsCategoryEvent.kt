/*
 * Wraps a NewsCategoryFeed as a ResponseMessage with code 116, and its type is fixed at 0 for
 * every instance.
 */
package app.feed2

import app.fensatro.model.ResponseMessage
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed

class NewsCategoryEvent(newsCategoryItem: NewsCategoryFeed) : ResponseMessage(116) {
    val newsCategory : NewsCategoryFeed = newsCategoryItem
    val type: Int = 0
}
