/*
 * Error handler that sets the given view to GONE, ignoring the throwable.
 */
package app.ui

import android.view.View

internal class HideOnErrorAction2(private val view: View) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        view.visibility = View.GONE
    }
}
