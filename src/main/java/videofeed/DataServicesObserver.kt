package videofeed

import app.fensatro.model.DatumUpdate
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed
import ui.inflate.UserAgentProvider

/**
 * Lists the videos of one category: the released items of the feed's section whose id is the
 * category id, the first as a single row and the rest as pair rows (the rows SectionFeedObserver
 * makes for each section's first two items).
 */
class DataServicesObserver(
    private val services: DataServices,
    private val items: ArrayList<Any>,
    private val sectionId: String?,
    private val emitter: ObservableEmitter<Any>
) : Observer<VideoSectionFeed> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(feed: VideoSectionFeed) {
        // Each feed replaces the rows of an earlier one.
        items.clear()
        val section = feed.sections?.firstOrNull { it.id == sectionId }
        val itemData = section?.itemData
        if (itemData != null) {
            for (j in itemData.indices) {
                val datum = itemData[j]
                if (UserAgentProvider.isReleased(datum.publicationData)) {
                    items.add(
                        if (items.isEmpty()) DatumUpdate.SingleDatumUpdate(datum) else DatumUpdate.PairDatumUpdate(datum)
                    )
                }
            }
        }
        emitter.onNext(items)
        emitter.onComplete()
    }

    /**
     * On error, the current rows are emitted and the stream completes, as SectionFeedObserver does.
     */
    override fun onError(e: Throwable) {
        emitter.onNext(items)
        emitter.onComplete()
    }

    override fun onComplete() {
    }
}
