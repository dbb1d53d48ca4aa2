/*
 * Runs once, just before the existing-password form is first drawn. It records the form's laid-out
 * height on the host and then collapses the form to zero height.
 */
package listeners2

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import uk.co.wellera.ui.singlesignon.SsoFormHost

class ExistingPasswordFormLayoutListener(private val host: SsoFormHost) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        host.existingPasswordFormHeight = host.binding().containerExistingPasswordForm.height

        // Removing itself here means later draw passes do not overwrite the recorded height.
        host.binding().containerExistingPasswordForm.viewTreeObserver.removeOnPreDrawListener(this)
        host.binding().containerExistingPasswordForm.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            0
        )

        return true
    }
}
