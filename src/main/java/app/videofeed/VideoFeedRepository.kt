package app.videofeed

import android.content.Context
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.ReplaySubject
import io.reactivex.subjects.Subject

import othermedia.android.fensatro_lib.fensatro_database.FensatroDatabaseBase
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed

open class VideoFeedRepository(context_: Context) : ContextHolder(context_) {
    val database: FensatroDatabaseBase? = FensatroDatabaseBase.getInstance(context_)
    var feedHash: Int = 1
    val feedPrefix = "video_list_feed"

    // Emits the stored section first, then the one requested from the network.
    // The subject replays to a caller that subscribes (on io) after the stored section came.
    fun loadSection(sectionId: String): Subject<VideoSectionFeed> {
        val observer = ReplaySubject.create<VideoSectionFeed>()
        val optionsList: ArrayList<Observable<VideoSectionFeed>?> = ArrayList(0)
        // Null when the database or stored entry is missing; only a non-null entry is added to the list.
        val localEntry: Observable<VideoSectionFeed>? =
            database?.videoSectionDao()?.findById(sectionId)?.let {
                // Loading a stored feed also updates feedHash, which decides whether ContentSource
                // fetches.
                it.subscribeOn(Schedulers.io()).map(FeedHashUpdater(this))
                    .observeOn(Schedulers.computation())
                    .toObservable()
            }
        localEntry?.let { optionsList.add(it) }
        val assetEntry = ContentSource<VideoSectionFeed>(
            this,
            feedPrefix + sectionId,
            sectionId,
            0
        )
        val contentElement: Observable<VideoSectionFeed> = Observable.create(assetEntry)
            .subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
        optionsList.add(contentElement)
        val contentObservable = Observable.concat(optionsList)
        contentObservable.subscribe(FeedObserver(observer))
        return observer
    }
}
