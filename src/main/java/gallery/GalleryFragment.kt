package gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.feed3.NewsRepository
import app.icons.FieldImageUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed
import uk.co.wellera.R

/**
 * The photo gallery of a news item: every image of the item's gallery blocks, one full-width page
 * each, opened at the image that was tapped. The host's "lv_image_count" label shows the page, e.g.
 * "2 / 5". Arguments: "news_path" (the item) and "image_url" (the image to start at).
 */
class GalleryFragment : Fragment() {

    private var newsPath: String? = null
    private var imageUrl: String? = null
    private var recyclerView: RecyclerView? = null
    private var subscription: Disposable? = null
    private var urls: List<String> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        newsPath = arguments?.getString("news_path")
        imageUrl = arguments?.getString("image_url")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_gallery, container, false)
        val list = view.findViewById<RecyclerView>(R.id.recyclerview)
        list.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(list)
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) showCount()
            }
        })
        recyclerView = list
        // The tapped image is shown at once, before the item's other images are known.
        imageUrl?.let { show(listOf(it)) }
        return view
    }

    override fun onResume() {
        super.onResume()
        val path = newsPath ?: return
        if (subscription != null) return
        val repository = NewsRepository.getInstance(requireContext())
        val item = synchronized(repository) { repository.loadNewsItem(path) }
        // Observed at once, not from a background thread: a result sent before anyone listens is
        // dropped.
        subscription = item.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ feed -> show(imagesOf(feed)) }, { })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.dispose()
        subscription = null
    }

    private fun show(images: List<String>) {
        // A gallery that does not hold the tapped image still shows that image.
        val all = if (imageUrl != null && imageUrl !in images) listOf(imageUrl!!) + images else images
        if (all.isEmpty()) return
        urls = all
        val list = recyclerView ?: return
        list.adapter = GalleryAdapter(all, true, null)
        list.scrollToPosition(all.indexOf(imageUrl).coerceAtLeast(0))
        list.post { showCount() }
    }

    private fun showCount() {
        val list = recyclerView ?: return
        val position = (list.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        if (position == RecyclerView.NO_POSITION) return
        activity?.findViewById<TextView>(R.id.lv_image_count)?.text = "${position + 1} / ${urls.size}"
    }

    companion object {
        /** The addresses of the images of the item's gallery blocks, in content order. */
        @JvmStatic
        fun imagesOf(feed: NewsFeed): List<String> {
            val urls = ArrayList<String>()
            feed.fieldContent?.forEach { block ->
                val images = block?.fieldMedia?.fieldMediaImageList ?: return@forEach
                @Suppress("UNCHECKED_CAST")
                urls.addAll(FieldImageUtils.getImageUrls(images) as List<String>)
            }
            return urls
        }
    }
}
