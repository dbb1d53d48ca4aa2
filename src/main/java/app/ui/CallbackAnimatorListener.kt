/*
 * Calls onSelected on the optional NewsCallback when an animation ends, ignoring start, cancel and
 * repeat events; a null callback makes it do nothing.
 */
package app.ui

import android.animation.Animator
import app.news2.NewsCallback

internal class CallbackAnimatorListener(newsCallback: NewsCallback?) : Animator.AnimatorListener {
    private val callback: NewsCallback? = newsCallback
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        callback?.onSelected()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
