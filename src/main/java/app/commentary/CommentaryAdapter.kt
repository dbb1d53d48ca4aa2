/*
 * Binds commentary events to rows that are all inflated from one layout. Each row can show a
 * social embed in a WebView, an HTML description, a title, the match time, an image and a nested
 * poll list. onCreateViewHolder inflates the row, and CommentaryViewHolder looks up its child
 * views once. onBindViewHolder then fills those views from items[position] and stores the event as
 * the row's tag. The item list is public and mutable, so the owner replaces its contents and
 * notifies the adapter itself.
 */
package app.commentary

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fensatro.model.ResponseMessage
import app.feed2.FieldReferenceEvent
import app.feed2.FieldReferenceUpdate
import app.peltavio.adapter.SummaryAdapter
import app.outline.DimensionUtils
import app.ui.ArticleHelper
import othermedia.android.clubcast_lib.fensatro_database.entities.event_timeline.FieldCcContentReference
import othermedia.android.clubcast_lib.fensatro_database.entities.events.Event
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import othermedia.android.clubcast_lib.fensatro_widgets.VerticalTextView
import uk.co.wellera.R

/**
 * [RecyclerView.Adapter] that can display a [Event] in event_commentary context.
 */
internal class CommentaryAdapter(
    private val context: Context,
    val items: MutableList<Event>,
    private val commentaryListener: CommentaryFragment.CommentaryListener?,
    private val isDarkTheme: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mediaRenderer = ArticleHelper(context, isDarkTheme)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a CommentaryViewHolder, and
        // there is a single view type.
        val commentaryHolder = holder as CommentaryViewHolder

        val item = items[position]

        // load social media embed code
        item.fieldCcMedia?.let { media ->
            when (media.bundle) {
                "cc_twitter", "cc_facebook", "cc_instagram" -> {
                    // Only the three social bundles load embed code. Any other bundle, or a null
                    // sourceCode, leaves the WebView as it was.
                    item.fieldCcMedia?.sourceCode?.let { code ->
                        ArticleHelper.loadHtml(code, commentaryHolder.webView, commentaryHolder.progressBar)

                        // A row that has loaded an embed is marked not recyclable, so RecyclerView
                        // will not hand its WebView to another position.
                        commentaryHolder.setIsRecyclable(false)
                    }
                }
            }
        }

        // populate description
        if (item.fieldCcEventText?.value != null) {
            // FROM_HTML_MODE_COMPACT separates block elements with single line breaks. A null text
            // value hides the label instead of showing it empty.
            commentaryHolder.descriptionLabel?.text = Html.fromHtml(item.fieldCcEventText?.value,
                    Html.FROM_HTML_MODE_COMPACT)
            commentaryHolder.descriptionLabel?.visibility = View.VISIBLE
        } else {
            commentaryHolder.descriptionLabel?.visibility = View.GONE
        }

        // populate title
        item.name?.let {
            commentaryHolder.titleLabel?.text = it
            commentaryHolder.titleLabel?.visibility = View.VISIBLE
        } ?: commentaryHolder.titleLabel?.run {
            // This branch runs when name is null, and the elvis operator hides the title label.
            visibility = View.GONE
        }

        // populate match time
        item.fieldCcMatchTime?.let {
            // An empty match time is shown as "-", so "" becomes "-" while "45'" stays as it is. A
            // null field leaves the view's text untouched.
            val matchTime = if (it.isNotEmpty()) {
                it
            } else {
                "-"
            }
            commentaryHolder.matchTimeView?.text = matchTime
        }

        // populate image
        ArticleHelper.bindImage(commentaryHolder.imageView, item.fieldCcImage)

        // check for a poll and set the adapter to display
        val pollRef: FieldCcContentReference? = item.fieldCcPollReference
        val recyclerView: RecyclerView? = commentaryHolder.pollList

        // apply below runs only for a non-null pollRef, and this flag records whether it ran so
        // the list can be hidden otherwise.
        var isBound = false

        pollRef?.apply {
            val iconFallback = DimensionUtils.iconFallback()
            // Inside apply, this local list shadows the adapter's items and holds at most the one
            // wrapped poll reference.
            val items = ArrayList<ResponseMessage?>()

            // add the poll reference to an actionable summary item
            if (this.type != null && this.type == "cc_player_poll") {
                // cc_player_poll is wrapped in FieldReferenceUpdate and cc_polls in
                // FieldReferenceEvent. Any other type, or a null one, leaves the list empty, but
                // the poll view is still made visible.
                val reference = FieldReferenceUpdate(this)
                items.add(reference)

            } else if (this.type != null && this.type == "cc_polls") {
                val reference = FieldReferenceEvent(this)
                items.add(reference)
            }

            recyclerView?.visibility = View.VISIBLE

            // Summary adapter over at most one reference item.
            val adapter = SummaryAdapter(context, iconFallback, items, null, null,
                    null, null, 1, isDarkTheme)

            // A new layout manager and adapter are set on every bind, so a reused row does not
            // keep the previous event's poll.
            recyclerView?.layoutManager = LinearLayoutManager(context)
            recyclerView?.adapter = adapter

            isBound = true
        }

        if (!isBound) {
            recyclerView?.visibility = View.GONE
        }

        // The bound event is kept as the row view's tag, so it can be reached from the view alone.
        commentaryHolder.itemView.tag = item
    }

    /**
     * Inflates the row with attachToRoot set to false, because RecyclerView attaches rows itself;
     * viewType is not used.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_event_commentary_item, parent, false)

        return CommentaryViewHolder(view)
    }


    /**
     * Resolves every child view of a row once, when the holder is created, so binding does not
     * repeat the findViewById lookups.
     */
    class CommentaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val iconView: ImageView
        val iconContainer: View
        val titleLabel: LabelView?
        val descriptionLabel: LabelView?
        val matchTimeView: VerticalTextView?

        // media containers
        val pollList: RecyclerView

        val imageView: CcImageView

        val videoImageView: ImageView
        val videoFrameContainer: FrameLayout
        val videoPlayButton: ImageView

        val webView: WebView
        val webViewContainer: RelativeLayout
        val progressBar: View

        val extraContainer: LinearLayout

        init {
            iconView = view.findViewById(R.id.iw_icon) as ImageView
            iconContainer = view.findViewById(R.id.container_icon) as View
            titleLabel = view.findViewById(R.id.lv_title) as LabelView
            descriptionLabel = view.findViewById(R.id.lv_description) as LabelView
            matchTimeView = view.findViewById(R.id.lv_match_time) as VerticalTextView
            pollList = view.findViewById(R.id.recyclerview) as RecyclerView

            extraContainer = view.findViewById(R.id.container_extra) as LinearLayout

            // setup the media
            progressBar = view.findViewById(R.id.container_progress_bar) as View

            // webview for embedded content
            webViewContainer = view.findViewById(R.id.webview_container) as RelativeLayout
            webView = view.findViewById(R.id.webview) as WebView

            // media container
            imageView = view.findViewById(R.id.iw_image) as CcImageView
            view.findViewById(R.id.video_container) as View
            videoImageView = view.findViewById(R.id.iw_video_image) as ImageView
            videoFrameContainer = view.findViewById(R.id.video_frame) as FrameLayout
            videoPlayButton = view.findViewById(R.id.iw_playbutton) as ImageView
        }
    }
}
