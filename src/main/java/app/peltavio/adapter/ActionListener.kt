package app.peltavio.adapter

import app.fensatro.model.ResponseMessage

/**
 * Told when a feed card or item is tapped; the message's code says what to open
 * (FeedNavigationActivity.onAction routes them).
 */
interface ActionListener {
    fun onAction(message: ResponseMessage?)
}
