/*
 * Shows live scores as a pager with one page per day, running from seven days before today to six
 * days after, and keeps the action bar title in step with the selected day. onCreate builds the
 * pager with an empty adapter and attaches a page listener. onResume rebuilds the fourteen dates,
 * puts them in both the `dates` field and the adapter, jumps to today's page and logs a screen
 * view. Each page is a LiveScoresFragment that gets the date's name as "date_range". The
 * tournament id is read from the intent, replaced by any saved value after recreation, and saved
 * again.
 */
package uk.co.wellera.ui.live_scores

import analytics.FensatroEventTracker
import analytics2.AnalyticsActivity
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.fensatro.model.TimestampedValue
import app.content.MatchRepository3
import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import dateutils.toTimestamped
import listeners.Analytics
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle
import callaza.FirebaseHolder
import uk.co.wellera.R

class MatchesActivity : AnalyticsActivity(), LiveScoresFragment.MatchesListInteractionListener {
    private lateinit var pagerAdapter: DatePagerAdapter
    private var activity: MatchesActivity? = null
    private lateinit var viewPager: ViewPager
    private lateinit var repository: MatchRepository3
    private var dates: ArrayList<TimestampedValue>? = null
    private var tournamentId: String?= ""


    /**
     * Titles the selected page by comparing local dates: the same day gives "Today", and a page
     * dated one day later gives "Tomorrow", because date.minusDays(1) then equals today. One day
     * earlier gives "Yesterday", and any other day gives a medium localized date. Before the first
     * onResume `dates` is null, so the title is left unchanged.
     */
    private fun init() {
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                if (dates != null) {
                    if (position < dates!!.size) {
                        val date = dates!![position].timestamp
                        val currentDate = ZonedDateTime.now()

                        // A page whose timestamp is null gets an empty title.
                        val title = if (date == null) {
                            ""
                        } else if (currentDate.toLocalDate() == date.toLocalDate()) {
                            "Today"
                        } else if (currentDate.toLocalDate() == date.minusDays(1L).toLocalDate()) {
                            "Tomorrow"
                        } else if (currentDate.toLocalDate() == date.plusDays(1L).toLocalDate()) {
                            "Yesterday"
                        } else {
                            date.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM))
                        }

                        supportActionBar!!.title = title ?: ""
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_matches)

        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)
        activity = this
        supportActionBar!!.title = "Live Score"
        repository = MatchRepository3.getInstance(this)!!

        tournamentId = intent.getStringExtra("tournament_id")

        // The adapter starts with no pages; onResume fills it each time the screen resumes.
        pagerAdapter = DatePagerAdapter(
            supportFragmentManager,
            ArrayList()
        )

        viewPager = findViewById(R.id.viewpager)
        viewPager.adapter = pagerAdapter

        val pagerIndicator = findViewById<IndefinitePagerIndicator>(R.id.pager_indicator)
        // Attach the indicator to the pager and start it at the pager's current page
        pagerIndicator.attachToViewPager(viewPager)

        init()

        // After recreation, the saved tournament id replaces the one read from the intent above.
        if (savedInstanceState != null){
            tournamentId = savedInstanceState.getString("tournament_id")
        }
    }

    /**
     * The home arrow closes the screen, and the item is still passed on to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // The list is rebuilt on every resume, so the pages follow the current day even if the
        // screen stays open past midnight.
        var numberOfDays: Long = 7

        val today = ZonedDateTime.now()
        val list = ArrayList<TimestampedValue>()

        // Adds today minus 7 down to today minus 1, oldest first, which fills indices 0 to 6.
        while (numberOfDays > 0) {
            list.add(today.minusDays(numberOfDays).toTimestamped())
            numberOfDays -= 1L
        }

        // Today always lands at index 7.
        list.add(today.toTimestamped())

        val daysAhead = 7

        // `1 until 7` yields 1 to 6, so six later days fill indices 8 to 13, fourteen pages in
        // all.
        for (i in 1 until daysAhead) {
            list.add(today.plusDays(i.toLong()).toTimestamped())
        }

        // The page listener reads `dates` and the adapter reads `items`, so both get the same
        // dates.
        dates = list
        with(pagerAdapter) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }

        // Index 7 is today's page, as built above.
        viewPager.currentItem = 7

        val tracker = FensatroEventTracker.instance
        if (tracker.fensatroEnabled) {
            // Each resume logs its own view event with a fresh id.
            val eventId = java.util.UUID.randomUUID().toString()
            val data = CcaEventData()
            Analytics.populate(data, "screens", "live_scores", "view")
            trackEvent(eventId, data)
        }
        if (tracker.firebaseEnabled) {
            val eventName = "screens_view_live_scores".replace(" ", "_")
            FirebaseHolder.analytics?.logEvent(eventName, null)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("tournament_id", tournamentId)
    }

    override fun onRetry() {

    }

    /**
     * Keeps its own mutable copy of the dates in `items`, which onResume clears and refills before
     * calling notifyDataSetChanged.
     */
    inner class DatePagerAdapter(manager: FragmentManager, list: List<TimestampedValue>) :
        FragmentPagerAdapter(manager) {
        val items = ArrayList<TimestampedValue>()

        init {
            items.clear()
            items.addAll(list)
        }

        /**
         * FragmentPagerAdapter calls this only for positions whose fragment it does not already
         * hold, and each call builds a new fragment keyed by the date's name.
         */
        override fun getItem(position: Int): Fragment {
            val b = Bundle()
            val dateRange = items[position].name

            return LiveScoresFragment().apply {
                arguments = b.apply {
                    putString("date_range", dateRange)
                }
            }
        }

        override fun getCount(): Int {
            return items.size
        }

    }
}
