/*
 * Shows the settings screen by handing its views and a sign-in callback to the one shared
 * SettingsScreen. onCreate gets or creates that controller and only then calls init. init gives
 * the controller its cards, attaches click listeners that are each built with the controller, and
 * refreshes it. The controller is refreshed again on every resume and after the sign-in screen
 * returns. onDestroy clears the shared controller only while it is still the one this screen
 * holds.
 */
package uk.co.wellera.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import analytics2.AnalyticsActivity
import deeplink.ShareHelper
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import listeners.Analytics
import callaza.FirebaseHolder
import app.ui.ContactClickListener
import app.ui.SettingsActionListener
import app.ui.SettingsClickListener
import app.ui.SettingsScreen
import callaza.LineupPredictionType
import uk.co.wellera.ui.singlesignon.LoginActivity
import java.util.UUID
import java.util.regex.Pattern
import app.ui.ToggleVisibilityLongClickListener
import app.ui.WebLinkClickListener
import analytics.FensatroEventTracker
import uk.co.zenvetor.club_widgets.WbaSquareCard
import uk.co.zenvetor.club_widgets.WbaSquareCardDouble
import uk.co.wellera.R

/**
 * Builds no settings logic of its own. It hands its views to the shared SettingsScreen and
 * lets it fill and refresh them.
 */
class SettingsActivity : AnalyticsActivity() {
    /**
     * Set in onCreate before init runs; the !! uses in this class depend on that.
     */
    var settingsController: SettingsScreen? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        // The layout must contain the toolbar, because this non-null cast throws if the view is
        // missing.
        val toolbar: Toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        toolbar.title = "Settings"
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // Same check, lock and check pattern as the prediction manager. The shared controller is
        // released when the screen that built it is destroyed.
        if (SettingsScreen.instance == null) {
            synchronized(SettingsScreen::class.java) {
                if (SettingsScreen.instance == null) SettingsScreen.instance =
                    SettingsScreen(this)
            }
        }

        // A second settings screen opened while one is alive reuses the controller that was
        // created with the first screen's activity.
        settingsController = SettingsScreen.instance

        init()
    }

    fun init() {
        // Action 0 (the login card, signed out) opens the sign-in screen, whose result refreshes this screen;
        // action 2 (the notifications card) asks for the push permission or opens the notification topics.
        val loginButton = object : SettingsScreen.LoginCallback {
            // Only action 0 opens sign-in; any other value, not just 2, takes the push-permission
            // branch.
            override fun onSettingsAction(action: Int) {
                when (action) {
                    // Request code 1 is the one onActivityResult checks before refreshing.
                    0 -> startActivityForResult(Intent(this@SettingsActivity, LoginActivity::class.java), 1)
                    else -> LineupPredictionType.requestPushPermission(this@SettingsActivity)
                }
            }
        }
        val rootView: View = findViewById<View>(R.id.main_container) as View
        // Throws if init is called before onCreate has set the controller.
        val controller = settingsController!!

        // Replaces any callback an earlier screen set on the shared controller, so the newest
        // screen receives the actions.
        controller.loginButton = loginButton

        // The cards must be stored on the controller before the lines below read them back from it
        // to attach listeners.
        controller.appVersionCard = rootView.findViewById<WbaSquareCardDouble>(R.id.vba_appversion)
        controller.loginLogoutCard = rootView.findViewById<WbaSquareCard>(R.id.vba_login_logout)
        controller.feedbackCard = rootView.findViewById<WbaSquareCard>(R.id.vba_feedback)
        controller.appStoreReviewCard = rootView.findViewById<WbaSquareCard>(R.id.vba_app_store_review)

        controller.clubWebsiteCard = rootView.findViewById<WbaSquareCard>(R.id.vba_club_website)
        controller.fensatroWebsiteCard = rootView.findViewById<WbaSquareCard>(R.id.vba_fensatro_website)
        controller.othermediaWebsiteCard = rootView.findViewById<WbaSquareCard>(R.id.vba_othermedia_website)

        controller.privacyPolicyContainer = rootView.findViewById<View>(R.id.privacy_policy_container)
        controller.accountDeletionContainer = rootView.findViewById<View>(R.id.account_deletion_container)
        controller.credits = rootView.findViewById<View>(R.id.credits)

        //notifications
        val notificationButton: WbaSquareCard = rootView.findViewById<WbaSquareCard>(R.id.vba_notification)
        // The notification card is not stored on the controller, so only its listener refers to
        // it. Each listener class takes the controller and a number, and the same class appears
        // with different numbers on different cards, such as ContactClickListener with 1 for
        // feedback and 0 for the club website.
        notificationButton.setOnClickListener(SettingsClickListener(controller, 1))

        controller.feedbackCard.setOnClickListener(ContactClickListener(controller, 1))

        //info
        val context = controller.context
        // The bottom label reads "Build: " followed by the version that ShareHelper returns for
        // the controller's context.
        controller.appVersionCard.setLabelBottom("Build: " + ShareHelper.getBuildVersion(context))
        controller.appVersionCard.setTitleLabel(ShareHelper.getAppName(context))

        controller.appStoreReviewCard
            .setOnClickListener(SettingsActionListener(controller, 1))

        controller.fensatroWebsiteCard
            .setOnClickListener(WebLinkClickListener(controller, 0))

        controller.clubWebsiteCard
            .setOnClickListener(ContactClickListener(controller, 0))

        controller.othermediaWebsiteCard
            .setOnClickListener(SettingsClickListener(controller, 2))

        controller.privacyPolicyContainer
            .setOnClickListener(SettingsActionListener(controller, 2))

        controller.accountDeletionContainer
            .setOnClickListener(WebLinkClickListener(controller, 1))

        // This card has a click listener (SettingsClickListener 2) and also a long-click listener.
        controller.othermediaWebsiteCard
            .setOnLongClickListener(ToggleVisibilityLongClickListener(controller))
        // On first open the refresh runs twice: once here from onCreate and again in onResume.
        controller.refresh()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so the cards show any change made elsewhere in the
        // meantime.
        settingsController!!.refresh()

        val ccInstance = FensatroEventTracker.instance
        if (ccInstance.fensatroEnabled) {
            // The random id is made only when this tracker is enabled and is used as the event's
            // description.
            val description = UUID.randomUUID().toString()
            val eventData = CcaEventData()
            Analytics.populate(eventData, "screens", "settings", "view")

            logEvent(description, eventData)
        }
        if (ccInstance.firebaseEnabled) {
            // Replaces spaces with underscores; this name has none, so it is logged unchanged, and
            // only if the Firebase instance is set.
            val firebaseEvent = Pattern.compile(" ").matcher("screens_view_settings").replaceAll("_")
            FirebaseHolder.analytics?.logEvent(firebaseEvent, null)
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {

        when (menuItem.itemId) {
            // Home closes the screen; the value from super is returned for every item.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(menuItem)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result code is not checked, so the cards refresh whether sign-in succeeded or was
        // cancelled.
        if (requestCode == 1) {
            settingsController!!.refresh()
        }
    }

    override fun onDestroy() {
        // Takes the same lock as creation and compares by identity, so a controller that another
        // screen has put in place since is left there.
        synchronized(SettingsScreen::class.java) {
            if (SettingsScreen.instance === settingsController) SettingsScreen.instance = null
        }
        super.onDestroy()
    }
}
