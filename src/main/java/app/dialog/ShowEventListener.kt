package app.dialog

import android.content.DialogInterface
import app.analytics.EventTracker
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData

/**
 * Reports the given analytics event when the dialog is shown.
 */
internal class ShowEventListener(private val uid: String, private val event: CcaEventData) : DialogInterface.OnShowListener {
    /**
     * Records the event under uid; a finishEvent call with the same uid ends it.
     */
    override fun onShow(dialog: DialogInterface?) {
        EventTracker.putEvent(uid, event)
    }
}
