/*
 * Shows the team screen as a toolbar with an up button and tabs bound to a ViewPager filled by
 * TeamPagerAdapter. As the PlayersFragment listener, it opens ProfileActivity for items whose
 * resolveCode is 5 and passes the person id under "person_id", which ProfileActivity requires.
 * Both the up button and back close the screen.
 */
package uk.co.wellera.ui.players

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import analytics2.AnalyticsActivity
import app.fensatro.model.SponsorUpdate

import teamtabs.TeamPagerAdapter

import uk.co.wellera.R
import uk.co.wellera.ui.players.profile.ProfileActivity

class TeamActivity : AnalyticsActivity(), PlayersFragment.TeamTabInteractionListener,
    PlayersFragment.CarouselInteractionListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_team)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The action bar exists only after setSupportActionBar, so this must come after that call;
        // !! throws if it is still null.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.title = "Team"

        val sectionsPagerAdapter = TeamPagerAdapter(this, supportFragmentManager)
        val viewPager: ViewPager = findViewById(R.id.view_pager)
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = findViewById(R.id.tabs)
        // The tabs take their count and titles from the adapter set just above.
        tabs.setupWithViewPager(viewPager)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onItemSelected(item: SponsorUpdate) {
        // Only code 5 is handled and all other codes are ignored; the cast below throws if a
        // code-5 item is not a PersonSponsorUpdate.
        when (item.resolveCode()) {
            5 -> {
                val personSponsorUpdate = item as SponsorUpdate.PersonSponsorUpdate
                val personId = personSponsorUpdate.person.getFieldCcExternalId()
                val profileIntent = Intent(this, ProfileActivity::class.java)
                // The key has to match the one ProfileActivity reads with getStringExtra.
                profileIntent.putExtra("person_id", personId)
                startActivity(profileIntent)
            }
        }
    }

    /**
     * Finishes directly instead of calling the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
