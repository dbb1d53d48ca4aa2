/*
 * Row of story progress bars laid out side by side in an inner horizontal LinearLayout.
 * setBarsList rebuilds the row with one empty bar per story, and setFull fills the bar at a given
 * position, either at once or with a short animation. storiesCount reports how many bars exist.
 * setBarsList must run first, because before it the row is empty and setFull ignores any
 * non-negative position.
 */
package uk.co.zenvetor.club_widgets

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.core.widget.ContentLoadingProgressBar
import app.outline.DimensionUtils
import uk.co.wellera.R

class Stories_bar : LinearLayout {
    var rootView: LinearLayout? = null

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun initView(context: Context) {
        rootView = LinearLayout(context)
        val params = LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT)
        rootView?.layoutParams = params
        rootView?.orientation = HORIZONTAL
        addView(rootView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    /**
     * This is null only if rootView is null; otherwise it is the number of bars added by the last
     * setBarsList call.
     */
    val storiesCount: Int?
        get() = rootView?.childCount

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
    }

    fun setBarsList(itemsCount: Int) {
        rootView?.removeAllViews()
        // The weight sum equals the bar count and each bar has weight 1 with zero width, so the
        // bars share the width equally; for example, 4 bars each take a quarter minus their
        // margins.
        rootView?.weightSum = itemsCount.toFloat()
        for (i in 0 until itemsCount) {
            if (rootView != null) {
                val progressBar = inflate(context, R.layout.layout_story_item, null) as ContentLoadingProgressBar
                val params = LayoutParams(
                    0,
                    DimensionUtils.dpToPx(4f).toInt(),
                    1f
                )
                // Each bar is 4dp tall with a 5dp margin on every side, converted to pixels.
                val margin = DimensionUtils.dpToPx(5f).toInt()
                params.setMargins(margin, margin, margin, margin)
                progressBar.layoutParams = params
                // Every new bar starts empty.
                progressBar.progress = 0
                progressBar.tag = i
                rootView!!.addView(progressBar)
            }
        }
    }

    /*
    * Drawing the progress in a story bar
    * */
    fun setFull(position: Int, textProgress: Boolean) {
        if (rootView != null) {
            // Positions at or beyond the bar count are ignored.
            if (rootView!!.childCount > position) {
                setProgress(rootView?.get(position) as ContentLoadingProgressBar, 100, textProgress)
            }
        }
    }

    fun setProgress(bar: ContentLoadingProgressBar, progress: Int, text_progress: Boolean) {
        if (text_progress == true) {
            // This animates the bar's progress property from 0 up to the target, so a partly
            // filled bar restarts from empty.
            val progressAnimation = ObjectAnimator.ofInt(bar, "progress", 0, progress)
            progressAnimation.duration = 500 // 0,5 second
            progressAnimation.start()

        } else {
            bar.progress = progress
        }
    }
}
