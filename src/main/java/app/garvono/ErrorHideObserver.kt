/*
 * Error callback that hides the given view with GONE, whatever the error value, null included.
 */
package app.garvono

import android.view.View

class ErrorHideObserver(val view: View) : (Any?) -> Unit {
    override fun invoke(error: Any?) {
        view.visibility = View.GONE
    }
}
