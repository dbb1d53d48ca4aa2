/*
 * Shows one player's profile as tabs in a ViewPager, with the tabs built by
 * PlayerProfilePagerAdapter from the "person_id" string extra. The toolbar's up button closes the
 * screen.
 */
package uk.co.wellera.ui.players.profile

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import app.playerprofile.PlayerProfilePagerAdapter

import uk.co.wellera.R

class ProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_tabbed)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        // !! throws if the extra is missing or was not stored as a String, so callers must always
        // put it as a String.
        val playerId = intent.getStringExtra("person_id")!!
        val sectionsPagerAdapter = PlayerProfilePagerAdapter(this, supportFragmentManager, playerId)
        val viewPager: ViewPager = findViewById(R.id.view_pager)
        viewPager.adapter = sectionsPagerAdapter
        val tabs: TabLayout = findViewById(R.id.tabs)
        tabs.setupWithViewPager(viewPager)
    }

    /**
     * Up finishes the activity, and the result of super is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
