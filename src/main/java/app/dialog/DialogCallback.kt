package app.dialog

/**
 * What a dialog's owner is told when the dialog is cancelled or dismissed.
 */
interface DialogCallback {
    fun onCancel()
    fun onDismiss()
}
