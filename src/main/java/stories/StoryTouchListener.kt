package stories

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import uk.co.wellera.ui.news.news_stories.StoryFragment

/**
 * Holding a finger on a story pauses its timer; lifting it lets the story run on, unless the
 * header is collapsed (then the story stays paused until it is expanded again). Swipes go to the
 * fragment's GestureHelper.
 */
class StoryTouchListener(val owner: StoryFragment) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        val progress = owner.storiesState
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> progress.animators[progress.currentIndex]?.pause()
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (owner.enabled) progress.resumeOrStart()
        }
        owner.gestureHelper?.onTouchEvent(event)
        return true
    }
}
