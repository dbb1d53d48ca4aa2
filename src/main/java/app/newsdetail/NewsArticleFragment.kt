package app.newsdetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.feed3.NewsRepository
import app.icons.FieldImageUtils
import app.news2.LinkCallback
import app.news2.NewsCallback
import app.news2.SectionCallback
import app.ui.PlaybackEntryLauncher
import uk.co.wellera.ui.gallery.GalleryActivity
import uk.co.wellera.ui.news.news_stories.NewsStoriesActivity
import app.outline.DimensionUtils
import app.overlay.TimedOverlay
import app.ui.NewsFeedRenderer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import uk.co.wellera.R

/**
 * One page of the news carousel: an article (header image, category, title, age and its content
 * blocks) loaded by path. Scrolling past the article's end brings up a bar that moves on to the
 * next article; the share button offers the article's web address through the host screen.
 * Arguments: "news_path" (this article), "position" and "next_news_path" (the next article, or
 * "none_1@" for the last one).
 */
class NewsArticleFragment : TimedOverlay() {

    @JvmField var newsPath: String? = ""
    @JvmField var sectionTag: String? = ""
    @JvmField var position: Int = 0
    @JvmField var contentUrl: String? = null

    /** Moves the host's pager on to the next (onSelected) or previous (onDismissed) article. */
    @JvmField var newsCallback: NewsCallback? = null

    /** Bottom bar offset that keeps it just below the screen, measured by PreDrawOffsetListener. */
    @JvmField var barOffset: Int = 0
    @JvmField var scrollEnabled: Boolean = true

    @JvmField val fieldImageUtils = FieldImageUtils()

    /**
     * Actions from the article's content: 1 opens the photo gallery at a tapped image (the value
     * is "news path@###@image address"), 4 plays the video whose entry id is given, 2 opens the
     * stories of the given path.
     */
    @JvmField val sectionListener = SectionCallback { action, value ->
        when (action) {
            1 -> {
                val parts = value.split("@###@")
                if (parts.size == 2) {
                    val intent = Intent(requireContext(), GalleryActivity::class.java)
                    intent.putExtra("news_path", parts[0])
                    intent.putExtra("image_url", parts[1])
                    startActivity(intent)
                }
            }
            4 -> PlaybackEntryLauncher(requireContext()).playEntry(value)
            2 -> {
                val intent = Intent(requireContext(), NewsStoriesActivity::class.java)
                intent.putExtra("news_path", value)
                startActivity(intent)
            }
        }
    }

    lateinit var rootLayout: View
    lateinit var headerImage: CcImageView
    lateinit var playButton: ImageView
    lateinit var titleText: TextView
    lateinit var dateText: TextView
    lateinit var categoryText: TextView
    lateinit var feedContainer: LinearLayout
    lateinit var anchorView: View
    lateinit var bottomBar: View
    lateinit var feedRenderer: NewsFeedRenderer

    private var subscription: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            newsPath = args.getString("news_path")
            position = args.getInt("position")
            sectionTag = args.getString("next_news_path")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_news_article, container, false)
        val context = view.context
        rootLayout = view
        loadingView = view.findViewById(R.id.container_progress_bar)
        headerImage = view.findViewById(R.id.iw_header_main_image)
        playButton = view.findViewById(R.id.iw_playbutton)
        titleText = view.findViewById(R.id.lv_title)
        dateText = view.findViewById(R.id.lv_time)
        categoryText = view.findViewById(R.id.lv_category)
        feedContainer = view.findViewById(R.id.container_content)
        anchorView = view.findViewById(R.id.separator)
        bottomBar = view.findViewById(R.id.container_bottom)

        feedRenderer = NewsFeedRenderer(context, resources.displayMetrics.widthPixels, sectionListener, ArticleEventHandler(this), isDarkMode())

        view.findViewById<NestedScrollView>(R.id.content_news_article)
            .setOnScrollChangeListener(ScrollTranslationListener(this))
        bottomBar.setOnClickListener(ReadMoreClickListener(this))
        bottomBar.viewTreeObserver.addOnPreDrawListener(PreDrawOffsetListener(this, DimensionUtils.dpToPx(16f)))
        // The last article has no next one to move to.
        if (sectionTag.isNullOrEmpty() || sectionTag == "none_1@") {
            scrollEnabled = false
            bottomBar.visibility = View.GONE
        }
        view.findViewById<View>(R.id.container_share).setOnClickListener {
            (activity as? LinkCallback)?.onLinkClick(contentUrl)
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        val path = newsPath
        if (path.isNullOrEmpty() || subscription != null) return
        // The stored article comes first, then the one fetched from the server. The callback holds
        // no result for a later observer, so it is observed at once, not from a background thread;
        // only the first article is shown, as the renderer adds a body's views after it returns and
        // a second render would stack a copy.
        val repository = NewsRepository.getInstance(requireContext())
        val item = synchronized(repository) { repository.loadNewsItem(path) }
        val binder = NewsDetailBinder(this)
        subscription = item.firstElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ binder.onNext(it) }, { loadingView?.visibility = View.GONE })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.dispose()
        subscription = null
    }
}
