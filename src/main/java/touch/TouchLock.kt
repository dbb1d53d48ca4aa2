package touch

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * While locked, every touch on the list is taken here, so its cards can be neither tapped nor
 * dragged.
 */
class TouchLock : RecyclerView.OnItemTouchListener {

    var isLocked = false

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = isLocked

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }
}
