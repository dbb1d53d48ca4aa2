/*
 * Error handler that hides the container whatever throwable it receives.
 */
package app.ui

import android.view.View

class HideOnErrorAction(private val container: View) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        container.visibility = View.GONE
    }

}
