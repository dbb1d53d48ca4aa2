/*
 * Positions the two pinned header copies of the highlighted row on every scroll of the league
 * table. Both headers are hidden while no row is highlighted or a scroll is pending. Otherwise,
 * each header either sits pinned at its edge, slides with the highlighted row as it enters or
 * leaves, or is parked off-screen using the fragment's height offsets.
 */
package app.leaguetable

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class LeagueTableScrollListener(private val fragment: LeagueTableFragment) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val schemeBinding = fragment.binding
        // A position of -1 or a pending scroll hides both headers.
        if (fragment.highlightedPosition == -1 || fragment.scrollPending) {
            schemeBinding.firstHeader.rootView.visibility = View.GONE
            schemeBinding.secondHeader.rootView.visibility = View.GONE
        } else {
            schemeBinding.firstHeader.rootView.visibility = View.VISIBLE
            schemeBinding.secondHeader.rootView.visibility = View.VISIBLE
            val linearLayout = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItem = linearLayout.findFirstVisibleItemPosition()
            if (firstVisibleItem != RecyclerView.NO_POSITION) {
                val firstVisibleItemView = linearLayout.findViewByPosition(firstVisibleItem)
                val topPos = firstVisibleItemView!!.top
                val hideDist = firstVisibleItemView.height - fragment.bottomHeight
                // The highlighted row is first visible and has scrolled up past its height minus
                // bottomHeight. For example, with height 100 and bottomHeight 40, hideDist is 60.
                // A top of -70 gives a translation of 70-60-40 = -30, and a top of -100 gives 0.
                if (firstVisibleItem == fragment.highlightedPosition && hideDist < Math.abs(topPos)) {
                    schemeBinding.secondHeader.rootView.visibility = View.VISIBLE
                    schemeBinding.secondHeader.rootView.translationY = (Math.abs(topPos) - hideDist - fragment.bottomHeight).toFloat()
                } else if (firstVisibleItem > fragment.highlightedPosition) {
                    schemeBinding.secondHeader.rootView.translationY = 0f
                } else {
                    schemeBinding.secondHeader.rootView.visibility = View.VISIBLE
                    // The highlighted row is still visible near the top, so the header is parked
                    // out of view at -bottomHeight.
                    schemeBinding.secondHeader.rootView.translationY = -fragment.bottomHeight.toFloat()
                }
            }
            val lastVisibleItem = linearLayout.findLastVisibleItemPosition()
            if (lastVisibleItem != RecyclerView.NO_POSITION) {
                val lastVisibleItemView = linearLayout.findViewByPosition(lastVisibleItem)
                if (lastVisibleItem == fragment.highlightedPosition) {
                    // Follows the highlighted row's top as it enters at the bottom. For example,
                    // with a list height of 800 and a row top of 720, the translation is 80.
                    schemeBinding.firstHeader.rootView.translationY = (recyclerView.height - Math.abs(lastVisibleItemView!!.top)).toFloat()
                } else if (lastVisibleItem < fragment.highlightedPosition) {
                    schemeBinding.firstHeader.rootView.translationY = 0f
                } else {
                    // The highlighted row is above the last visible row, so the header is pushed
                    // down by topHeight, out of view.
                    schemeBinding.firstHeader.rootView.translationY = fragment.topHeight.toFloat()
                }
            }
        }
    }
}
