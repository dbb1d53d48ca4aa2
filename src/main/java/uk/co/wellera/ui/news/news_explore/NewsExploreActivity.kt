/*
 * Hosts a single ExplorerFragment below a toolbar titled Explore, and the up button simply
 * finishes the activity.
 */
package uk.co.wellera.ui.news.news_explore

import app.peltavio.adapter.FeedNavigationActivity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import explorer.ExplorerFragment
import uk.co.wellera.R

class NewsExploreActivity: FeedNavigationActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_explore)
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar?.title = "Explore"

        // The fragment is added only on first creation, because after recreation the fragment
        // manager restores the existing one, and replacing it would discard that instance and its
        // state; commitNow applies the change before onCreate returns.
        if(savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ExplorerFragment())
                .commitNow();
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(menuItem)
    }
}
