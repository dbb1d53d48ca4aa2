/*
 * Renders one story page inside the stories pager: a header, article content in a web view, and a
 * top bar with back, share and settings buttons. onCreate reads its path, position and next path
 * from the arguments. onCreateView builds the views and listeners and registers an AnimatorSet
 * with the shared StoryProgressController. That set fills this story's progress segment and pans
 * the header container over twelve seconds. onResume loads the item for newsPath from
 * NewsRepository and hands the result to StoriesHolder on the main thread. Navigation reaches the
 * hosting activity through navigationListener and storyHost, which are assigned after
 * construction.
 */
package uk.co.wellera.ui.news.news_stories

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.core.widget.ContentLoadingProgressBar
import com.google.android.material.appbar.AppBarLayout
import app.icons.FieldImageUtils
import app.news2.NewsCallback
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import othermedia.android.clubcast_lib.fensatro_widgets.NoScrollWebView
import app.outline.DimensionUtils
import app.overlay.TimedOverlay
import app.feed3.NewsRepository
import stories.GestureHelper
import stories.LeftButtonClickListener
import stories.RendererCallback
import stories.SettingsClickListener
import stories.StoriesHolder
import stories.StoryTouchListener
import schedulers.SchedulerProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import deeplink.ShareHelper
import app.ui.NewsFeedRenderer
import app.ui.StoryProgressController
import uk.co.wellera.R

class StoryFragment: TimedOverlay() {

    /**
     * Taken from the inflated view in onCreateView; this private property shadows the Fragment's
     * own context within this class.
     */
    private lateinit var context: Context
    // All the views we will be touching
    private lateinit var appBar: AppBarLayout
    private lateinit var topBar: View
    private lateinit var backButton: View
    lateinit var shareButton: View
    lateinit var topBarBackground: View
    lateinit var settingsButton: View
    private lateinit var settingsIcon: ImageView
    private lateinit var shareIcon: ImageView
    private lateinit var backIcon: ImageView
    lateinit var header: View
    lateinit var headerImage: CcImageView
    lateinit var categoryLabel: LabelView
    lateinit var titleLabel: LabelView
    lateinit var timeLabel: LabelView
    lateinit var videoController: NewsFeedRenderer
    private lateinit var articleView: View
    lateinit var webView: NoScrollWebView
    lateinit var contentContainer: LinearLayout
    lateinit var playButton: ImageView
    @JvmField
    var gestureHelper: GestureHelper? = null

    // Capture the top bar colour at the beginning
    private var oilColor = 0

    // Story times
    lateinit var storiesState: StoryProgressController
    @JvmField
    var handler: Handler? = null
    /**
     * Share of the pan distance at which the scrollX animation starts; the worked example where
     * scrollX is built shows the result.
     */
    private val shortSwipeFactor = 0.66
    @JvmField
    var enabled = true
    private var position: Int = 0

    // Widths measured
    private var screenWidth: Int = 0
    /**
     * Used as the visible width when sizing and panning the header container below.
     */
    private val screenHeightOffset = DimensionUtils.screenWidth()
    /**
     * Twelve-second length of each story, applied to both the progress and the pan animations.
     */
    private val storyTime: Long = 12000
    /**
     * Read from system resources, so it is the full display height in pixels rather than this
     * window's height.
     */
    private val screenHeight: Int = Resources.getSystem().displayMetrics.heightPixels
    private var newsPath: String? = ""
    var nextNewsPath: String? = ""

    private lateinit var storyRepository: NewsRepository
    private lateinit var imageLoader: FieldImageUtils
    private var insetsListener: androidx.core.view.inputmethod.TaggedDispatcher?  = null

    private var pendingText = ""
    @JvmField
    var topBarHeight: Int = 0

