/*
 * Turns a video search into one list of pair updates, keeping in search order only the items whose
 * publication data UserAgentProvider.isReleased accepts; a null or empty item list gives an empty
 * list.
 */
package videofeed

import ui.inflate.UserAgentProvider
import io.reactivex.Observable
import app.fensatro.model.DatumUpdate
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.search.VideoSearch

class PublishedItemsMapper(private val repository: FensatroRepository) :
    (VideoSearch) -> Observable<ArrayList<DatumUpdate>> {

    override fun invoke(search: VideoSearch): Observable<ArrayList<DatumUpdate>> {
        val updates = ArrayList<DatumUpdate>(0)
        val itemData = search.itemData
        if (itemData != null && itemData.size > 0) {
            for (i in itemData.indices) {
                val datum = itemData[i]
                if (UserAgentProvider.isReleased(datum.publicationData)) {
                    updates.add(
                        DatumUpdate.PairDatumUpdate(datum)
                    )
                }
            }
        }
        // Emits exactly once, even when no item passed the filter.
        return Observable.just(
            updates
        )
    }


}
