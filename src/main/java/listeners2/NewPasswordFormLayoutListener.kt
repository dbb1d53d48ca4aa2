/*
 * Runs once, just before the new-password form is first drawn. It stores the form's measured
 * height on the host and then collapses the form to zero height.
 */
package listeners2

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import uk.co.wellera.ui.singlesignon.SsoFormHost

class NewPasswordFormLayoutListener(private val host: SsoFormHost) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        host.newPasswordFormHeight = host.binding().containerNewPasswordForm.height

        host.binding().containerNewPasswordForm.viewTreeObserver.removeOnPreDrawListener(this)
        // At zero height the form is hidden, but its full height is still kept in
        // newPasswordFormHeight.
        host.binding().containerNewPasswordForm.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0
        )

        return true
    }
}
