package app.outline

import android.animation.ValueAnimator
import android.view.View

/**
 * Resizes square views such as the progress dots of the line-up predictor.
 */
object ViewSizeHelper {

    /**
     * Grows or shrinks [view] from [from] to [to] pixels in both directions over a short animation.
     */
    @JvmStatic
    fun setSize(view: View, from: Int, to: Int) {
        val animator = ValueAnimator.ofInt(from, to)
        animator.duration = 150
        animator.addUpdateListener {
            val size = it.animatedValue as Int
            val params = view.layoutParams ?: return@addUpdateListener
            params.width = size
            params.height = size
            view.layoutParams = params
        }
        animator.start()
    }
}
