/*
 * Records each user action to up to two analytics sinks. When fensatroEnabled is on, it builds a
 * CcaEventData with a fixed category, label and action, plus optional identifiers, and saves it
 * through ReportStorage.instance. When firebaseEnabled is on, it logs a Firebase Analytics event
 * with a Bundle of parameters. Both flags come from TrackerBase and start false, so nothing is
 * recorded until a caller turns them on. Both sinks are reached through nullable singletons with
 * ?., so a missing instance silently drops the event.
 */
package analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import analytics2.ReportStorage
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import callaza.FirebaseHolder

object FensatroEventTracker : TrackerBase() {
    @JvmField
    val instance = this

    /**
     * The email goes to both sinks, as identifier1 and the "Email" param, but the error text
     * reaches only Firebase; each Firebase key is added only when its value is non-null.
     */
    fun logLoginError(email: String?, error: String?) {
        if (fensatroEnabled) {
            val event = CcaEventData()
            event.category = "errors"
            event.label = "account"
            event.action = "login"

            email?.let { event.identifier1 = it }

            ReportStorage.instance?.saveEvent(event)
        }
        if (firebaseEnabled) {
            val bundle = Bundle()

            if (email != null) {
                bundle.putString("Email", email)
            }
            if (error != null) {
                bundle.putString("Error", error)
            }
            FirebaseHolder.analytics?.logEvent("errors_login_account", bundle)
        }
    }

    fun logAccountLinkClub() {
        if (fensatroEnabled) {
            val event = CcaEventData()
            event.category = "events"
            event.label = "club"
            event.action = "account_link"

            ReportStorage.instance?.saveEvent(event)
        }
        if (firebaseEnabled) {
            val event: String
            event = "events_account_link_club".replace(" ", "_")
            // The method takes no arguments, so Firebase receives only the fixed event name with a
            // null parameter bundle.
            FirebaseHolder.analytics?.logEvent(event, null)
        }
    }

    fun logLiveVideoLink( matchId: String?, mediaType: String?) {
        if (fensatroEnabled) {
            val event = CcaEventData()
            event.category = "events"
            event.label = "live_video"
            event.action = "video_link"

            // identifier1 is assigned only for a non-null matchId; otherwise it keeps its initial
            // value.
            matchId?.let { event.identifier1 = it }

            ReportStorage.instance?.saveEvent(event)
        }
        if (firebaseEnabled) {
            val bundle = Bundle()

            matchId?.let { bundle.putString("Entry ID", it) }

            // Unlike "Entry ID", "Media Type" is put unconditionally, so a null mediaType still
            // adds the key; mediaType never reaches the Fensatro event.
            bundle.putString("Media Type", mediaType)

            FirebaseHolder.analytics?.logEvent("events_video_link_live_video", bundle)
        }
    }

    fun logMatchVideoLink(driveId: String?, title: String?) {
        if (fensatroEnabled) {
            val event = CcaEventData()
            event.category = "events"
            event.label = "match_videos"
            event.action = "video_link"

            // driveId is stored in identifier2 even when null, and identifier1 is left unset;
            // Firebase receives only the title, not the drive id.
            event.identifier2 = driveId
            ReportStorage.instance?.saveEvent(event)
        }
        if (firebaseEnabled) {
            val bundle = Bundle()
            title?.let {
                bundle.putString("Video Title", it)
            }
            FirebaseHolder.analytics?.logEvent("events_video_link_videos_list", bundle)
        }

    }

    fun logNewsArticleVideoLink(articleId: String?, fileId: String?, title: String?) {
        if (fensatroEnabled) {
            val event = CcaEventData()
            event.category = "events"
            event.label = "news_article"
            event.action = "video_link"

            // Both ids are copied as they are, so null arguments leave these fields null.
            event.identifier1 = articleId
            event.identifier2 = fileId
            ReportStorage.instance?.saveEvent(event)
        }
        if (firebaseEnabled) {
            // bundleOf adds "Video ID" even when fileId is null, while the title key is added only
            // when a title is present.
            val bundle = bundleOf("Video ID" to fileId)
            title?.let {
                bundle.putString("Video Title", it)
            }
            FirebaseHolder.analytics?.logEvent("events_video_link_news_article", bundle)
        }

    }

    fun logVideosListLink(driveId: String?, title: String?) {
        if (fensatroEnabled) {
            val event = CcaEventData()
            event.category = "events"
            event.label = "videos_list"
            event.action = "link"

            event.identifier2 = driveId

            ReportStorage.instance?.saveEvent(event)
        }
        if (firebaseEnabled) {
            val bundle = Bundle()
            title?.let{
                bundle.putString("Video Title", it)
            }

            FirebaseHolder.analytics?.logEvent("events_video_link_videos_list", bundle)
        }

    }

    fun logStadiumLink(url: String) {
        if (fensatroEnabled) {
            val event = CcaEventData()
            event.category = "events"
            event.label = "stadium"
            event.action = "link"

            event.identifier1 = url

            ReportStorage.instance?.saveEvent(event)
        }
        if (firebaseEnabled) {
            val bundle = bundleOf("URL" to url)

            FirebaseHolder.analytics?.logEvent("events_link_stadium", bundle)
        }

    }

    fun logSettingsLink(url: String?) {
        if (fensatroEnabled) {
            val event = CcaEventData()
            event.category = "events"
            event.label = "settings"
            event.action = "link"

            event.identifier1 = url

            ReportStorage.instance?.saveEvent(event)
        }
        if (firebaseEnabled) {
            // Here url is nullable, unlike in logStadiumLink, and bundleOf still adds the "URL"
            // key when it is null.
            val bundle = bundleOf("URL" to url)

            FirebaseHolder.analytics?.logEvent("events_link_settings", bundle)
        }
    }
    
}
