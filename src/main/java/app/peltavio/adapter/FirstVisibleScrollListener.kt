/*
 * On every scroll-state change, asks the list's LinearLayoutManager for its first visible item
 * position.
 */
package app.peltavio.adapter

class FirstVisibleScrollListener : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // A missing or non-linear layout manager makes this cast throw.
        val layoutManager = recyclerView.getLayoutManager() as androidx.recyclerview.widget.LinearLayoutManager
        layoutManager.findFirstVisibleItemPosition()
    }
}
