package app.ui

import android.view.View
import deeplink.CalendarSyncBuilder

/**
 * Opens a match card's call-to-action link (tickets, hospitality, stream, ...). [kind] tells the
 * first (2) and the second (0) button apart; both open their link the same way.
 */
class CtaClickListener(
    val kind: Int,
    val owner: FixtureCardBinder,
    val uri: String,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        CalendarSyncBuilder(owner.context).openLink(uri)
    }
}
