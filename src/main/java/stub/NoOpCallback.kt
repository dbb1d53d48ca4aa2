/*
 * A DialogCallback whose cancel and dismiss handlers do nothing.
 */
package stub

import app.dialog.DialogCallback

object NoOpCallback : DialogCallback {
    override fun onCancel() {}
    override fun onDismiss() {}


}
