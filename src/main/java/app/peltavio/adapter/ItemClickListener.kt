/*
 * Handles clicks on a SummaryAdapter header holder by forwarding the holder's item to the
 * adapter's ActionListener.
 */
package app.peltavio.adapter

class ItemClickListener(private val host: app.peltavio.adapter.SummaryAdapter, private val viewHolder: app.peltavio.adapter.SummaryAdapter.PeltaVioHeaderHolder,
    private val code: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View) {
        customCode(code, viewHolder)
    }

    /**
     * Every code value reaches onAction with the holder's item, read at click time so a rebound
     * holder sends its current item; a null listener makes the click do nothing.
     */
    private fun customCode(code: Int, viewHolder: app.peltavio.adapter.SummaryAdapter.PeltaVioHeaderHolder) {
        when(code) {
            0 -> {
                val listener : ActionListener? = host.listener
                listener?.onAction(viewHolder.item)
            }
            else -> {
                val listener = host.listener
                listener?.onAction(viewHolder.item)
            }
        }
    }
}
