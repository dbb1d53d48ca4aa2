/*
 * Turns an incoming push payload into an in-app navigation request plus analytics. onEvent
 * converts the logged bundle to JSON. It then picks a route key and a value by checking payload
 * keys in one fixed priority order, so both always come from the same key. Fensatro events go
 * through ReportStorage and Firebase events through FirebaseHolder, each only when
 * FensatroEventTracker enables that channel. Finally MainActivity is started with the route and
 * value as extras, unless the route is empty; nothing is kept between calls.
 */
package app.notifications2

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import analytics.FensatroEventTracker
import analytics2.ReportStorage
import app.config2.Listener
import app.push.BundleLogger
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import java.util.regex.Pattern
import listeners.Analytics
import callaza.FirebaseHolder

/**
 * The Application serves both as the package context for MainActivity's class name and as the
 * context that starts it.
 */
class NotificationHandler(val application: Application) : Listener  {
    override fun onEvent(bcast: BundleLogger) {
        // When bundleToJson returns null the whole method does nothing, with no analytics and no
        // navigation.
        val jsonData = bcast.bundleToJson()
        if (jsonData != null) {
            var isAbleToStart = true

            // The first matching key wins, so a payload holding both match_id and team_id routes
            // to open_match_center. With none of the listed keys the route falls back to
            // open_latest, while an unrecognised tab value gives an empty route.
            val fromKey = when {
                jsonData.has("tab") -> { // open tab
                    isAbleToStart = true
                    when {
                        // Values are trimmed before comparing, so " football " still matches, but
                        // the comparison is case-sensitive, so "Football" falls through to the
                        // empty route.
                        jsonData.optString("tab").trim() == "football" -> {
                            // Football logs its own fixtures_list_link event here on top of the
                            // generic tab_link event logged further down, so one football payload
                            // yields two events on each enabled channel.
                            val ct = FensatroEventTracker.instance
                            if (ct.fensatroEnabled) {
                                val userEvent =
                                        CcaEventData().apply {
                                            Analytics.populate(
                                                    this,
                                                    "events",
                                                    "notification",
                                                    "fixtures_list_link"
                                            )
                                        }
                                // If ReportStorage has no instance, the safe call skips saving and
                                // the Fensatro event is dropped without an error.
                                ReportStorage.instance?.saveEvent(userEvent)
                            }
                            if (ct.firebaseEnabled){
                                // The literal contains no spaces, so the replacement leaves the
                                // name as events_fixtures_list_link_notification, and no
                                // parameters are attached.
                                FirebaseHolder.analytics?.logEvent(
                                    Pattern.compile(" ").matcher("events_fixtures_list_link_notification").replaceAll("_"), null
                                )
                            }
                            "open_tournaments"
                        }
                        // These tabs get no tab-specific event; only the tab_link event below is
                        // logged for them, and the route-specific block further down has no branch
                        // for them.
                        jsonData.optString("tab").trim() == "latest" -> "open_latest"
                        jsonData.optString("tab").trim() == "more" -> "open_more"
                        jsonData.optString("tab").trim() == "buy" -> "open_store"
                        jsonData.optString("tab").trim() == "clubtv" -> "open_wba_tv"
                        else -> ""
                    }
                }

                jsonData.has("news_path") -> { // TO news page
                    isAbleToStart = true
                    "open_news"
                }

                jsonData.has("open_url") -> { // TO URL
                    isAbleToStart = true
                    "open_url"
                }

                jsonData.has("match_id") -> {
                    isAbleToStart = true
                    "open_match_center"
                }

                jsonData.has("external_match_id") -> {
                    isAbleToStart = true
                    "open_match_center_external"
                }

                jsonData.has("team_id") -> { // TO player list page
                    isAbleToStart = true
                    "open_team"
                }

                jsonData.has("player_id") -> { // TO player profile page
                    isAbleToStart = true
                    "open_player"
                }

                else -> "open_latest"
            }

            // Checks keys in the same order as the route above, so the value always belongs to the
            // chosen route; tab payloads and the open_latest fallback carry an empty value.
            val valueFromNotification = when {
                jsonData.has("tab") -> {
                    ""
                }
                jsonData.has("news_path") -> {
                    jsonData.optString("news_path")
                }
                jsonData.has("open_url") -> {
                    jsonData.optString("open_url")
                }
                jsonData.has("match_id") -> {
                    jsonData.optString("match_id")
                }
                jsonData.has("external_match_id") -> {
                    jsonData.optString("external_match_id")
                }
                jsonData.has("team_id") -> {
                    jsonData.optString("team_id")
                }
                jsonData.has("player_id") -> {
                    jsonData.optString("player_id")
                }
                else -> {
                    ""
                }
            }

            // apply returns the trimmed tab itself, so this value is just the tab name. The
            // logging inside runs as a side effect whenever the trimmed tab is non-empty,
            // including unknown tabs that get no route.
            val googleAnalyticsTabKey = when {
                jsonData.has("tab") -> {
                    jsonData.optString("tab").trim().apply {
                        if (this.isNotEmpty()) {
                            val ct = FensatroEventTracker.instance
                            if (ct.fensatroEnabled) {
                                val userEvent =
                                        CcaEventData().apply {
                                            Analytics.populate(
                                                    this,
                                                    "events",
                                                    "notification",
                                                    "tab_link"
                                            )
                                        }
                                ReportStorage.instance?.saveEvent(userEvent)
                            }
                            if (ct.firebaseEnabled) {
                                val event =
                                        bundleOf(
                                                "Tab" to jsonData.optString("tab").trim()
                                        )
                                FirebaseHolder.analytics?.logEvent(
                                        "events_tab_link_notification",
                                        event
                                )
                            }
                        }
                    }
                }

                else -> ""
            }

            // Adds route-specific events; tab routes and the open_latest fallback have no branch
            // here and log nothing more. Each branch sends a Fensatro event with its own action
            // name, plus a Firebase event whose bundle holds the route value under a readable key.
            when (fromKey) {
                "open_match_center",
                "open_match_center_external" -> {
                    // Both match routes log the same event names, and the value goes under Match
                    // ID whichever of the two keys supplied it.
                    val ct = FensatroEventTracker.instance
                    if (ct.fensatroEnabled) {
                        val evt =
                                CcaEventData().apply {
                                    Analytics.populate(
                                            this,
                                            "events",
                                            "notification",
                                            "match_centre_link"
                                    )

                                }

                        ReportStorage.instance?.saveEvent(evt)
                    }
                    if (ct.firebaseEnabled) {
                        val event = Bundle()
                                .apply { valueFromNotification?.let { putString("Match ID", it) } }
                        FirebaseHolder.analytics?.logEvent(
                                "events_match_centre_link_notification",
                                event
                        )
                    }
                }
                "open_team" -> {
                    val ct = FensatroEventTracker.instance
                    if (ct.fensatroEnabled) {
                        val evt =
                                CcaEventData().apply {
                                    Analytics.populate(
                                            this,
                                            "events",
                                            "notification",
                                            "players_list_link"
                                    )
                                }

                        ReportStorage.instance?.saveEvent(evt)
                    }
                    if (ct.firebaseEnabled) {
                        // The team route is reported as a players list link, with the team value
                        // under Team ID.
                        val event = Bundle()
                                .apply { valueFromNotification?.let { putString("Team ID", it) } }
                        FirebaseHolder.analytics?.logEvent(
                                "events_players_list_link_notification",
                                event
                        )
                    }
                }
                "open_player" -> {
                    val ct = FensatroEventTracker.instance
                    if (ct.fensatroEnabled) {
                        val evt =
                                CcaEventData().apply {
                                    Analytics.populate(
                                            this,
                                            "events",
                                            "notification",
                                            "player_profile_link"
                                    )
                                }

                        ReportStorage.instance?.saveEvent(evt)
                    }
                    if (ct.firebaseEnabled) {
                        val event = Bundle()
                                .apply { valueFromNotification?.let { putString("Player ID", it) } }
                        FirebaseHolder.analytics?.logEvent(
                                "events_player_profile_link_notification",
                                event
                        )
                    }
                }
                "open_news" -> {
                    val ct = FensatroEventTracker.instance
                    if (ct.fensatroEnabled) {
                        val evt =
                                CcaEventData().apply {
                                    Analytics.populate(
                                            this,
                                            "events",
                                            "notification",
                                            "news_article_link"
                                    )
                                }

                        ReportStorage.instance?.saveEvent(evt)
                    }
                    // The news path is sent to Firebase under Path; the Fensatro event carries
                    // only the action name.
                    if (ct.firebaseEnabled) {
                        val event = Bundle()
                                .apply { valueFromNotification?.let { putString("Path", it) } }
                        FirebaseHolder.analytics?.logEvent(
                                "events_news_article_link_notification",
                                event
                        )
                    }
                }
                "open_url" -> {
                    val ct = FensatroEventTracker.instance
                    if (ct.fensatroEnabled) {
                        val evt =
                                CcaEventData().apply {
                                    Analytics.populate(
                                            this,
                                            "events",
                                            "notification",
                                            "link"
                                    )
                                    // Only the URL route copies the value into the Fensatro event,
                                    // as identifier1.
                                    valueFromNotification?.let { identifier1 = it }
                                }
                        ReportStorage.instance?.saveEvent(evt)
                    }
                    if (ct.firebaseEnabled) {
                        val event = Bundle()
                                .apply { valueFromNotification?.let { putString("URL", it) } }
                        FirebaseHolder.analytics?.logEvent(
                                "events_link_notification",
                                event
                        )
                    }
                }
            }

            // isAbleToStart starts true and every matched branch sets it to true, so the route
            // alone decides here. An unknown tab value leaves the route empty and no activity
            // starts, though its tab_link events were already logged above.
            if (isAbleToStart && fromKey.isNotEmpty() == true) {
                // NEW_TASK is needed because this starts from the Application context rather than
                // an Activity. Together with CLEAR_TASK, any existing task is cleared and
                // MainActivity starts as its new root. MainActivity is named by its class name.
                val intent = Intent().setClassName(application, "uk.co.wellera.MainActivity")
                        .setFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                // The route and its argument travel as these two string extras; for tab routes and
                // the fallback the argument is an empty string.
                intent.putExtra("action_from", fromKey)
                intent.putExtra("value_from_notification", valueFromNotification)
                application.startActivity(intent)
            }
        }
    }
}
