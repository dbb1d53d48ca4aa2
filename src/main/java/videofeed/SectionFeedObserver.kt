/*
 * Flattens a video section feed into the given items list and hands that list to the emitter once.
 * Each section keeps at most its first two items, filtered by release state and wrapped in a
 * tagged update with the section name and id. The emitter then completes, whether the feed arrived
 * or failed.
 */
package videofeed

import ui.inflate.UserAgentProvider
import io.reactivex.ObservableEmitter
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.fensatro.model.DatumUpdate
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.VideoSectionFeed

class SectionFeedObserver(
    private val services: DataServices,
    private val items: ArrayList<Any?>,
    private val emitter: ObservableEmitter<ArrayList<Any?>>
) : Observer<VideoSectionFeed> {
    override fun onSubscribe(d: Disposable) {}
    override fun onNext(feed: VideoSectionFeed) {
        // The shared list is emptied for each feed, so sections from an earlier feed do not pile
        // up.
        items.clear()
        if (feed.sections != null) {
            for (i in feed.sections!!.indices) {
                val section = feed.sections!![i]
                var name = section.name
                // A null name or id becomes "", so tagged updates never carry null for them.
                if (name == null) name = ""
                var guid = section.id
                if (guid == null) guid = ""
                var itemData = section.itemData
                if (itemData != null && itemData.size > 0) {
                    // A section with 5 items keeps items 0 and 1 only.
                    if (itemData.size > 2) itemData = itemData.subList(0, 2)
                    val updates = ArrayList<Any?>(0)
                    for (j in itemData.indices) {
                        val datum = itemData[j]
                        if (UserAgentProvider.isReleased(datum.publicationData)) {
                            updates.add(
                                if (j == 0) DatumUpdate.SingleDatumUpdate(
                                    datum
                                ) else DatumUpdate.PairDatumUpdate(datum)
                            )
                        }
                    }
                    // Sections with no released items are left out entirely.
                    if (updates.size > 0) items.add(
                        DatumUpdate.TaggedDatumUpdate(
                            name, updates, guid
                        )
                    )
                }
            } // section iterator end
        }
        emitter.onNext(items)
        emitter.onComplete()
    }

    /**
     * On error the list is emitted as it stands and the stream completes, so subscribers never see
     * the error.
     */
    override fun onError(e: Throwable) {
        emitter.onNext(items)
        emitter.onComplete()
    }

    override fun onComplete() {
    }
}
