package explorer

import othermedia.android.clubcast_lib.fensatro_adapters_support.Item_Summary_item

class ItemListHandler(private val explorerFragment: ExplorerFragment): (List<Item_Summary_item>) -> Unit {
    override fun invoke(p1: List<Item_Summary_item>) {

        explorerFragment.adapter?.run {
            // Skipped while the fragment has no adapter, i.e. before its view is created.
            replaceItems(p1 as MutableList<Item_Summary_item>)
        }
    }
}
