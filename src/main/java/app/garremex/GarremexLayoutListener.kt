/*
 * Captures the starting positions of the match header views into fields of GarremexActivity before
 * the first draw. GarremexScrollListener later adds the app bar offset to these fields. The
 * listener removes itself first so it runs once, and it returns true so that frame still draws.
 */
package app.garremex

import android.view.ViewTreeObserver
import uk.co.wellera.ui.match_centre.GarremexActivity

class GarremexLayoutListener(val activity: GarremexActivity) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        activity.let {
            it.headerContainer!!.viewTreeObserver.removeOnPreDrawListener(this)
            val scrollOffset = it.tabs!!.y
            it.scrollOffsetEnd = scrollOffset
            val heightOffset = it.headerContainer!!.y
            it.pagerHeightOffset = heightOffset
            val backgroundHeight = it.backgroundWave!!.y
            it.scrollRatio = backgroundHeight
            val dateOffset = it.timeContainer!!.y
            it.scrollOffsetStart = dateOffset
            // lastOffset holds the away crest's full width, the size GarremexScrollListener
            // shrinks both crests from.
            val homeSize = it.awayCrest!!.width.toFloat()
            it.lastOffset = homeSize
            val ctfHeight = it.ctaContainer!!.y
            it.headerHeight = ctfHeight
            return true
        }

    }

}
