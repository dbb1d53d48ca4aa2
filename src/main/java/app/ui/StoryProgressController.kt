/*
 * Controls per-story progress animations for a Stories_bar, keyed by story index in animators,
 * with currentIndex marking the playing story. goToStory pauses every running animator, calls
 * setFull on the earlier bars and zeroes the progress bars from the target onward. It then
 * restarts the target animation with a fresh CallbackAnimatorListener for the caller's
 * NewsCallback.
 */
package app.ui

import android.animation.AnimatorSet
import androidx.core.view.get
import androidx.core.widget.ContentLoadingProgressBar
import uk.co.zenvetor.club_widgets.Stories_bar
import app.news2.NewsCallback

class StoryProgressController {

    companion object{
        var instance : StoryProgressController? = null
    }

    var currentIndex: Int = 0
    var storiesBar: Stories_bar? = null
    fun goToStory(index: Int, listener: NewsCallback?) {


        this.currentIndex = index
        storiesBar?.let {
            for (i in 0 until index) {
                animators[i]?.let {
                    if (it.isRunning) {
                        it.pause()
                    }
                }
                storiesBar?.setFull(i, false)
            }

            val countBars = storiesBar?.storiesCount ?: 0
            // The range includes index itself, so a running target animator is paused here and
            // then cancelled below.
            for (i in index until countBars) {
                animators[i]?.let {
                    if (it.isRunning) {
                        it.pause()
                    }

                }
                // Each root-view child from index onward must be a ContentLoadingProgressBar;
                // indices beyond childCount are skipped.
                storiesBar?.rootView?.let { container ->
                    if (container.childCount > i) {
                        (container[i] as ContentLoadingProgressBar).progress = 0
                    }
                }

            }
        }

        val target = animators[index]
        // Removes listeners left by earlier calls, so only the newest callback fires. Cancelling a
        // paused target makes resumeOrStart start it from the beginning instead of resuming it.
        target?.listeners?.filterIsInstance<CallbackAnimatorListener>()?.forEach { target.removeListener(it) }
        if (target != null && target.isPaused) {
            target.cancel()
        }
        resumeOrStart()
        animators[index]?.addListener(CallbackAnimatorListener(listener))
    }


    /**
     * Does nothing when no animator exists for currentIndex. It resumes a paused running animator,
     * starts one that is not running, and leaves one that is actively running alone.
     */
    fun resumeOrStart() {
        animators.let {
            if (it.containsKey(currentIndex)) {
                if (animators[currentIndex]!!.isRunning && animators[currentIndex]!!.isPaused) {
                    animators[currentIndex]!!.resume()
                } else if (!animators[currentIndex]!!.isRunning) {
                    animators[currentIndex]!!.start()
                }
            }
        }
    }

    var animators = HashMap<Int, AnimatorSet>(0)


}
