/*
 * Hides the soft keyboard whenever the registration scroll view scrolls, in any direction and by
 * any amount. It also finishes the registration activity when a message dialog's OK is pressed.
 */
package listeners2

import androidx.core.widget.NestedScrollView
import deeplink.ShareHelper
import app.dialogs.MessageDialog
import uk.co.wellera.ui.singlesignon.RegisterActivity

class RegisterScrollListener(
    private val activity: RegisterActivity
) : NestedScrollView.OnScrollChangeListener,
    MessageDialog.OkListener {

    override fun onScrollChange(
        view: NestedScrollView,
        scrollX: Int, scrollY: Int,
        oldScrollX: Int, oldScrollY: Int
    ) {
        ShareHelper.hideKeyboard(activity)
    }

    override fun onOk() {
        activity.onFinish()
    }
}
