package app.feed3

/**
 * Throttle keys (FeedCache.shouldFetch) of the poll and prediction list fetches.
 */
const val CONTENT_EVENT_POLLS = "content_event_polls"

const val CONTENT_EVENT_LINEUP_PREDICTION_LIST = "content_event_lineup_prediction_list"
