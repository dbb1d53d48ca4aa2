/*
 * Renders a list of DatumUpdate items in a RecyclerView and picks a row layout from each item's
 * numeric code. getItemViewType returns that code. onCreateViewHolder inflates a matching layout
 * and holder for it. onBindViewHolder then casts both the holder and the item to the subtype
 * expected for that code and fills the views. Code 2 builds a nested VideoAdapter over the item's
 * tags, so carousels reuse this same class for their rows. Click handling is passed to listener
 * objects that receive this adapter together with either a link string or the bound holder.
 */
package uk.co.wellera.ui.video

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.fensatro.model.DatumUpdate
import app.ui.ErrorDialogHolder
import datetime.DateTimeFormatUtils
import imageloading.ImageLoader
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import android.view.LayoutInflater
import uk.co.wellera.R

/**
 * items is read directly by position on every bind and count. In the shown code, layoutMode and
 * listener are only passed on to nested carousel adapters.
 */
class VideoAdapter (
    private val context: Context,
    @JvmField val items: ArrayList<DatumUpdate>,
    private val layoutMode: Int,
    @JvmField val listener: BaseVideoFragment.OnVideoListFragmentInteractionListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The dialogHelper of this ErrorDialogHolder starts playback when a live-stream button is
     * clicked, in the code 27 branch.
     */
    private val imageHelper: ErrorDialogHolder = ErrorDialogHolder(context)

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * The view type is the item's own code, so onCreateViewHolder and onBindViewHolder must switch
     * on the same numbers. An item whose code does not match its DatumUpdate subtype makes the
     * cast in onBindViewHolder throw ClassCastException.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].code
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int){
        // The cast holds because onCreateViewHolder returns only BaseViewHolder or its subclasses.
        // The var is reassigned in each branch so later lines see the narrower holder type.
        var holder: BaseViewHolder = holder as BaseViewHolder
        holder.item = items[position]

        // These locals start from defaults on every bind, so a recycled row never keeps the text
        // or URL of the item it showed before.
        val defaultPlaceHolder = R.drawable.ic_image_placeholder
        var title = ""
        var category = "Video"
        var thumbnailUrl = ""
        val rootView = holder.rootView

        when(holder.itemViewType){
            1 -> {
                holder = holder as HorizontalVideoViewHolder
                // In the horizontal listing section
                val item = (holder.item as DatumUpdate.SingleDatumUpdate).datum

                // An empty or missing category falls back to "Video". For example, a null category
                // becomes "" and then "Video".
                item.metaData?.let {
                    title = it.title?:""
                    category = it.category?:""
                    if (category.isEmpty()) {
                        category = "Video"
                    }
                }
                item.mediaData?.let {
                    thumbnailUrl = it.thumbnailUrl?:""
                    // The size suffix is added only to a non-empty URL. For example, "…/thumb"
                    // becomes "…/thumb/width/755", while "" stays "".
                    if (thumbnailUrl.isNotEmpty()) {
                        thumbnailUrl +="/width/755"
                    }
                }

                // The date is cleared first, so a row with no release time, or whose timeAgo call
                // throws, shows nothing rather than a recycled value.
                holder.dateTimeView.setText("")
                item.publicationData?.let {
                    it.releaseFrom_localDateTime?.let {
                        try {
                            val value = DateTimeFormatUtils.timeAgo(it)
                            holder.dateTimeView.setText(value)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                holder.contentView.setText(title)
                holder.categoryView.setText(category)
                ImageLoader.load(holder.imageView, thumbnailUrl, defaultPlaceHolder, null, null)
            }
            // Same filling steps as code 1, but for a PairDatumUpdate in an ImageTextViewHolder,
            // whose image is clipped to its outline.
            3 -> {
                holder = holder as ImageTextViewHolder
                // In the vertical image listing section
                val item = (holder.item as DatumUpdate.PairDatumUpdate).datum
                item.metaData?.let {
                    title = it.title?:""
                    category = it.category?:""
                    if (category.isEmpty()) {
                        category = "Video"
                    }
                }
                item.mediaData?.let {
                    thumbnailUrl = it.thumbnailUrl?:""
                    if (thumbnailUrl.isNotEmpty()) {
                        thumbnailUrl +="/width/755"
                    }
                }

                holder.dateTimeView.setText("")
                item.publicationData?.let {
                    it.releaseFrom_localDateTime?.let {
                        try {
                            val value = DateTimeFormatUtils.timeAgo(it)
                            holder.dateTimeView.setText(value)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                holder.contentView.setText(title)
                holder.categoryView.setText(category)
                ImageLoader.load(holder.imageView, thumbnailUrl, defaultPlaceHolder, null, null)
            }
            2 -> {
                holder = holder as VideoCarouselViewHolder
                // Init carousel recycler view adapter
                val item = holder.item as DatumUpdate.TaggedDatumUpdate
                val sectionTitle = item.title?:""
                // The link joins body and section title with "#@@#". For example, body "/videos"
                // and title "Goals" give "/videos#@@#Goals". A null body or title contributes "".
                val link = (item.body?:"") + "#@@#" + sectionTitle
                holder.sectionTitle.setText(sectionTitle)
                val titleText = "View All $sectionTitle"
                holder.titleView.setText(titleText)

                if (item.tags != null) {
                    // A fresh nested adapter is built on every bind. The unchecked cast needs tags
                    // to be an ArrayList at runtime.
                    val recyclerViewAdapter = VideoAdapter(context, item.tags as ArrayList<DatumUpdate>, layoutMode, listener)
                    val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    holder.recyclerView.layoutManager = layoutManager
                    holder.recyclerView.adapter = recyclerViewAdapter
                    holder.recyclerView.isNestedScrollingEnabled = false
                    holder.recyclerView.hasFixedSize()
                    // SnapHelper.attachToRecyclerView throws if another fling listener is already
                    // set. A recycled carousel holder already has a snapper from its first bind,
                    // so this check attaches only once.
                    if (holder.recyclerView.onFlingListener == null) {
                        // Apply snapper
                        LinearSnapHelper()
                            .attachToRecyclerView(holder.recyclerView)
                    }
                } else {
                    // Removes the previous carousel's adapter, so a recycled holder shows no stale
                    // tags.
                    holder.recyclerView.adapter = null
                }
                // Both the section header and the "View All" title receive the same link, built
                // above.
                holder.sectionContainer.setOnClickListener(VideoClickListener(this,link))
                holder.titleView.setOnClickListener(VideoTitleClickListener(this, link))
            }
            // The first live entry feeds button two and the first replay entry feeds button one.
            // When both exist, replay data is applied second and overrides the thumbnail and the
            // title. For example, live name "Match" and replay name "Highlights" give the title
            // "Highlights". Only the replay thumbnail gets the "/width/755" suffix, and
            // mobileTitle comes only from the replay description.
            27 -> {
                holder = holder as LiveStreamViewHolder
                val item = holder.item as DatumUpdate.FeedDatumUpdate
                val feed = item.feed
                val rootView = holder.rootView
                val imageView = rootView.findViewById<ImageView>(R.id.iw_thumb)
                val titlelv = rootView.findViewById<LabelView>(R.id.lv_title)
                val titleMottolv = rootView.findViewById<LabelView>(R.id.lv_title_motto)
                val layoutForButton = rootView.findViewById<View>(R.id.container_button_one)
                val layout2ForButton = rootView.findViewById<View>(R.id.container_button_two)

                val liveStreams = feed?.liveStreams
                val replayStreams = feed?.replayStreams
                // mid1 and mid2 are captured by the click lambdas below; a null id makes that
                // button's click do nothing.
                var mid1: String?
                val mid2: String?

                var thumbnailUrl: String? = ""
                var title = "Stream Live Now"
                var mobileTitle = "Live"

                // A null or empty live list counts as no live stream.
                if (liveStreams != null && liveStreams.isNotEmpty()) {
                    // Live
                    val feedItem = liveStreams.get(0)
                    mid1 = feedItem?.metadata?.entryId
                    layout2ForButton.visibility = View.VISIBLE

                    thumbnailUrl = feedItem?.metadata?.thumbnailUrl?:""
                    feedItem?.metadata?.name?.let {
                        title = if (it.isEmpty()) "Stream Live Now" else it
                    }
                } else {
                    layout2ForButton.visibility = View.VISIBLE
                    mid1 = null
                    layout2ForButton.visibility = View.GONE
                }
                if (replayStreams != null && replayStreams.isNotEmpty()) {
                    // Replay
                    val feedItem = replayStreams.get(0)
                    mid2 = feedItem?.metadata?.entryId
                    layoutForButton.visibility = View.VISIBLE
                    thumbnailUrl = feedItem?.metadata?.thumbnailUrl?:""
                    if (thumbnailUrl!!.isNotEmpty()) {
                        thumbnailUrl += "/width/755"
                    }
                    feedItem?.metadata?.name?.let {
                        title = if (it.isEmpty()) "Stream Live Now" else it
                    }
                    feedItem?.metadata?.description?.let {
                        mobileTitle = if (it.isEmpty()) "Live" else it
                    }
                } else {
                    layoutForButton.visibility = View.GONE
                    mid2 = null
                }
                // With no thumbnail the image view is hidden rather than loaded with the
                // placeholder.
                if (thumbnailUrl!!.isNotEmpty()) {
                    imageView.visibility = View.VISIBLE
                    ImageLoader.load(imageView, thumbnailUrl!!, defaultPlaceHolder, null, null)
                } else {
                    imageView.visibility = View.GONE
                }
                titlelv.text = title
                titleMottolv.text = mobileTitle
                // Listeners are replaced on every bind, so a recycled holder plays the ids of its
                // current item.
                layoutForButton.setOnClickListener {
                    mid2?.let { imageHelper.dialogHelper.playEntry(it) }
                }
                layout2ForButton.setOnClickListener {
                    mid1?.let { imageHelper.dialogHelper.playEntry(it) }
                }
            }
            4 -> {
                holder = holder as NewsSectionViewHolder
                // The cast is kept even though item is unused, so a code 4 row holding any other
                // subtype fails here.
                val item = holder.item as DatumUpdate.BlankDatumUpdate
                // Just a blank section
                holder.sectionTitle.setText("")
            }
            else -> {
                // Unknown codes get the empty layout from onCreateViewHolder and are hidden.
                // INVISIBLE still keeps the row's space.
                rootView.visibility = View.INVISIBLE
            }
        }



        // Set for every view type, after the type branches. The listener gets the holder, not a
        // fixed item, so it can read whatever item the holder is bound to when clicked.
        rootView.setOnClickListener(ItemClickListener(this, holder))
        return
    }

    /**
     * The numbers here must mirror the branches in onBindViewHolder; any other viewType gets a
     * plain BaseViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: BaseViewHolder
        when(viewType) {
            2 -> {
                val rootView = LayoutInflater.from(parent.context).inflate(R.layout.view_video_carousel_item, parent, false)
                holder = VideoCarouselViewHolder(rootView)
            }
            1 -> {
                val rootView = LayoutInflater.from(parent.context).inflate(R.layout.view_video_horizontal_item, parent, false)
                holder = HorizontalVideoViewHolder(rootView)
            }
            3 -> {
                val rootView = LayoutInflater.from(parent.context).inflate(R.layout.view_video_image_text_item, parent, false)
                holder = ImageTextViewHolder(rootView)
            }
            4 -> {
                val rootView = LayoutInflater.from(parent.context).inflate(R.layout.view_news_section_item, parent, false)
                holder = NewsSectionViewHolder(rootView)
            }
            27 -> {
                // Inflate live stream view
                val rootView = LayoutInflater.from(parent.context).inflate(R.layout.view_live_stream, parent, false)
                holder = LiveStreamViewHolder(rootView)

            }
            else -> {
                val rootView = LayoutInflater.from(parent.context).inflate(R.layout.view_empty_item, parent, false)
                holder = BaseViewHolder(rootView)

            }
        }

        return holder
    }

    /**
     * The nullable parameter is asserted non-null, so passing null throws NullPointerException.
     * item is set on each bind and read back by click listeners.
     */
    open inner class BaseViewHolder (rootView: View?) : RecyclerView.ViewHolder(rootView!!) {
        @JvmField
        var item: DatumUpdate? = null
        val rootView: View = rootView!!
    }

    inner class NewsSectionViewHolder(rootView: View?) : BaseViewHolder(rootView) {
        val sectionTitle: LabelView = this.rootView.findViewById(R.id.lv_section)
    }

    inner class HorizontalVideoViewHolder(rootView: View?) : BaseViewHolder(rootView) {
        val contentView: LabelView = this.rootView.findViewById(R.id.content)
        val contentContainer: RelativeLayout = this.rootView.findViewById(R.id.container_content)
        /**
         * Outline clipping is turned off here, while ImageTextViewHolder turns it on.
         */
        val imageView: ImageView = this.rootView.findViewById<ImageView>(R.id.iw_image).also {
            it.clipToOutline = false
        }
        val dateTimeView: LabelView = this.rootView.findViewById(R.id.date_time)
        val playButton: ImageView = this.rootView.findViewById(R.id.iw_playbutton)
        val categoryView: LabelView = this.rootView.findViewById(R.id.lv_category)
    }

    inner class ImageTextViewHolder(rootView: View?) : BaseViewHolder(rootView) {

        val contentView: LabelView = this.rootView.findViewById(R.id.content)

        val imageView: ImageView = this.rootView.findViewById<ImageView>(R.id.iw_image).also {
            it.setClipToOutline(true)
        }
        val dateTimeView: LabelView = this.rootView.findViewById(R.id.date_time)
        val playButton: ImageView = this.rootView.findViewById(R.id.iw_playbutton)
        val categoryView: LabelView = this.rootView.findViewById(R.id.lv_category)
    }

    // Live Stream View
    inner class LiveStreamViewHolder (view: View) : BaseViewHolder(view) {
    }

    /**
     * Views are looked up once when the holder is created and reused on every bind.
     */
    inner class VideoCarouselViewHolder(rootView: View) : BaseViewHolder(rootView) {
        val sectionTitle: LabelView = rootView.findViewById(R.id.lv_section)
        val recyclerView: RecyclerView = rootView.findViewById(R.id.recyclerview)
        val sectionContainer: View = rootView.findViewById(R.id.section_container)
        val containerMain: RelativeLayout = rootView.findViewById(R.id.main_container)
        val chevronView: ImageView = rootView.findViewById(R.id.iw_chevron)
        val titleView: LabelView = rootView.findViewById(R.id.lv_title_)
    }
}