    /**
     * Assigned by the pager adapter, or by NewsStoriesActivity for restored fragments; until then
     * it is null and the right button does nothing.
     */
    var navigationListener: NewsCallback? = null
    @JvmField
    var storyHost: StoryHost? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The arguments come from StoriesPagerAdapter.getItem, and the non-null assertions throw
        // if the fragment is created without them.
        newsPath = arguments!!.getString("news_path")
        position = arguments!!.getInt("position")
        nextNewsPath = arguments!!.getString("next_news_path")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Get the inflated view
        val view = inflater.inflate(R.layout.fragment_news_story, container, false)
        context = view.context

        // Same double-checked singleton creation as in the activity, so the fragment works
        // whichever of the two creates the controller first.
        if(StoryProgressController.instance == null) {
            synchronized(StoryProgressController::class.java) {
                if(StoryProgressController.instance == null) {
                    StoryProgressController.instance = StoryProgressController()
                }
            }
        }
        storiesState = StoryProgressController.instance!!

        handler = Handler()
        storyRepository = NewsRepository.getInstance(context)
        imageLoader = FieldImageUtils()
        val rendererCallback = RendererCallback(this)
        val listener = androidx.core.view.inputmethod.TaggedDispatcher(this, 14)
        insetsListener = listener
        // The width must be known before NewsFeedRenderer is built, and it is read again further
        // down.
        screenWidth = resources.displayMetrics.widthPixels
        videoController = NewsFeedRenderer(context, screenWidth, listener, rendererCallback, isDarkMode())

        val fullScreenContainer = view.findViewById<FrameLayout>(R.id.video_full_screen_container)

        ContextCompat.getColor(context, R.color.fill_white)
        ContextCompat.getColor(context, R.color.fill_white)
        ContextCompat.getColor(context, R.color.fill_white)
        oilColor = ContextCompat.getColor(context, R.color.oil)

        topBarHeight = resources.getDimensionPixelSize(R.dimen.top_bar_height)

        ArrayList<View>(0)
        screenWidth = resources.displayMetrics.widthPixels

        appBar = view.findViewById(R.id.appbar)
        header = view.findViewById(R.id.container_header)
        headerImage = view.findViewById(R.id.iw_header_main_image)
        playButton = view.findViewById(R.id.iw_playbutton)

        topBar = view.findViewById(R.id.view_main_topbar)
        settingsButton = topBar.findViewById(R.id.container_settings)
        shareButton = topBar.findViewById(R.id.container_share)
        backButton = topBar.findViewById(R.id.container_back)
        topBarBackground = topBar.findViewById(R.id.top_bar_background)

        settingsIcon = topBar.findViewById(R.id.iw_button_settings)
        shareIcon = topBar.findViewById(R.id.iw_button_share)
        backIcon = topBar.findViewById(R.id.iw_button_back)

        DimensionUtils.tintImage(settingsIcon, oilColor)
        DimensionUtils.tintImage(shareIcon, oilColor)
        DimensionUtils.tintImage(backIcon, oilColor)

        articleView = view.findViewById(R.id.content_news_article)

        titleLabel = articleView.findViewById(R.id.lv_title)
        timeLabel = articleView.findViewById(R.id.lv_time)
        categoryLabel = articleView.findViewById(R.id.lv_category)
        webView = view.findViewById(R.id.webview_loaderspinner)
        contentContainer = articleView.findViewById(R.id.container_content)

        settingsButton.setOnClickListener(SettingsClickListener(this))
        shareButton.setOnClickListener { ShareHelper.share(context, newsPath ?: "") }
        backButton.setOnClickListener { activity?.finish() }

        NewsFeedRenderer.loadArticleHtml(webView)

        appBar.addOnOffsetChangedListener(AppBarOffsetListener(this))

        val panningContainer = view.findViewById<View>(R.id.hscrollview)
        val spacePlaceholder = view.findViewById<View>(R.id.placeholder_space)
        val leftButton = view.findViewById<View>(R.id.bt_left)
        val rightButton = view.findViewById<View>(R.id.bt_right)
        val touchablePlaceholder = view.findViewById<View>(R.id.view_not_touchable)

