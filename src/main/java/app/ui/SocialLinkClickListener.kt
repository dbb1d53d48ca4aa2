/*
 * Opens one of two fixed social profile pages through CalendarSyncBuilder: index 0 opens the
 * YouTube channel and any other index opens the TikTok profile.
 */
package app.ui

import android.view.View
import deeplink.CalendarSyncBuilder

class SocialLinkClickListener(
    private val host: SocialLinksHolder,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                CalendarSyncBuilder(host.context).open("https://www.youtube.com/user/samplechannel")
            }
            else -> {
                CalendarSyncBuilder(host.context).open("https://www.tiktok.com/@sampleclub?")
            }
        }
    }
}
