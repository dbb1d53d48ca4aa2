/*
 * Spreads a count of progress dots over the container's first two LinearLayout rows. The first row
 * takes up to six dots, the second takes the overflow, and the total is capped at twelve.
 * Instances serve as an (Int?) -> Unit callback.
 */
package app.ui

import android.widget.LinearLayout
import android.widget.RelativeLayout

class  RowLayoutUpdater(val rowRenderer: LineupPredictionViews,
                        val container: RelativeLayout): (Int?) -> Unit {

    override fun invoke(v: Int?): Unit {
        // A null count throws here.
        val count = v!!
        rowRenderer.apply {
            // The container's first two children must be LinearLayouts or these casts fail.
            val row1 = container.getChildAt(0) as LinearLayout
            val row2 = container.getChildAt(1) as LinearLayout
            when {
                count < 6 -> {
                    setProgressDots(row1,count)
                }
                // With six dots per row, 8 fills row1 and puts 2 in row2; 12 or more fills
                // both rows.
                count in 6..11 -> {
                    setProgressDots(row1,6)
                    setProgressDots(row2,count % 6)
                }
                else -> {
                    setProgressDots(row1,6)
                    setProgressDots(row2,6)
                }
            }
        }
        return Unit
    }
}
