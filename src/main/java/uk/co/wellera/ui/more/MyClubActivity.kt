/*
 * Shows a My Club hub made of an account card, whose text and buttons depend on login state, and
 * five other cards wired to click listeners. onCreate gets or creates the shared AppManager and
 * wires the fixed cards. Each onResume rebuilds the account card from AppManager's ssoToken and
 * records a screen view. The account card reads accountManager, so it relies on onCreate running
 * before onResume.
 */
package uk.co.wellera.ui.more

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import analytics.FensatroEventTracker
import android.content.Intent
import analytics2.AnalyticsActivity
import app.garvono.MyClubAccountClickListener
import app.garvono.MyClubClickListener
import app.garvono.MyClubInfoClickListener
import app.garvono.MyClubRegisterClickListener
import app.session.AppManager
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import listeners.Analytics
import callaza.FirebaseHolder
import uk.co.zenvetor.club_widgets.WbaSquareCard
import uk.co.zenvetor.club_widgets.WbaSquareCardDoublewithButtons
import uk.co.wellera.R
import java.util.UUID

class MyClubActivity : AnalyticsActivity() {
    lateinit var activity: MyClubActivity
    var accountManager: AppManager? = null
    private var accountCard: WbaSquareCardDoublewithButtons? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_myclub)

        setSupportActionBar(findViewById(R.id.toolbar))
        activity = this

        val ab = supportActionBar
        ab!!.setDisplayHomeAsUpEnabled(true)
        ab.setHomeButtonEnabled(true)
        ab.setDisplayShowTitleEnabled(true)
        ab.title = "My Seaview"

        // Creates the process-wide AppManager on first use; the inner check stops a waiting thread
        // from replacing an instance just stored.
        if (AppManager.instance == null) {
            synchronized(AppManager::class.java) {
                if (AppManager.instance == null) {
                    AppManager.instance = AppManager(activity)
                }
            }
        }
        accountManager = AppManager.instance

        accountCard = findViewById(R.id.vba_account)

        val quizCornerNav = findViewById<View>(R.id.vba_quiz_corner)
        val predictorsNav = findViewById<View>(R.id.vba_predictors)
        val stadiumNav = findViewById<WbaSquareCard>(R.id.vba_stadium)
        val notifNav = findViewById<WbaSquareCard>(R.id.vba_notification)
        val updateNav = findViewById<WbaSquareCard>(R.id.vba_club_info)

        // Each listener class is used both here and on the account card, MyClubInfoClickListener
        // with 0, 1 and 2, the others with 0 and 1. The int argument is what tells those uses
        // apart.
        updateNav.setOnClickListener(MyClubInfoClickListener(this, 1))
        predictorsNav.setOnClickListener(MyClubRegisterClickListener(this, 1))
        quizCornerNav.setOnClickListener(MyClubAccountClickListener(this, 1))
        stadiumNav.setOnClickListener(MyClubClickListener(this, 1))
        notifNav.setOnClickListener(MyClubInfoClickListener(this, 2))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume makes the card match a login or logout done on another screen
        // once this one comes back to the front.
        updateAccountCard()

        val tracker = FensatroEventTracker.instance
        // A fresh random key per resume makes each visit a separate tracked event.
        val eventKey = UUID.randomUUID().toString()
        if (tracker.fensatroEnabled) {
            val data = CcaEventData()
            Analytics.populate(data, "screens", "club_info", "view")
            trackEvent(eventKey, data)
        }
        if (tracker.firebaseEnabled) {
            // The name has no spaces, so the replace returns it unchanged; nothing is logged when
            // the analytics holder is null.
            val n = "screens_view_club_info".replace(" ".toRegex(), "_")
            FirebaseHolder.analytics?.logEvent(n, null)
        }
    }

    private fun updateAccountCard() {
        // The !! depends on onCreate having set accountManager. isLoggedIn chooses between the
        // signed-in and signed-out label sets.
        if (accountManager!!.ssoToken.isLoggedIn()) {
            accountCard?.setLabelButton_one("Update")
            accountCard?.setTitleMotto("Hello")
            accountCard?.setTitleLabel("Welcome to the green Army")
            accountCard?.setLabelButton_two("Log out")

            // Each branch replaces both button listeners, so switching login state never leaves
            // the previous state's listener attached.
            accountCard?.container_button_one?.setOnClickListener(MyClubAccountClickListener(this, 0))
            accountCard?.container_button_two?.setOnClickListener(MyClubClickListener(this, 0))
        } else {
            accountCard?.setLabelButton_one("Login")
            accountCard?.setTitleMotto("Welcome to my Seaview")
            accountCard?.setTitleLabel("Your my Seaview account")
            accountCard?.setLabelButton_two("Register")

            accountCard?.container_button_one?.setOnClickListener(MyClubInfoClickListener(this, 0))
            accountCard?.container_button_two?.setOnClickListener(MyClubRegisterClickListener(this, 0))
        }
    }

    /**
     * After logging out, My Club opens again from the start, showing the signed-out account card.
     */
    fun startLogoutActivity() {
        startActivity(Intent(this, MyClubActivity::class.java))
        // Finishing after the start removes this instance, so Back does not return to the stale
        // card.
        finish()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
