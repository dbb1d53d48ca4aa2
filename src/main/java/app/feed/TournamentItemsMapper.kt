/*
 * Wraps a non-empty ListedItemsUpdate in a single SponsorResponse that carries the given title. An
 * empty update yields an empty list.
 */
package app.feed

import app.fensatro.model.ItemListUpdate
import app.fensatro.model.ResponseMessage
import app.fensatro.model.SponsorUpdate

class TournamentItemsMapper(
    private val title: String
) : (ItemListUpdate.ListedItemsUpdate) -> ArrayList<ResponseMessage> {
    /**
     * Fixed at true, so every EntriesSponsorUpdate built here receives true.
     */
    private val showHeader = true

    override fun invoke(
        p1: ItemListUpdate.ListedItemsUpdate,
    ): ArrayList<ResponseMessage> {
        val temp = arrayListOf<ResponseMessage>()
        if (p1.items.size > 0) {
            temp.add(
                ResponseMessage.SponsorResponse(
                    title,
                    SponsorUpdate.EntriesSponsorUpdate(listOf(p1), showHeader)
                )
            )
        }
        return temp
    }
}
