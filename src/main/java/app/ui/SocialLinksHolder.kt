package app.ui

import android.content.Context
import deeplink.CalendarSyncBuilder

/**
 * The club's social media links of the More tab: each opens the club's page on that network in the browser or
 * the network's app (SocialLinkClickListener opens the video channel and TikTok).
 */
class SocialLinksHolder(val context: Context) {

    fun openInstagram() = CalendarSyncBuilder(context).open("https://www.instagram.com/sampleclub/")

    fun openFacebook() = CalendarSyncBuilder(context).open("https://www.facebook.com/sampleclub")

    fun openTwitter() = CalendarSyncBuilder(context).open("https://twitter.com/sampleclub")
}
