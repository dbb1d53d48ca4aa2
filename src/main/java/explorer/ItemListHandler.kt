/*
 * Replaces the adapter's items with each emitted list, and does nothing when the adapter is null.
 */
package explorer

import app.fensatro.model.ResponseMessage

class ItemListHandler(private val explorerFragment: ExplorerFragment): (List<ResponseMessage>) -> Unit {
    override fun invoke(p1: List<ResponseMessage>) {

        explorerFragment.adapter?.run {
            replaceItems(p1 as MutableList<ResponseMessage>)
        }
    }
}
