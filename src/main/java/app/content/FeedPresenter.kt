package app.content

/**
 * The subscriber-only content feed screen's side of the load: the repository the feed, its cache
 * and its subscription check come from.
 */
class FeedPresenter(val repository: SubscribedFeedRepository?)
