/*
 * Handles each value from an RxJava call by mode: it casts the stored target and payload to the
 * types that branch needs, passes the value or a list built from it to the shared emitter, and in
 * several branches runs a save task on the calling thread first. The constructors only fill the
 * four fields and all work happens in accept, so each caller must pair a mode with target and
 * payload objects of the types that branch casts to.
 */
package app.fensatro.profile

import app.fensatro.model.NewsUpdate
import app.fensatro.model.ResponseMessage
import app.content.PrimaryDataManager
import app.feed.ArticleIndexLookup
import app.feed2.FieldReferenceChange
import app.feed2.FieldReferenceEvent
import app.feed2.FieldReferenceUpdate
import app.feed2.MatchHeaderItem
import app.feed2.NewsImageTextItem
import app.feed3.CategoryFullSaveTask
import app.feed3.CommentarySaveTask
import app.feed3.EventFeedCache
import app.feed3.MatchListRepository
import app.feed3.MatchListSaveTask
import app.feed3.NewsRepository
import io.reactivex.ObservableEmitter
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.EventTimelineFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.events.EventCommentaryFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchListFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed

/**
 * Consumer whose branch is picked by [mode]; the branches pass the received value
 * on to [emitter] and hand feeds to background save tasks.
 */
class FeedConsumer : io.reactivex.functions.Consumer<Any?> {
    /**
     * Selects the branch: 0 stats, 1 title list, 2 match header, 3 event timeline, 4 commentary, 5
     * match list, and any other value news category.
     */
    val mode: Int
    /**
     * Its type depends on the branch: a cache or repository in 0, 4, 5 and the default, a list in
     * 1 and 3, a match in 2.
     */
    val target: Any?
    val emitter: ObservableEmitter<*>
    /**
     * A feed or event id string in most branches, but a list in 2 and a data manager in 3.
     */
    val payload: Any?

    constructor(mode: Int, emitter: ObservableEmitter<*>, payload: String, target: FeedCache) {
        // Takes only a FeedCache target and a String payload; it fills the same fields as the
        // other constructor, in a different parameter order.
        this.mode = mode
        this.target = target
        this.emitter = emitter
        this.payload = payload
    }

    /**
     * Accepts any target and payload; only the casts in accept check their types.
     */
    constructor(target: Any?, payload: Any?, emitter: ObservableEmitter<*>, mode: Int) {
        this.mode = mode
        this.target = target
        this.payload = payload
        this.emitter = emitter
    }

