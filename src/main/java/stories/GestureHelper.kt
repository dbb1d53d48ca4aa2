package stories

import android.view.GestureDetector
import android.view.MotionEvent
import uk.co.wellera.ui.news.news_stories.StoryFragment
import kotlin.math.abs

/**
 * Reads swipes on a story: a horizontal fling to the left moves to the next story, one to the
 * right to the previous story. Vertical flings are left to the scrolling content.
 */
class GestureHelper(@JvmField val owner: StoryFragment) {

    val detector = GestureDetector(owner.requireContext(), object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            if (e1 == null) return false
            val dx = e2.x - e1.x
            val dy = e2.y - e1.y
            if (abs(dx) <= abs(dy) || abs(dx) < SWIPE_DISTANCE) return false
            if (dx < 0) {
                owner.navigationListener?.onSelected()
            } else {
                owner.navigationListener?.onDismissed()
            }
            return true
        }
    })

    fun onTouchEvent(event: MotionEvent): Boolean = detector.onTouchEvent(event)

    companion object {
        const val SWIPE_DISTANCE = 100
    }
}
