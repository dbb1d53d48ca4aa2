/*
 * Displays a stadium map image from the app's bundled assets, with a card button that opens a
 * chooser of map apps for directions. onCreate sets up the toolbar and then calls init to wire the
 * views. The options menu handles up navigation and opens settings. On every resume it records a
 * screen-view event, sent to Fensatro and to Firebase separately according to the shared tracker's
 * flags.
 */
package uk.co.wellera.ui.more

import analytics.FensatroEventTracker
import analytics.TrackerBase
import analytics2.AnalyticsActivity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AlertDialog
import app.garvono.StadiumMapDialogListener
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import imageloading.ImageLoader
import listeners.Analytics
import callaza.FirebaseHolder
import uk.co.wellera.R
import uk.co.wellera.ui.settings.SettingsActivity
import java.util.UUID

// Shows the stadium map
class StadiumMapActivity : AnalyticsActivity() {

    /**
     * Labels for the directions chooser; their order sets the item index that the dialog passes to
     * StadiumMapDialogListener when one is tapped.
     */
    val mapApps = arrayOf("Google Maps", "Citymapper", "Uber")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stadium_map)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The non-null assertions hold only because setSupportActionBar was just given the
        // layout's toolbar, so activity_stadium_map must contain a Toolbar with id toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.title = "More"
        init()
    }

    fun init() {
        findViewById<View>(R.id.card_button).setOnClickListener {
            // The chooser of map apps for directions to the stadium; StadiumMapDialogListener opens the chosen one.
            AlertDialog.Builder(this)
                .setTitle("Get directions with")
                .setItems(mapApps, StadiumMapDialogListener(this))
                .show()
        }
        val mapImage = findViewById<ImageView>(R.id.iw_map)
        // Loads the map through a file URL into the bundled assets folder and passes a placeholder
        // drawable; the two trailing arguments are left null.
        ImageLoader.loadImage(mapImage,"file:///android_asset/images/stadiummap.png", R.drawable.ic_image_placeholder, null, null)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // Home closes this screen and settings opens SettingsActivity on top; in both cases the
        // item still reaches the superclass, and any other item goes to it alone.
        when (menuItem.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.action_settings -> {
                val i = Intent(this, SettingsActivity::class.java)
                startActivity(i)
            }
        }

        return super.onOptionsItemSelected(menuItem)
    }

    override fun onResume() {
        super.onResume()

        val stringClass = "screens"
        val stringIdentity = "stadium"
        val stringAction = "view"

        val tracker: TrackerBase = FensatroEventTracker.instance
        // A fresh random id on each resume makes every return to this screen a separate view
        // event.
        val eventId = UUID.randomUUID().toString()
        // Fensatro and Firebase are checked separately, so one view can be logged to both, either
        // or neither.
        if(tracker.fensatroEnabled) {
            val eventData = CcaEventData()
            Analytics.populate(eventData,stringClass,stringIdentity,stringAction)
            logEvent(eventId,eventData)
        }
        if(tracker.firebaseEnabled) {
            // Builds class_action_identity, here screens_view_stadium; these fixed values contain
            // no spaces, so the replacement changes nothing. The safe call means nothing is logged
            // while the holder has no Firebase instance.
            val eventName = "${stringClass}_${stringAction}_${stringIdentity}".replace(" ".toRegex(), "_")
            FirebaseHolder.firebaseAnalytics?.logEvent(eventName,null)
        }
    }

    companion object {
        const val defaultSelection = 0
    }
}
