package app.videofeed

import android.content.Context

import othermedia.android.fensatro_lib.fensatro_database.FensatroDatabaseBase
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed

open class VideoFeedRepository(context_: Context) : ContextHolder(context_) {
    val database: FensatroDatabaseBase? = FensatroDatabaseBase.getInstance(context_)
    var feedHash: Int = 1
    val feedPrefix = "video_list_feed"

    // Emits the stored section first, then the one requested from the network.
    fun loadSection(sectionId: String): u5.b_2<VideoSectionFeed> {
        val observer = u5.b_2<VideoSectionFeed>()
        val optionsList: ArrayList<io.reactivex.l_2<VideoSectionFeed>?> = android.support.v4.media.b_2.q(0)
        // Null when the database or stored entry is missing; the null is still added to the list.
        val localEntry: io.reactivex.l_2<VideoSectionFeed>? =
            database?.videoSectionDao()?.findById(sectionId)?.let {
                // Loading a stored feed also updates feedHash, which decides whether ContentSource
                // fetches.
                p4.d_2(it.f(t5.a_2.c), androidx.activity.result.a_2(7, FeedHashUpdater(this)))
                    .d(t5.a_2.b)
                    .g()
            }
        optionsList.add(localEntry)
        val assetEntry = ContentSource<VideoSectionFeed>(
            this,
            feedPrefix + sectionId,
            sectionId,
            0
        )
        val contentElement: io.reactivex.l_2<VideoSectionFeed> = q4.c(assetEntry)
        contentElement.n(t5.a_2.c).i(t5.a_2.b)
        optionsList.add(contentElement)
        val contentObservable = io.reactivex.l_2.e(optionsList)
        contentObservable.c(FeedObserver(observer))
        return observer
    }
}
