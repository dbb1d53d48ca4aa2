/*
 * Full-screen gallery host. It reads a news path and an image URL from the launching intent and
 * finishes at once if either is absent. Otherwise it places a GalleryFragment that carries both
 * values, under the same keys, into R.id.container. The toolbar acts as a Back button and offers a
 * settings entry, and its container is hidden in landscape and shown in portrait when a
 * configuration change reaches the activity.
 */
package uk.co.wellera.ui.gallery

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import gallery.GalleryFragment
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import uk.co.wellera.R
import uk.co.wellera.ui.settings.SettingsActivity

class GalleryActivity : AppCompatActivity() {

    var newsPath: String? = null
    var imageUrl: String? = null
    var container_toolbar: View? = null
    /**
     * Looked up in onCreate and stays null until then.
     */
    var imageCountLabel: LabelView? = null

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Only the two named orientations change visibility; any other orientation value leaves
        // the toolbar container as it was.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            container_toolbar?.visibility = View.GONE
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            container_toolbar?.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = ContextCompat.getColor(this, R.color.background_primary)

        newsPath = intent?.getStringExtra("news_path")
        imageUrl = intent?.getStringExtra("image_url")

        setContentView(R.layout.activity_gallery)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        supportActionBar!!.title = "Back"

        imageCountLabel = findViewById(R.id.lv_image_count)
        container_toolbar = findViewById(R.id.container_toolbar)

        // This check runs after the layout and toolbar are set up, so a missing extra still
        // finishes the activity without any fragment being created.
        if (newsPath == null || imageUrl == null) {
            finish()
            return
        }

        // On recreation the fragment manager restores the existing GalleryFragment, so a new one
        // is only added on first creation; commitNow applies the replacement before onCreate
        // returns.
        if (savedInstanceState == null) {
            val transaction = supportFragmentManager.beginTransaction()
            val path = newsPath!!
            val url = imageUrl!!
            val fragment: Fragment = GalleryFragment()
            val arguments = Bundle()
            arguments.putString("news_path", path)
            arguments.putString("image_url", url)
            fragment.arguments = arguments
            transaction.replace(R.id.container, fragment).commitNow()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.main_menu, menu)
        return true
    }

    /**
     * Up finishes this activity and the settings item opens SettingsActivity on top of it.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.action_settings -> {
                val intent = Intent(this, SettingsActivity::class.java)
                startActivity(intent)
            }
        }

        // The superclass result is returned for every item, including the two handled above.
        return super.onOptionsItemSelected(item)
    }
}
