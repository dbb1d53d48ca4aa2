package app.garvono

import android.view.View

/**
 * Any error hides the view. Nothing is retried or reported.
 */
class ErrorHideObserver(val view: View) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        view.visibility = View.GONE
    }
}