    /**
     * A cast that does not fit the mode throws inside accept, before anything is emitted.
     */
    override fun accept(value: Any?) {
        when (mode) {
            0 -> {
                val repo    = target as StatsCache
                val feedId  = payload as String
                val v       = value as StatsFeed?
                val emitter = this.emitter as ObservableEmitter<StatsFeed>
                // RxJava refuses a null value, so a null feed ends the stream with an error instead.
                emitter.onNext(v!!)
                // Thread.run() executes the task here, so it finishes before onComplete.
                if (v != null) Thread(SetStatsIdRunnable(feedId, v, repo)).run()
                emitter.onComplete()
            }
            1 -> {
                val list   = target as MutableList<Any>
                val feedId = payload as String
                val items  = value as List<*>?
                list.clear()
                // A null or empty result still clears the list, so an empty list is emitted;
                // otherwise the list holds a single title entry for feedId.
                if (items != null && items.size > 0) {
                    list.add(ResponseMessage.TitleResponse(feedId))
                }
                val emitter = this.emitter as ObservableEmitter<MutableList<Any>>
                emitter.onNext(list)
                emitter.onComplete()
            }
            2 -> {
                val match    = target as Match?
                val list     = payload as MutableList<Any>
                val isVisible = value as Boolean?
                if (match != null && isVisible!!) {
                    list.add(MatchHeaderItem(match))
                    val emitter = this.emitter as ObservableEmitter<MutableList<Any>>
                    emitter.onNext(list)
                }
                (this.emitter as ObservableEmitter<*>).onComplete()
            }
            3 -> {
                val list   = target as MutableList<Any>
                val mgr    = payload as PrimaryDataManager
                // A null value fails this non-null cast.
                val events = value as List<EventTimelineFeed>
                list.clear()
                // An empty timeline emits nothing, and this branch never calls onComplete, even
                // after emitting.
                if (events.isNotEmpty()) {
                    val newItems = ArrayList<ResponseMessage>(0)
                    for (i in 0 until events.size) {
                        val ev      = events[i]
                        // Events with no content reference or no type are skipped, as is any type
                        // not listed below.
                        val refType = ev.fieldCcContentReference?.type ?: continue
                        val item: ResponseMessage = when (refType) {
                            "cc_player_poll" ->
                                FieldReferenceUpdate(ev.fieldCcContentReference)
                            "cc_quiz" ->
                                FieldReferenceChange(ev.fieldCcContentReference)
                            "cc_polls" ->
                                FieldReferenceEvent(ev.fieldCcContentReference)
                            "article" -> {
                                // The reference is read again here; a null skips the event.
                                val ref   = ev.fieldCcContentReference ?: continue
                                // Articles with no promote flag are skipped; true gives a feed
                                // response and false an image-and-text item.
                                val promo = ref.fieldPromoteOnApp      ?: continue
                                // Copies the reference's fields into a news Item so that both
                                // article forms can be built from it.
                                val news  = Item().apply {
                                    changed                   = ref.changed
                                    created                   = ref.created
                                    fieldCategory             = ref.fieldCategory
                                    fieldDisplayTitle         = ref.fieldDisplayTitle
                                    fieldHero                 = ref.fieldHero
                                    fieldImage                = ref.fieldImage
                                    fieldNewsDate             = ref.fieldNewsDate
                                    field_promote_on_app      = ref.fieldPromoteOnApp
                                    fieldShowRelatedNews      = ref.fieldShowRelatedNews
                                    fieldSummary              = ref.fieldSummary
                                    path                      = ref.path
                                    promote                   = ref.promote
                                    title                     = ref.title
                                }
                                if (promo)
                                    ResponseMessage.FeedResponse(
                                        NewsUpdate.NewsItemCodeUpdate(1, news))
                                else
                                    NewsImageTextItem(ArticleIndexLookup.fromItem(news))
                            }
                            else -> continue
                        }
                        newItems.add(item)
                    }
                    list.addAll(newItems)
                    val emitter = this.emitter as ObservableEmitter<MutableList<Any>>
                    emitter.onNext(list)
                }
            }
            4 -> {
                val repo        = target as EventFeedCache
                val eventCodeId = payload as String
                val feed        = value as EventCommentaryFeed
                // Events are merged before the version check, so getVersion is read after the
                // merge.
                repo.mergeEvents(eventCodeId, feed)
                val emitter = this.emitter as ObservableEmitter<EventCommentaryFeed>
                // The feed is only emitted when its hash differs from the stored version, so
                // repeated identical feeds are not emitted again.
                if (feed.hashCode() != repo.getVersion(eventCodeId)) emitter.onNext(feed)
                repo.markFetched(eventCodeId)
                // Runs synchronously, so the save finishes before the stream completes.
                Thread(CommentarySaveTask(eventCodeId, feed, repo)).run()
                emitter.onComplete()
            }
            5 -> {
                val repo   = target as MatchListRepository
                val feedId = payload as String
                val feed   = value as MatchListFeed?
                val emitter = this.emitter as ObservableEmitter<MatchListFeed>
                // The feed is saved before it is emitted, as in the default branch below, so a list
                // of the same date read next (within the fetch window) finds it stored.
                if (feed != null) Thread(MatchListSaveTask(repo, feed, feedId)).run()
                // A null feed skips the save and then throws here.
                emitter.onNext(feed!!)
                emitter.onComplete()
            }
            else -> {
                val repo   = target as NewsRepository
                val feedId = payload as String
                val feed   = value as NewsCategoryFullListFeed?
                if (feed != null) Thread(CategoryFullSaveTask(repo, feedId, feed)).run()
                val emitter = this.emitter as ObservableEmitter<NewsCategoryFullListFeed>
                // As in branch 5, a null feed is not saved and throws here.
                emitter.onNext(feed!!)
                emitter.onComplete()
            }
        }
    }
}
