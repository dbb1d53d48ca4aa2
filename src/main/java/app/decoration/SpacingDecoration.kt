package app.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the tiles of a grid: [spacing] pixels between neighbouring tiles and [edge] pixels along
 * the grid's outer sides. A list without a grid layout counts as one column.
 */
class SpacingDecoration(private val spacing: Int, private val edge: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val column = position % spanCount
        outRect.left = if (column == 0) edge else spacing / 2
        outRect.right = if (column == spanCount - 1) edge else spacing / 2
        outRect.top = if (position < spanCount) edge else spacing
        val lastRowStart = ((state.itemCount - 1) / spanCount) * spanCount
        outRect.bottom = if (position >= lastRowStart) edge else 0
    }
}
