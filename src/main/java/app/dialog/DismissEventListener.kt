package app.dialog

import android.content.DialogInterface
import app.analytics.EventTracker

/**
 * Finishes the analytics event with the given uid when the dialog is dismissed.
 */
internal class DismissEventListener(private val uid : String) : DialogInterface.OnDismissListener {

    /**
     * Ends the event started under this uid, e.g. by ShowEventListener.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        EventTracker.finishEvent(uid)
    }

}
