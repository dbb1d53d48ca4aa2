/*
 * Lets the user switch six notification topics on or off and pushes the result only when something
 * changed. Each NotificationButton is seeded from PrefsHelper under its key, and a toggle writes
 * the new value back straight away and sets notificationsChanged. onResume clears that flag and
 * logs a screen view. onPause sends the topic tags and logs an action event only if the flag is
 * set, and then hides the background, which onCreate shows after a delay.
 */
package uk.co.wellera.ui.notifications

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import analytics.FensatroEventTracker
import analytics2.AnalyticsActivity
import analytics2.ReportStorage
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import app.content.NotificationTopicsProvider
import imageloading.PrefsHelper
import listeners.Analytics
import callaza.FirebaseHolder
import uk.co.zenvetor.club_widgets.NotificationButton
import uk.co.wellera.R
import java.util.UUID
import java.util.regex.Pattern

class NotificationBoardActivity : AnalyticsActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Set to this in onCreate; the toggle listeners and onPause use it, and onPause unwraps it
     * with !!.
     */
    private var activityRef: NotificationBoardActivity? = null

    var background: View? = null
    /**
     * Cleared on each resume and set by any toggle, so onPause sends tags only for changes made
     * since the last resume.
     */
    private var notificationsChanged = false

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        activityRef = this

        val btnNews: NotificationButton = findViewById(R.id.wba_nots_news)
        val btnMatch: NotificationButton = findViewById(R.id.wba_nots_match)
        val btnGoals: NotificationButton = findViewById(R.id.wba_nots_goals)
        val btnMarketing: NotificationButton = findViewById(R.id.wba_nots_partners)
        val btnTickets: NotificationButton = findViewById(R.id.wba_nots_tickets)
        val btnHilights: NotificationButton = findViewById(R.id.wba_nots_highlights)
        val dismissContainer = findViewById<View>(R.id.container_button_dismiss)
        background = findViewById(R.id.background)


        dismissContainer.setOnClickListener { finish() }

        // The first argument is the PrefsHelper key that holds the topic's saved state, and the
        // third is the visible label; each call sets up its button on its own, so their order does
        // not matter.
        initButton("nots_marketing", btnMarketing, "Promotions", R.drawable.ic_iconsuperstorenoti)
        initButton("nots_news", btnNews, "News", R.drawable.ic_iconnewsnoti)
        initButton("nots_match", btnMatch, "Match Day", R.drawable.ic_icongoalsnoti)
        initButton("nots_goals", btnGoals, "Goals", R.drawable.ic_goals_notifications)
        initButton("nots_tickets", btnTickets, "Tickets", R.drawable.ic_iconticketnoti)
        initButton(
            "nots_highlights",
            btnHilights,
            "Highlights",
            R.drawable.ic_icon_tv
        )

        // The background turns visible 500 ms after creation; onPause sets it back to GONE.
        background?.run {
            postDelayed({
                visibility = View.VISIBLE
            }, 500)
        }
    }

    override fun onPause() {
        super.onPause()
        if (notificationsChanged) {
            // Runs once per pause however many toggles happened, so flipping a topic several times
            // sends tags only once.
            NotificationTopicsProvider.INSTANCE.sendTags(activityRef!!)
            if (FensatroEventTracker.instance.fensatroEnabled) {
                val event = CcaEventData()
                Analytics.populate(event, "events", "notifications_prompt", "action")
                ReportStorage.instance?.saveEvent(event)
            }
            if (FensatroEventTracker.instance.firebaseEnabled) {
                // Spaces are replaced with underscores, but this constant has none, so the logged
                // name stays "events_action_notifications_prompt".
                val event = Pattern.compile(" ").matcher("events_action_notifications_prompt").replaceAll("_")
                FirebaseHolder.firebaseAnalytics?.logEvent(event, null)
            }
        }
        // Runs on every pause, whether or not anything changed.
        background?.run {
            visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        notificationsChanged = false
        // A new random id is made on each resume and passed with this screen-view event.
        val str = UUID.randomUUID().toString()
        if (FensatroEventTracker.instance.fensatroEnabled) {
            val event = CcaEventData()
            Analytics.populate(event, "screens", "notifications_prompt", "view")
            logEvent(str, event)
        }
        if (FensatroEventTracker.instance.firebaseEnabled) {
            val event = Pattern.compile(" ").matcher("screens_view_notifications_prompt").replaceAll("_")
            FirebaseHolder.firebaseAnalytics?.logEvent(event, null)
        }
    }

    fun initButton(
        key: String,
        button: NotificationButton,
        title: String,
        resId: Int
    ) {
        // The button starts from the stored setting for this key.
        button.setIsChecked(PrefsHelper.getNotificationSetting(this, key))
        button.setTitleLabel(title)
        button.setIcon(resId)

        button.onButtonListener = object : NotificationButton.OnButtonListener {
            override fun onSelectedChanged(selected: Boolean) {
                notificationsChanged = true
                // Saved at once on each change, while sending the tags waits for onPause.
                PrefsHelper.setNotificationSetting(activityRef, key, selected)
            }
        }
    }
}
