/*
 * Acts as the OK-button listener of a message dialog on the code verification screen. Pressing OK
 * destroys the activity's presenter holder, if one is set, in every mode.
 */
package listeners2

import app.dialogs.MessageDialog
import uk.co.wellera.ui.singlesignon.CodeVerificationActivity

class CodeVerificationActionRunnable(
    private val activity: CodeVerificationActivity,
    private val mode: Int
) : MessageDialog.OkListener {

    override fun onOk() {
        when (mode) {
            0 -> {
                activity.presenterHolder?.destroy()
            }
            else -> {
                activity.presenterHolder?.destroy()
            }
        }
    }
}
