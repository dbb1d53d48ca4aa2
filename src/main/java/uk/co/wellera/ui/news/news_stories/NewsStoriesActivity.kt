/*
 * Shows a paged sequence of news stories, one StoryFragment per news Item, with a progress segment
 * per story driven by the shared StoryProgressController singleton. onCreate fills the adapter
 * either from a cached category feed or from a single path given in the intent, then starts the
 * first story. Page changes and the NewsCallback built in init both lead to
 * storiesState.goToStory. init must therefore run before fragments receive navigationListener.
 * Fragments get that callback and the StoriesActivityCallback host from getItem, or, after
 * recreation, from the loop over restored fragments.
 */
package uk.co.wellera.ui.news.news_stories

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.content.PredictionDataManager
import app.feed.ArticleIndexLookup
import app.news2.NewsCallback
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.Path
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed
import app.ui.StoryProgressController
import uk.co.zenvetor.club_widgets.Stories_bar
import uk.co.wellera.R
import uk.co.wellera.ui.settings.SettingsActivity
import app.util2.NoValue

class NewsStoriesActivity : AppCompatActivity() {

    private lateinit var pagerAdapter: StoriesPagerAdapter

    /**
     * Both come from the intent and may be null; a non-empty categoryId takes priority over
     * newsPath when choosing what to load.
     */
    private var categoryId: String? = ""
    private var newsPath: String? = ""
    private lateinit var feedRepository: PredictionDataManager
    private lateinit var storiesState: StoryProgressController
    private lateinit var viewPager: ViewPager
    lateinit var storiesBar: Stories_bar
    /**
     * Index of the page last selected, changed only in onPageSelected and read by the callback to
     * step forward or back.
     */
    private var currentPosition  = 0
    private var navigationListener: NewsCallback? = null
    private lateinit var storyHost: StoriesActivityCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stories_carousel)
        feedRepository = PredictionDataManager.getInstance(this)

        // Double-checked creation of the process-wide controller, which StoryFragment repeats, so
        // whichever runs first creates it and both share one instance.
        if(StoryProgressController.instance == null) {
            synchronized(StoryProgressController::class.java) {
                if(StoryProgressController.instance == null) {
                    StoryProgressController.instance = StoryProgressController()
                }
            }
        }
        storiesState = StoryProgressController.instance!!

        // Get the category id - so we can determine which news article set we want
        categoryId = intent.getStringExtra("news_category_id")
        newsPath= intent.getStringExtra("news_path")
        intent.getStringExtra("news_activity_from")

        val newsList = arrayListOf<Item>()
        pagerAdapter = StoriesPagerAdapter(supportFragmentManager, newsList)
        viewPager = findViewById(R.id.container)
        viewPager.adapter = pagerAdapter
        // Keeps two pages alive on each side, so neighbouring StoryFragments build their views
        // ahead of time and register their animators before they are shown.
        viewPager.offscreenPageLimit = 2
        init()

        storiesBar = findViewById(R.id.top_stories)
        // Resets the shared controller for this screen: index zero, an empty animator map, and no
        // bar until a feed sets the segment count.
        storiesState.currentIndex = 0
        storiesState.animators = HashMap()
        storiesState.storiesBar = null
        storyHost = StoriesActivityCallback(this)
        // Fragments restored by the fragment manager are not created through getItem.
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is StoryFragment) {
                fragment.navigationListener = navigationListener
                fragment.storyHost = storyHost
            }
        }

        // If the category feed is available, navigate directly to the news story specified
        if (!categoryId.isNullOrEmpty()) {
            // we have a category id. So lets see if we have the data we need so we can shortcut to the news article we are interested in
            val store = feedRepository.store
            // The feed map is shared, so it is read under its lock; an unknown category gives a
            // null feed.
            val feed: NewsCategoryFeed? = synchronized(store.newsLock) {
                store.newsFeeds[categoryId]
            }
            if (feed != null && feed.items != null) {
                val list = feed.items
                val count = list.size
                // One progress segment per item, so a feed of 5 items gives 5 segments for pages 0
                // to 4.
                storiesBar.setBarsList(count)
                storiesState.storiesBar = storiesBar
                pagerAdapter.items.clear()
                pagerAdapter.items.addAll(list)
                pagerAdapter.notifyDataSetChanged()
                // The first timer starts 400 ms later and reads currentPosition at that moment, so
                // a page selected in the meantime is the one started.
                Handler().postDelayed(
                {
                    storiesState.goToStory(currentPosition, navigationListener)
                }, 400)
            }
            // Set the news starting position to that set by the news path
            val startPosition = ArticleIndexLookup.findIndex(newsPath, feed)
            // A null or NoValue.NONE index leaves the pager on page 0; moving to another page
            // without smooth scrolling fires onPageSelected, which starts that story.
            if (startPosition != null && startPosition != NoValue.NONE) {
                viewPager.setCurrentItem(startPosition, false)
            }
        } else if (newsPath != null) {
            // We have been asked to load an article directly by path
            val list = ArrayList<Item>()
            val item = Item()
            val path = Path()
            path.alias = newsPath
            item.path = path
            list.add(item)
            pagerAdapter.items.clear()
            pagerAdapter.items.addAll(list)
            pagerAdapter.notifyDataSetChanged()
            Handler().postDelayed({
                storiesState.goToStory(currentPosition, navigationListener)
            }, 400)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        // The shared controller outlives this activity, so drop the views it holds from here.
        if (storiesState.storiesBar === storiesBar) {
            storiesState.storiesBar = null
            storiesState.animators = HashMap()
        }
        super.onDestroy()
    }

    fun init() {
        navigationListener = object : NewsCallback {
            override fun onSelected() {
                // Forward step: with 5 items at currentPosition 4, nextItem 5 is not below 5, so
                // the stories close.
                val nextItem = currentPosition + 1
                if (nextItem < pagerAdapter.count) {
                    // If there is a next item, scroll the page adapter
                    viewPager.setCurrentItem(nextItem)
                } else {
                    // Otherwise close the stories
                    finish()
                }
            }

            override fun onDismissed() {
                val nextItem = currentPosition - 1
                if (nextItem < pagerAdapter.count) {
                    viewPager.setCurrentItem(nextItem)
                }
            }
        }

        // Each selected page moves the stories progress to that story
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                currentPosition = position
                storiesState.goToStory(currentPosition, navigationListener)
            }
        })
    }

    /**
     * Returning true displays the options menu, but nothing is inflated into it here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
            R.id.action_settings -> {
                val i = android.content.Intent(this, SettingsActivity::class.java)
                startActivity(i)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    // A page adapter creating a story fragment for each news item
    inner class StoriesPagerAdapter(fm: FragmentManager, newsItems: ArrayList<Item>) : FragmentPagerAdapter(fm) {

        /**
         * The adapter keeps its own copy of the list, so onCreate updates it by editing items and
         * then calling notifyDataSetChanged.
         */
        val items = ArrayList<Item>()

        init {
            items.clear()
            items.addAll(newsItems)
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): Fragment {
            // A missing item, path or alias becomes an empty path.
            val positionItem = items[position]?.path?.alias ?: ""

            // Path of the following story, or "none_1@" when there is none
            var firstPage = ""
            val nextPosition = position + 1
            // With 3 items, position 1 gets items[2]'s alias, while position 2 falls into the else
            // branch and gets the marker.
            if (nextPosition < items.count()) {
                val nextItem = items[nextPosition]
                firstPage = nextItem?.path?.alias ?: "none_1@"
            } else {
                firstPage = "none_1@"
            }

            val fragment = StoryFragment()

            val bundle = Bundle()
            bundle.putString("news_path", positionItem)
            bundle.putInt("position", position)
            bundle.putString("next_news_path", firstPage)
            fragment.arguments = bundle
            // The callbacks are set directly because FragmentPagerAdapter calls getItem only for
            // fragments it does not already hold; restored fragments get them in onCreate instead.
            fragment.navigationListener = navigationListener
            fragment.storyHost = storyHost
            return fragment
        }
    }

}
