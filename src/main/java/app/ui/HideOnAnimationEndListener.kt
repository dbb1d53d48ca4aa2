/*
 * Sets the given view to GONE when an animation ends or is cancelled, so even an interrupted
 * animation leaves it hidden and taking no space.
 */
package app.ui

import android.animation.Animator
import android.view.View

internal class HideOnAnimationEndListener(private val view: View) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
