/*
 * Moves, resizes and fades the match header as the app bar collapses. Each offset i runs from 0
 * when expanded down to minus totalScrollRange when collapsed. Views move by i from baselines
 * stored by GarremexLayoutListener, the crests shrink over the first fifth of the scroll, and
 * alpha follows the fraction left.
 */
package app.garremex

import com.google.android.material.appbar.AppBarLayout
import app.outline.DimensionUtils
import uk.co.wellera.ui.match_centre.GarremexActivity
import kotlin.math.abs

class GarremexScrollListener(val activity: GarremexActivity): AppBarLayout.OnOffsetChangedListener {

    override fun onOffsetChanged(layout: AppBarLayout?, i: Int) {
        activity.let { owner ->
            val baseScrollOffset = DimensionUtils.dpToPx(10f).toInt()

            val totalScrollRange = owner.appBar?.totalScrollRange?.toFloat()

            // With totalScrollRange 400 and i = -100, alpha is (400 - 100) / 400 = 0.75.
            val alpha = (owner.appBar?.totalScrollRange?.toFloat()!! - abs(i.toFloat()))  / owner.appBar?.totalScrollRange!!

            val textAlpha = (owner.appBar?.totalScrollRange?.toFloat()!! - abs(i.toFloat())) / owner.appBar?.totalScrollRange!!

            // Separators fade at half that rate, for example 0.375 when alpha is 0.75.
            val partialTextAlpha = textAlpha / 2f

            // Offsets apply to baselines captured once by GarremexLayoutListener.
            owner.headerContainer?.y = owner.pagerHeightOffset + i
            owner.logoContainer?.y = i.toFloat()

            // With scrollOffsetStart 100 and a threshold of 30: at i = -50 the sum 50 keeps y at
            // 100. At i = -80 the sum 20 sets y to 30 + 80 = 110. At i = -100 the sum 0 leaves y
            // unchanged.
            if ((owner.scrollOffsetStart + i ) > baseScrollOffset || (owner.scrollOffsetStart + i )  == 0f) {
                if (owner.scrollOffsetStart + i != 0f) {
                    owner.timeContainer?.y = owner.scrollOffsetStart
                }
            } else {
                owner.timeContainer?.y = baseScrollOffset.toFloat() - i.toFloat()
            }

            if (owner.scrollOffsetEnd != 0f) {
                owner.tabs?.y = owner.scrollOffsetEnd + i
            }

            if (owner.scrollRatio != 0f) {
                owner.backgroundWave?.y = owner.scrollRatio + i
            }

            if (owner.headerHeight != 0f) {
                owner.ctaContainer?.y = owner.headerHeight + i
            }

            // Percent of the range collapsed, for example i = -40 over 400 gives 10.
            val scale  = ((-i * 100).toFloat()) / totalScrollRange!!

            val homeLayout = owner.homeCrest?.layoutParams
            val awayLayout = owner.awayCrest?.layoutParams

            // Up to 20 percent, the crest size is lastOffset × (1 - scale/100), so 200 at scale 10
            // becomes 180. pageIndex keeps the last applied size, so layout params are reset only
            // when the size changes.
            if (scale <= 20) {
                val targetOffset : Int = (owner.lastOffset - ((owner.lastOffset * scale) / 100)).toInt()

                if (targetOffset > 0 && (targetOffset != owner.pageIndex)) {
                    owner.pageIndex = targetOffset
                    homeLayout?.height = targetOffset
                    homeLayout?.width = targetOffset
                    owner.homeCrest?.layoutParams = homeLayout
                    awayLayout?.height = targetOffset
                    awayLayout?.width = targetOffset
                    owner.awayCrest?.layoutParams = awayLayout
                }
            }

            owner.homeCrest?.alpha = alpha
            owner.awayCrest?.alpha = alpha
            owner.logo?.alpha = alpha
            owner.sponsorView?.alpha = alpha

            owner.separator?.alpha = partialTextAlpha
            owner.separatorTwo?.alpha = partialTextAlpha

        }
    }

}