        // Touches on this overlay go to StoryTouchListener, which gets the fragment so it can act
        // on its state.
        touchablePlaceholder.setOnTouchListener(StoryTouchListener(this))

        // Hook up the left and right buttons
        rightButton.setOnClickListener { navigationListener?.onSelected() }
        leftButton.setOnClickListener(LeftButtonClickListener(this))

        gestureHelper = GestureHelper(this)

        // Sizing and the story animation are set up only when the layout contains the panning
        // container.
        if (panningContainer != null) {
            val hScrollViewWidth =
                resources.getDimension(R.dimen.container_content_height).toInt()
            val statusBarSpaceHeight = DimensionUtils.dpToPx(29.0f).toInt()

            // The space left below the content is given to the panning image
            var adjustedPlaceholderHeight = screenHeight - hScrollViewWidth
            val offsetSpaceViewHeight = statusBarSpaceHeight + adjustedPlaceholderHeight

            spacePlaceholder.layoutParams.height = offsetSpaceViewHeight
            panningContainer.layoutParams.height = adjustedPlaceholderHeight
            // The panning view is 1.7 times the screen width
            val scrollViewWidth = (screenHeightOffset * 1.7).toInt()

            // How far to pan during the story
            val scrollDif = scrollViewWidth - screenHeightOffset
            panningContainer.layoutParams.width = scrollViewWidth
            // With screenHeightOffset 1000, scrollViewWidth is 1700 and scrollDif is 700, so the
            // pan animates scrollX from 462 (700 × 0.66) to 700.
            val scrollX = intArrayOf((scrollDif * shortSwipeFactor).toInt(), scrollDif)

            if (position != null) {
                var bar: ContentLoadingProgressBar? = null
                val stories_bar = storiesState.storiesBar
                if (stories_bar != null) {
                    // This story's bar is the child at its position under stories_bar.rootView; if
                    // no bar is registered yet or there are too few children, bar stays null.
                    val index = position
                    val container = stories_bar.rootView
                    if (container != null && container.childCount > index) {
                        bar = container[index] as ContentLoadingProgressBar
                    }
                }

                // Construct a story timer animation from the progress bar and the panning view
                val groupAnimators = AnimatorSet()
                val storyAnimators = arrayOf<Animator>(
                    ObjectAnimator.ofInt(bar, "progress", *intArrayOf(0, 100)),
                    ObjectAnimator.ofInt(panningContainer, "scrollX", *scrollX)
                )
                groupAnimators.playTogether(*storyAnimators)
                groupAnimators.duration = storyTime
                // The AnimatorSet stored for a position is replaced whenever the view for that
                // position is created again, so it always targets the current views.
                storiesState.animators[position] = groupAnimators

            }

        }

        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Settings is consumed here with no action; the top bar's settings button goes through
        // SettingsClickListener instead.
        return if(item.itemId == R.id.action_settings) {
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()


    }

    override fun onResume() {
        super.onResume()
        // Only the call that creates the load runs while holding the repository's monitor; the
        // subscription happens after the lock is released.
        val newsItem = synchronized(storyRepository) {
            storyRepository.loadNewsItem(newsPath)
        }
        // This runs on every resume, so the story is reloaded each time the page returns. Loading
        // runs on the provider's subscribe scheduler, and the final observeOn makes StoriesHolder
        // receive results on the main thread.
        newsItem.subscribeOn(SchedulerProvider.subscribeScheduler).observeOn(SchedulerProvider.observeScheduler).observeOn(AndroidSchedulers.mainThread()).subscribe(
            StoriesHolder(this))
    }

    companion object {
        const val defaultPosition: Int = 0
    }

    /**
     * Type of storyHost; it declares no members of its own.
     */
    interface StoryHost
}
