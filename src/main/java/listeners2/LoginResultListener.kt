/*
 * Forwards the result of a launched activity to the presenter's repository and finishes the login
 * activity on success. When a dialog's OK is pressed, it hides the login banner.
 */
package listeners2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.dialogs.MessageDialog
import uk.co.wellera.ui.singlesignon.LoginActivity

class LoginResultListener(private val activity: LoginActivity) : ActivityResultCallback<ActivityResult>, MessageDialog.OkListener {
    override fun onOk() {
        val presenter = activity.presenter ?: return
        val view = presenter.view
        view?.hideBanner()
    }

    override fun onActivityResult(result: ActivityResult) {
        // The request code is read from the result intent's "requestCode" extra. It falls back to
        // 0 when the extra or the intent is missing.
        val requestCode = result.data?.getIntExtra("requestCode", 0) ?: 0
        activity.presenter?.repository?.onActivityResult(requestCode, result.resultCode, result.data)
        // Only a successful result finishes the activity.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.onFinish()
        }
    }
}
