/*
 * Renders a mixed feed of ResponseMessage entries in a RecyclerView, using each entry's integer
 * code as its view type. onCreateViewHolder turns a code into a layout and an inner holder class.
 * onBindViewHolder first stores the entry on the holder, then casts holder and entry to the types
 * that code implies and fills the views through helper binders built in the constructor. A branch
 * may pick one view and one click action, and these are attached in a single step once the branch
 * is done. Carousel codes set up nested horizontal RecyclerViews with their own adapters; the
 * merchandise carousel nests another SummaryAdapter over its own entries. Clicks go to the
 * ActionListener or to the league table, live scores or players callbacks.
 */
package app.peltavio.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator
import app.ui.ArticleHelper
import app.ui.FeedItemBinder
import app.ui.FixtureCardBinder
import app.ui.MatchBottomSheetBuilder
import app.ui.MerchandiseViewBinder
import app.ui.NewsFeedRenderer
import app.ui.PollPresenter
import app.ui.ScorePredictorBinder
import app.ui.StatsItemFactory
import app.ui.LineupPredictionViews
import app.session.AppManager
import app.content.PredictionRepository
import app.leaguetable.LeagueTableFragment
import app.leaguetable.OverviewAdapter
import app.fensatro.model.NewsItem
import app.fensatro.model.NewsUpdate
import app.fensatro.model.ResponseMessage
import app.feed.StatsEntry
import app.feed2.CommentaryItem
import app.feed2.NewsImageTextItem
import app.feed2.NewsTextItem
import app.feed2.NewsCategoryCarouselItem
import app.feed2.PlayersCarouselItem
import app.feed2.NewsCategoryEvent
import app.feed2.LineupItemsEvent
import app.feed2.MatchValuesEvent
import app.feed2.TodayMatchItem
import app.feed2.ContentLinkItem
import app.feed2.ContentReferenceItem
import app.feed2.LineupPredictorItem
import app.feed2.MatchEvent
import app.feed2.NewsFeedEvent
import app.feed2.FieldReferenceEvent
import app.feed2.FieldReferenceUpdate
import app.feed2.FieldReferenceChange
import app.feed2.MatchHeaderItem
import app.feed2.StreamingItem
import app.outline.CornerOutlineProvider
import app.outline.ExpandedOutlineProvider
import app.outline.OffsetOutlineProvider
import app.outline.DimensionUtils
import app.feed3.FixtureRepository
import app.overlay.TimedOverlay
import app.icons.FieldImageUtils
import datetime.DateTimeFormatUtils
import imageloading.ImageLoader
import app.dates.formatMatchDay
import org.threeten.bp.LocalDateTime
import uk.co.wellera.R
import uk.co.wellera.ui.live_scores.LiveScoresFragment
import uk.co.wellera.ui.live_scores.MatchesAdapter
import uk.co.wellera.ui.players.PlayersAdapter
import uk.co.wellera.ui.players.PlayersFragment
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FocalPoint
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

/**
 * Adapter for the summary feed. mValues is taken as the backing list itself, not copied, so
 * replaceItems changes the caller's list too. The callbacks may be null, and every call on them is
 * made with ?. so a missing callback just drops the click.
 */
class SummaryAdapter(
    context_: Context,
    val fallbackDrawable: Int?,
    mValues: MutableList<ResponseMessage?>,
    val listener: ActionListener?,
    private val standingsCallback: LeagueTableFragment.OnLeagueTableLoadedListener?,
    private val liveScoresCallback: LiveScoresFragment.MatchesListInteractionListener?,
    private val playerListener: PlayersFragment.TeamTabInteractionListener?,
    level: Int?,
    val isDarkTheme: Boolean
) :
    RecyclerView.Adapter<SummaryAdapter.BaseViewHolder>() {
    private val context: Context = context_
    /**
     * Same object as the mValues argument. Nulls are allowed by the type, but getItemViewType
     * dereferences each entry with !!, so a null entry throws as soon as its row is laid out.
     */
    private val items: MutableList<ResponseMessage?> = mValues
    /**
     * May be null. Codes 123 and 126 treat a null value the same as a logged-out user and show the
     * login wall.
     */
    private val settings: AppManager? = AppManager.InstanceProvider.get(context_)
    private val commentaryHandler: ArticleHelper? = ArticleHelper(context_, isDarkTheme)

    init {
        context_.applicationContext
        Handler()
        TimedOverlay()
    }

    private val scoreHelper: FixtureCardBinder = FixtureCardBinder(context_)
    private val imageUtils: FieldImageUtils = FieldImageUtils()
    /**
     * Shared by every stats row (code 114): its home and away theme maps decide the section and
     * the layout style of each stat, and createItemView builds the stat views.
     */
    private val statsRenderer: StatsItemFactory = StatsItemFactory(context_)
    private val articleBinder: NewsFeedRenderer = NewsFeedRenderer(context_, 0, null, listener, isDarkTheme)
    /**
     * Public so that code outside the adapter can reach the poll binder used by codes 121 and 132.
     */
    val pollRenderer: PollPresenter = PollPresenter(context_)
    private val predictionRepository: PredictionRepository = PredictionRepository.getInstance(context_)
    /**
     * Built here and never reassigned, so the null checks in codes 124 and 125 pass whenever it is
     * constructed.
     */
    private val feedItemBinder: FeedItemBinder? = FeedItemBinder()
    private val merchandiseBinder: MerchandiseViewBinder = MerchandiseViewBinder(context_)
    private val matchOverviewBinder: MatchBottomSheetBuilder = MatchBottomSheetBuilder(context_)

    /**
     * FixtureRepository.instance is a shared, process-wide slot; the first adapter to reach this
     * block fills it with a repository built from its own context.
     */
    init {
        // create the shared fixture repository once
        if (FixtureRepository.instance == null) {
            // Two checks: the outer one skips the lock once the slot is filled; the inner one
            // stops a thread that waited on the lock from replacing an instance that another
            // thread set while it waited.
            synchronized(FixtureRepository::class.java) {
                if (FixtureRepository.instance == null) {
                    FixtureRepository.instance = FixtureRepository(context_)
                }
            }
        }
        ContextCompat.getColor(context_, R.color.fill_white)
    }

    val handler = Handler()

    /** The holders' click lambdas reach these private parts of the adapter. */
    fun getScoreHelper(): FixtureCardBinder = scoreHelper
    fun getContext(): Context = context
    fun getLiveScoresCallback(): LiveScoresFragment.MatchesListInteractionListener? = liveScoresCallback

    /**
     * Clears the backing list and refills it in place, then asks RecyclerView to rebind every row,
     * since no per-row change is reported. If the argument is this adapter's own backing list,
     * clear runs before addAll reads it, so the list ends up empty.
     */
    fun replaceItems(items: Collection<ResponseMessage>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The view type is the entry's code, so codes must match the branches of onCreateViewHolder
     * and onBindViewHolder. A code with no branch still gets the empty holder from
     * onCreateViewHolder, and onBindViewHolder binds nothing for it. A null entry throws here.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.get(position)
        return (item!!).code
    }

    /**
     * Each branch fills views and may set clickView and clickListener; the listener is attached
     * once after the when. A branch that returns early (code 114 with null items) skips that final
     * step.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        var clickView: View? = null
        var clickListener: View.OnClickListener? = null
        val baseHolder = holder
        // Stored before dispatch so branches read the entry from the holder. Click lambdas that
        // read holder.item at click time report the entry bound most recently, not the one present
        // when the lambda was made.
        baseHolder.item = items.get(position)

        // Uses the holder's own view type, fixed when the holder was created, so a holder only
        // ever goes through the branch for its code and overwrites what that same branch set on
        // the previous bind.
        when (baseHolder.getItemViewType()) {
            1 -> {
                val newsCardHolder = baseHolder as NewsCardHolder
                // These casts require a News message wrapping a NewsItem.Article whose
                // fensatroItem is an Item. Any other shape throws ClassCastException.
                val summaryNews = newsCardHolder.item as ResponseMessage.FeedResponse
                val news: NewsUpdate = summaryNews.feed
                val fensatroItem = (news as NewsUpdate.NewsItemCodeUpdate).item as Item
                // A null title is shown as an empty label.
                val title = fensatroItem.title ?: ""
                val date = fensatroItem.created
                // When the item has an image, its focal point and 640x360 URI go to the loader;
                // with no image both are null and the loader falls back to the latestmagefall
                // drawable.
                val imageCc = FieldImageUtils.getItemImage(fensatroItem)
                ImageLoader.load(
                    newsCardHolder.image,
                    if (imageCc != null) imageCc.focalPoint else null,
                    if (imageCc != null) imageCc.uriCc640x360 else null,
                    R.drawable.latestmagefall
                )
                newsCardHolder.titleLabel.setText(title)
                // The created epoch value is shown as relative time, formatted by
                // DateTimeFormatUtils.
                val dateString = DateTimeFormatUtils.timeAgoFromEpoch(date)
                newsCardHolder.dateLabel.setText(dateString)
                // The category text is set when the item has a category with a name, and cleared
                // otherwise.
                if (fensatroItem.fieldCategory != null && fensatroItem.fieldCategory.name != null) {
                    newsCardHolder.categoryLabel.setText(fensatroItem.fieldCategory.name ?: "")
                } else {
                    newsCardHolder.categoryLabel.setText("")
                }
                // The play button is shown only for video items and removed from layout (GONE)
                // otherwise.
                newsCardHolder.playButton.setVisibility(if (fensatroItem.isaVideo()) View.VISIBLE else View.GONE)
                // The whole row is the click target; the lambda reports holder.item as read when
                // the click happens.
                clickView = baseHolder.rootView!!
                clickListener = View.OnClickListener { listener?.onAction(newsCardHolder.item) }
            }

            2 -> {
                val fixture = (baseHolder as PeltaVioHeaderHolder).item as ResponseMessage.UnknownResponse
                throw NullPointerException()
            }

            3 -> {
                val fixture = (baseHolder as PeltaVioHeaderHolder).item as ResponseMessage.ClearResponse
                throw NullPointerException()
            }

            4 -> {
                val fixture = (baseHolder as PeltaVioHeaderHolder).item as ResponseMessage.DefaultResponse
                throw NullPointerException()
            }

            5 -> {
                val fixture = (baseHolder as PeltaVioHeaderHolder).item as ResponseMessage.RetryResponse
                throw NullPointerException()
            }

            // League table carousel: a horizontal list of standings, a pager indicator, a snap
            // helper, and a clickable title.
            7 -> {
                val leagueTableCarouselHolder = baseHolder as LeagueTableCarouselHolder
                val leagueTableResponse =
                    leagueTableCarouselHolder.item as ResponseMessage.SponsorResponse
                // entries may be null; OverviewAdapter receives it as is, and the indicator check
                // below tests for null.
                val standingItems = leagueTableResponse.payload.entries
                val layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val recyclerView = leagueTableCarouselHolder.recyclerView
                recyclerView.setLayoutManager(layoutManager)
                // A new OverviewAdapter replaces the previous one on every bind, so the carousel
                // always shows the standings of the entry bound now.
                recyclerView.setAdapter(OverviewAdapter(context, standingItems, standingsCallback))
                recyclerView.setNestedScrollingEnabled(false)
                recyclerView.hasFixedSize()
                leagueTableCarouselHolder.titleContainer.setVisibility(View.VISIBLE)
                leagueTableCarouselHolder.bottomContainer.setVisibility(View.VISIBLE)
                // With exactly one standing the indicator is made INVISIBLE, which keeps its space
                // in the layout. Any other size, including zero or null entries, shows it.
                // Example: 1 entry gives INVISIBLE; 3 entries give VISIBLE.
                if ((standingItems != null) && (standingItems.size == 1)) {
                    leagueTableCarouselHolder.pagerIndicator.setVisibility(View.INVISIBLE)
                } else {
                    leagueTableCarouselHolder.pagerIndicator.setVisibility(View.VISIBLE)
                }
                leagueTableCarouselHolder.pagerIndicator.attachToRecyclerView(leagueTableCarouselHolder.recyclerView)
                // LinearSnapHelper installs itself as the fling listener, and attaching a snap
                // helper to a RecyclerView that already has one throws IllegalStateException. A
                // rebound holder keeps the helper from its first bind, so a new one is only
                // attached when none is present.
                if (leagueTableCarouselHolder.recyclerView.getOnFlingListener() == null) {
                    val snapHelper: SnapHelper = LinearSnapHelper()
                    snapHelper.attachToRecyclerView(leagueTableCarouselHolder.recyclerView)
                }
                // The previous scroll listener is removed before a new one is added, so repeated
                // binds of a recycled holder leave exactly one listener; the holder keeps the
                // reference needed for the next removal.
                leagueTableCarouselHolder.scrollListener?.let { leagueTableCarouselHolder.recyclerView.removeOnScrollListener(it) }
                val scrollListener = FirstVisibleScrollListener()
                leagueTableCarouselHolder.scrollListener = scrollListener
                leagueTableCarouselHolder.recyclerView.addOnScrollListener(scrollListener)
                // Only the title is clickable here, and it reports the SponsorResponse captured at
                // bind time.
                clickView = leagueTableCarouselHolder.titleContainer
                clickListener = View.OnClickListener { listener?.onAction(leagueTableResponse) }
            }

            8 -> {
                val leagueTableHolder = baseHolder as LeagueTableHolder
                val leagueTable = leagueTableHolder.item as ResponseMessage.CancelResponse
                val layoutManager = LinearLayoutManager(context)
                leagueTableHolder.recyclerView.setLayoutManager(layoutManager)
                throw NullPointerException()
            }

            10 -> {
                val lineupHolder = baseHolder as LineupHolder
                val lineup = lineupHolder.item as ResponseMessage.EmptyResponse
                throw NullPointerException()
            }

            // Lineup button: the whole row reports the TitleResponse captured at bind time, not
            // holder.item read at click time.
            27 -> {
                val buttonHolder = baseHolder as LineupButtonHolder
                val lineupButton = buttonHolder.item as ResponseMessage.TitleResponse
                clickView = baseHolder.rootView!!
                clickListener = View.OnClickListener { listener?.onAction(lineupButton) }
            }

            // Players carousel: a horizontal PlayersAdapter wired only to playerListener, with a
            // clickable title.
            129 -> {
                val carouselHolder = baseHolder as PlayersCarouselHolder
                val playersCarouselItem = carouselHolder.item as PlayersCarouselItem
                val adapter =
                    PlayersAdapter(context, null, playerListener, null, null)
                val layoutManager: RecyclerView.LayoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                carouselHolder.recyclerView.setLayoutManager(layoutManager)
                carouselHolder.recyclerView.setHasFixedSize(true)
                carouselHolder.recyclerView.setAdapter(adapter)
                carouselHolder.recyclerView.setNestedScrollingEnabled(false)
                // The title click is set directly here instead of through clickView, so clickView
                // stays null for this code and the final attach step does nothing.
                carouselHolder.titleContainer.setOnClickListener { v: View? ->
                    listener?.onAction(playersCarouselItem)
                }

                // Same guard as in the league table carousel: only the first bind of a holder
                // attaches a snap helper.
                if (carouselHolder.recyclerView.getOnFlingListener() == null) {
                    val snapHelper: SnapHelper = LinearSnapHelper()
                    snapHelper.attachToRecyclerView(carouselHolder.recyclerView)
                }
            }

            // Merchandise carousel: a horizontal nested list whose rows are bound by a second
            // SummaryAdapter.
            500 -> {
                val merchHolder = baseHolder as MerchandiseCarouselHolder
                val merchResponse = merchHolder.item as ResponseMessage.ItemsResponse
                val merchItems = merchResponse.items
                // Each bind sets fixed size and turns off nested scrolling so the inner list does
                // not scroll on its own inside the outer feed.
                merchHolder.recyclerView.setHasFixedSize(true)
                merchHolder.recyclerView.setNestedScrollingEnabled(false)
                val layoutManager =
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                merchHolder.recyclerView.setLayoutManager(layoutManager)
                // The merchandise carousel reuses this adapter class over the carousel's own item
                // list. Each entry's code picks its view type the same way, and the 501 branch
                // expects ResponseMessage.ReferenceResponse. A null item list throws here.
                // The nested adapter takes merchItems as its backing list, so its replaceItems
                // would change the carousel's list.
                val adapter =
                    SummaryAdapter(
                        this.context,
                        fallbackDrawable,
                        merchItems!!, listener, standingsCallback, liveScoresCallback,
                        playerListener, 1, isDarkTheme
                    )
                merchHolder.recyclerView.setAdapter(adapter)
                // The pager indicator is attached to the inner RecyclerView again on every bind.
                merchHolder.pagerIndicator.attachToRecyclerView(merchHolder.recyclerView)

                // The snap helper guard from the other carousels, so a rebind does not attach a
                // second helper.
                if (merchHolder.recyclerView.getOnFlingListener() == null) {
                    val snapHelper: SnapHelper = LinearSnapHelper()
                    snapHelper.attachToRecyclerView(merchHolder.recyclerView)
                }
            }

            // Merchandise entry inside the nested carousel: merchandiseBinder fills the whole row
            // view from the entry's reference. No row click is set here.
            501 -> {
                val itemHolder = baseHolder as MerchandiseItemHolder
                val merchItem = itemHolder.item as ResponseMessage.ReferenceResponse
                merchandiseBinder.bindMerchandise(itemHolder.view, merchItem.reference)
            }

            // Match overview: matchOverviewBinder fills the content and info containers from the
            // event's match.
            110 -> {
                val overviewHolder = baseHolder as MatchOverviewHolder
                val matchEvent = overviewHolder.item as MatchEvent
                val infoContainer = overviewHolder.infoContainer
                val match = matchEvent.match
                matchOverviewBinder.bindMatch(overviewHolder.contentContainer, infoContainer, match)
            }

            111 -> {
                val todayHolder = baseHolder as TodayMatchHolder
                val matchItems = todayHolder.item as TodayMatchItem
                val recyclerView = todayHolder.recyclerView
                recyclerView.setHasFixedSize(true)
                recyclerView.setNestedScrollingEnabled(false)
                recyclerView.setLayoutManager(LinearLayoutManager(context))
                throw NullPointerException("null cannot be cast to non-null type kotlin.collections.MutableList<othermedia.android.clubcast_lib.fensatro_adapters_support.Item_Summary_item?>")
            }

            // Live scores card. code2 picks one of two modes: 120 shows a single match's context
            // with no callbacks; any other value shows today's matches with callbacks and a
            // clickable header.
            112 -> {
                val scoresHolder = baseHolder as TodayLiveScoresHolder
                val matchValues = scoresHolder.item as MatchValuesEvent
                val scoresLayoutManager = LinearLayoutManager(context)
                scoresHolder.recyclerView.setLayoutManager(scoresLayoutManager)
                val code = matchValues.code2
                val matchesWithMedia = matchValues.values
                // With code 120 the MatchesAdapter gets a null callback, so taps on the inner
                // match rows are not reported to liveScoresCallback.
                if (code == 120) {
                    val adapter = MatchesAdapter(context, matchesWithMedia, null)
                    scoresHolder.recyclerView.setAdapter(adapter)
                } else {
                    // In the other mode, the inner rows report to liveScoresCallback, the more
                    // button calls onRetry, and the title reports a null action to the listener.
                    val adapter = MatchesAdapter(context, matchesWithMedia, liveScoresCallback)
                    scoresHolder.recyclerView.setAdapter(adapter)
                    scoresHolder.titleContainer.setVisibility(View.VISIBLE)
                    scoresHolder.moreContainer.setOnClickListener { v: View? ->
                        liveScoresCallback?.onRetry()
                    }
                    scoresHolder.titleContainer.setOnClickListener { view: View? ->
                        listener?.onAction(null)
                    }
                }
                // The card body appears only when there is at least one match; the holder starts
                // with it GONE, so zero matches leave only the header area visible.
                if (matchesWithMedia.size > 0) {
                    scoresHolder.mainContainer.setVisibility(View.VISIBLE)
                } else {
                    scoresHolder.mainContainer.setVisibility(View.GONE)
                }

                // Defaults to today's date. In mode 120 it is replaced by the match date when
                // match, matchInfo and match_Date are all present. Example: code2 120 with no
                // matchInfo keeps today's date.
                var dateString = LocalDateTime.now().formatMatchDay()
                if (code == 120) {
                    val match = matchValues.match
                    if (match != null && match.matchInfo != null && match.matchInfo.match_Date != null) {
                        dateString = match.matchInfo.match_Date.formatMatchDay()
                    }
                    // The section title is set only in mode 120 and only when the competition
                    // exists; a null competition name becomes an empty title.
                    if (match != null && match.matchInfo != null && match.matchInfo.competition != null) {
                        scoresHolder.sectionTitle.setText(match.matchInfo.competition.name ?: "")
                    }
                    scoresHolder.titleContainer.setVisibility(View.GONE)
                }
                scoresHolder.dateLabel.setText(dateString)
            }

            // Stats card: lays out stat items under titled category sections, pairing bar and card
            // stats two to a row.
            114 -> {
                val statsHolder = baseHolder as StatsHolder
                val statsEvent = statsHolder.item as LineupItemsEvent
                val contentContainer: ViewGroup = statsHolder.contentContainer
                // A null item list returns from onBindViewHolder at once, leaving the card as it
                // was.
                val statItems = statsEvent.items ?: return

                // The container is cleared only when there are items, so an empty list also leaves
                // the views from an earlier bind in place.
                if (statItems.size > 0) {
                    contentContainer.removeAllViews()
                }

                var i = 0
                val size = statItems.size
                while (i < size) {
                    // Each entry must be a StatsEntry.StatItem; any other entry type throws
                    // ClassCastException.
                    val statsItem = statItems.get(i) as StatsEntry.StatItem
                    val viewType: String = statsItem.type

                    // The away theme maps a stat type to its layout style. A missing map or key
                    // gives an empty string, which is neither vertical_bar nor card, so such a
                    // stat is added as a single full view.
                    val awayTheme = statsRenderer.awayTheme
                    val categoryView: String? =
                        if (awayTheme != null && awayTheme.containsKey(viewType)) awayTheme.get(viewType) else ""

                    val idType = statsItem.type
                    val homeTheme = statsRenderer.homeTheme
                    // The home theme maps a stat type to a category title. A missing map, type or
                    // key gives the word none, which means the stat goes directly into the card
                    // without a section.
                    val categoryLabel: String? =
                        if (idType != null && homeTheme != null && homeTheme.containsKey(idType)) homeTheme.get(idType) else "none"
                    val statsContext = statsRenderer.context

                    // add a titled section for the category unless one exists already
                    if (!categoryLabel.equals("none", ignoreCase = false)) {
                        var exists = false
                        var j = 0
                        val count = contentContainer.getChildCount()
                        while (j < count) {
                            val child: View = contentContainer.getChildAt(j)
                            if (child.getTag() != null && child.getTag() == categoryLabel) {
                                exists = true
                                break
                            }
                            j++
                        }
                        if (!exists) {
                            val categoryContainer = LayoutInflater.from(statsContext)
                                .inflate(R.layout.layout_stats_category, null)
                            categoryContainer.setTag(categoryLabel)
                            (categoryContainer.findViewById<View>(R.id.lv_title) as LabelView).setText(categoryLabel)
                            contentContainer.addView(categoryContainer)
                        }
                    }

                    val sectionTheme = statsRenderer.homeTheme
                    // Same map and key as categoryLabel, so this finds the section that was just
                    // found or added above and routes the stat into its content container.
                    val sectionLabel: String? =
                        if (idType != null && sectionTheme != null && sectionTheme.containsKey(idType)) sectionTheme.get(idType) else "none"
                    var targetGroup: ViewGroup = contentContainer
                    if (!sectionLabel.equals("none", ignoreCase = false)) {
                        var j = 0
                        val count = contentContainer.getChildCount()
                        while (j < count) {
                            val child: View = contentContainer.getChildAt(j)
                            if (child.getTag() != null && child.getTag() == sectionLabel) {
                                // The !! requires the section layout to contain
                                // container_category_content.
                                targetGroup = child.findViewById<LinearLayout>(R.id.container_category_content)!!
                                break
                            }
                            j++
                        }
                    }

                    // bar and card items are paired side by side in a horizontal row
                    if (!categoryView.equals("vertical_bar", ignoreCase = false) &&
                        !categoryView.equals("card", ignoreCase = false)
                    ) {
                        targetGroup.addView(statsRenderer.createItemView(categoryView, statsItem))
                    } else {
                        // With no children yet, the index is -1 and getChildAt gives null, which
                        // fails the LinearLayout test and starts a new row.
                        val childIndex = targetGroup.getChildCount() - 1
                        val `v`: View? = targetGroup.getChildAt(childIndex)
                        // The child count includes the divider. Example: three card stats in a
                        // row: the first starts a row (1 child); the second adds divider and stat
                        // (3 children); the third sees 3, not fewer than 2, and starts a second
                        // row.
                        if (`v` is LinearLayout && `v`.getChildCount() < 2) {
                            @SuppressLint("InflateParams") val divider =
                                LayoutInflater.from(statsContext).inflate(R.layout.view_v_divider_light, null)
                            `v`.addView(divider!!)
                            `v`.addView(statsRenderer.createItemView(categoryView, statsItem))
                        } else {
                            val linearLayout = LinearLayout(statsContext)
                            // Wrap-content size with weight 2 inside the LinearLayout target
                            // group.
                            val params =
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    2f
                                )
                            linearLayout.setLayoutParams(params)
                            linearLayout.setOrientation(LinearLayout.HORIZONTAL)
                            linearLayout.addView(statsRenderer.createItemView(categoryView, statsItem))
                            targetGroup.addView(linearLayout)
                        }
                    }
                    i++
                }
            }

            115 -> {
                val newsCategoryCarouselHolder = baseHolder as NewsCategoryCarouselHolder
                val carouselItem = newsCategoryCarouselHolder.item as NewsCategoryCarouselItem
                val recyclerView = newsCategoryCarouselHolder.recyclerView
                recyclerView.setHasFixedSize(true)
                recyclerView.setNestedScrollingEnabled(false)
                recyclerView.setLayoutManager(
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.HORIZONTAL, false
                    )
                )
                throw NullPointerException("null cannot be cast to non-null type kotlin.collections.MutableList<othermedia.android.clubcast_lib.fensatro_adapters_support.Item_Summary_item?>")
            }

            // News category tile: NewsFeedRenderer fills the holder's views, and the whole row
            // reports the event captured at bind time.
            116 -> {
                val categoryHolder = baseHolder as NewsCategoryItemHolder
                val newsCategoryItemEvent = categoryHolder.item as NewsCategoryEvent
                NewsFeedRenderer.bindFeed(newsCategoryItemEvent, categoryHolder)

                clickView = categoryHolder.rootView!!
                clickListener = View.OnClickListener { listener?.onAction(newsCategoryItemEvent) }
            }

            // News image and text row for a NewsImageTextItem wrapping a NewsItem.Article.
            117 -> {
                val newsHolder = baseHolder as NewsImageTextHolder
                val itemEvent = newsHolder.item as NewsImageTextItem?
                val news = itemEvent?.news
                // A null entry or null news gives a null value here, and the cast to the non-null
                // NewsItem.Article type then throws, as does any other NewsItem type.
                val fensatroItem = (news as NewsItem.Article).fensatroItem as Item

                val title = fensatroItem.title ?: ""
                newsHolder.titleLabel.setText(title)
                val image = FieldImageUtils.getItemImage(fensatroItem)
                ImageLoader.load(
                    newsHolder.image,
                    if ((image != null)) image.focalPoint else null,
                    if ((image != null)) image.uriCc640x360 else null,
                    R.drawable.latestmagefall
                )
                newsHolder.dateLabel.setText(DateTimeFormatUtils.timeAgoFromEpoch(fensatroItem.created))
                // The category text is cleared when there is no named category, so a recycled row
                // does not keep the previous title.
                if (fensatroItem.fieldCategory != null && fensatroItem.fieldCategory.name != null) {
                    newsHolder.categoryLabel.setText(fensatroItem.fieldCategory.name ?: "")
                } else {
                    newsHolder.categoryLabel.setText("")
                }
                newsHolder.playButton.setVisibility(if (fensatroItem.isaVideo()) View.VISIBLE else View.GONE)
                clickView = baseHolder.rootView!!
                clickListener = View.OnClickListener { listener?.onAction(newsHolder.item) }
            }

            118 -> {
                val textItemEvent = (baseHolder as NewsTextImageHolder).item as NewsTextItem?
                throw NullPointerException("null cannot be cast to non-null type othermedia.android.clubcast_lib.fensatro_adapters_support.Item_news_item.Item_news_article_item")
            }

            // Same holder class and layout as code 117, but filled from a NewsFeedEvent's feed,
            // with its image taken through getFeedImage.
            119 -> {
                val newsHolder = baseHolder as NewsImageTextHolder
                val newsEvent = newsHolder.item as NewsFeedEvent
                val newsFeed = newsEvent.newsFeed
                val title = newsFeed.title ?: ""
                val date = newsFeed.created
                val image = FieldImageUtils.getFeedImage(newsFeed)
                ImageLoader.load(
                    newsHolder.image, if (image != null) image.focalPoint else null,
                    if (image != null) image.uriCc640x360 else null,
                    R.drawable.latestmagefall
                )
                newsHolder.titleLabel.setText(title)
                newsHolder.dateLabel.setText(DateTimeFormatUtils.timeAgoFromEpoch(date))
                // There is no else branch that clears the label, so a feed with no category keeps
                // whatever category text this holder showed before.
                if (newsFeed.fieldCategory != null && newsFeed.fieldCategory.name != null) {
                    newsHolder.categoryLabel.setText(newsFeed.fieldCategory.name ?: "")
                }
                newsHolder.playButton.setVisibility(if (newsFeed.isaVideo()) View.VISIBLE else View.GONE)
                clickView = baseHolder.rootView!!
                clickListener = View.OnClickListener { listener?.onAction(newsHolder.item) }
            }

            // Quiz row: an optional sponsor logo chosen by theme, then title, relative date and
            // thumbnail.
            120 -> {
                val quizHolder = baseHolder as QuizHolder
                val quizItem = quizHolder.item as FieldReferenceChange
                val reference = quizItem.fieldReference
                val sponsor = reference?.fieldCcQuizSponsor
                // The sponsor block is shown only when a sponsor exists and the media for the
                // current theme has a URL; either missing hides it.
                if (sponsor != null) {
                    quizHolder.sponsorContainer.setVisibility(View.VISIBLE)
                    val imageUrl: String?
                    val point: FocalPoint?
                    if (isDarkTheme) {
                        imageUrl = sponsor.fieldCcSponsorMedia?.fieldMediaDarkCcSponsor?.uriCc640x360
                        point = sponsor.fieldCcSponsorMedia?.fieldMediaDarkCcSponsor?.focalPoint
                    } else {
                        imageUrl = sponsor.fieldCcSponsorMedia?.fieldMediaCcSponsor?.uriCc640x360
                        point = sponsor.fieldCcSponsorMedia?.fieldMediaCcSponsor?.focalPoint
                    }
                    if (imageUrl != null) {
                        ImageLoader.load(
                            quizHolder.sponsorImage,
                            point,
                            imageUrl,
                            R.drawable.ic_sponsor_fall_back
                        )
                    } else {
                        quizHolder.sponsorContainer.setVisibility(View.GONE)
                    }
                } else {
                    quizHolder.sponsorContainer.setVisibility(View.GONE)
                }
                // fieldReference must be non-null by this point; the !! throws otherwise, after
                // the sponsor block has already been hidden.
                quizHolder.titleLabel.setText(reference!!.title)
                quizHolder.dateLabel.setText(DateTimeFormatUtils.timeAgoFromEpoch(reference.created))
                // A missing thumbnail passes null URL and focal point, and the loader falls back
                // to the latestmagefall drawable.
                val thumbnailUrl = reference.fieldCcQuizThumbnail?.fieldMediaImage?.uriCc640x360
                val thumbnailPoint = reference.fieldCcQuizThumbnail?.fieldMediaImage?.focalPoint
                ImageLoader.load(
                    quizHolder.image,
                    thumbnailPoint,
                    thumbnailUrl,
                    R.drawable.latestmagefall
                )
                clickView = baseHolder.rootView!!
                clickListener = View.OnClickListener { listener?.onAction(quizHolder.item) }
            }

            // Match poll: pollRenderer binds the FieldReferenceEvent and gets a results callback
            // that holds this adapter and the holder.
            121 -> {
                val pollHolder = baseHolder as PollHolder
                pollRenderer.bindPoll(
                    pollHolder, pollHolder.item as FieldReferenceEvent,
                    PollResultsCallback(this, pollHolder)
                )
            }

            // Score predictor: a login wall covers the card unless settings exist and the SSO
            // token reports a login.
            123 -> {
                val predictorHolder = baseHolder as ScorePredictorHolder
                val loggedIn = settings != null && settings.ssoToken.isLoggedIn()
                val loginWall = predictorHolder.loginWall
                if (loggedIn) {
                    loginWall?.setVisibility(View.GONE)
                } else {
                    loginWall?.setVisibility(View.VISIBLE)
                    // Tapping the wall reports a null action to the listener.
                    predictorHolder.loginWall?.setOnClickListener { v: View? -> listener?.onAction(null) }
                }
                val scorePredictor = predictorHolder.item as MatchHeaderItem
                // A new ScorePredictorBinder is built on every bind and fills the main container
                // from the MatchHeaderItem.
                val helper = ScorePredictorBinder(context)
                helper.bindMatch(predictorHolder.mainContainer, scorePredictor)
            }

            // Content reference row: feedItemBinder fills it, and the whole row reports
            // holder.item when clicked.
            124 -> {
                val referenceHolder = baseHolder as ContentReferenceHolder
                val reference = (referenceHolder.item as ContentReferenceItem).reference
                if (feedItemBinder != null) {
                    feedItemBinder.bindContentItem(referenceHolder, reference)
                }

                clickView = baseHolder.rootView!!
                clickListener = View.OnClickListener { listener?.onAction(referenceHolder.item) }
            }

            // Content link row: shares the holder class with code 124 but uses a different layout
            // and bindLinkItem, and sets no row click here.
            125 -> {
                val referenceHolder = baseHolder as ContentReferenceHolder
                val reference = (referenceHolder.item as ContentLinkItem).reference
                if (feedItemBinder != null) {
                    feedItemBinder.bindLinkItem(context, referenceHolder, reference)
                }
            }

            // Lineup predictor: same login wall rule as the score predictor, then
            // LineupPredictionViews fills the main container from the LineupPredictorItem.
            126 -> {
                val lineupHolder = baseHolder as LineupPredictorHolder
                val loggedIn = settings != null && settings.ssoToken.isLoggedIn()
                val loginWall = lineupHolder.loginWall
                if (loggedIn) {
                    loginWall?.setVisibility(View.GONE)
                } else {
                    loginWall?.setVisibility(View.VISIBLE)
                    lineupHolder.loginWall?.setOnClickListener { v: View? -> listener?.onAction(null) }
                }
                val predictorUpdate = lineupHolder.item as LineupPredictorItem
                val helper = LineupPredictionViews(context)
                helper.bindMatch(lineupHolder.mainContainer, predictorUpdate)
            }

            131 -> {
                val liveStreamHolder = baseHolder as LiveStreamHolder
                val streamItem = liveStreamHolder.item as StreamingItem
            }

            // Fixture poll: same holder class as code 121 but with the player poll layout, a
            // FieldReferenceUpdate entry and the other results callback.
            132 -> {
                val pollHolder = baseHolder as PollHolder
                pollRenderer.bindFixturePoll(
                    pollHolder, pollHolder.item as FieldReferenceUpdate,
                    PollResultsCallbackAlt(this, pollHolder)
                )
            }

            133 -> {
                val commentaryHolder = baseHolder as CommentaryHolder
                val commentaryItem = commentaryHolder.item as CommentaryItem
                val handler = commentaryHandler
                if (handler != null) {
                    handler.handleEvent(commentaryHolder)
                    throw NullPointerException()
                }
            }
        }

        // Skipped when the branch chose no view. Every branch that sets clickView also sets
        // clickListener just before it.
        clickView?.setOnClickListener(clickListener)
    }

    //inflate custom views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Maps each code to a layout and holder class. Codes 117 and 119 share a class and layout,
        // 124 and 125 share a class with different layouts, 121 and 132 share PollHolder, and 2 to
        // 5 share the header holder. Any other code gets the empty item layout.
        val baseHolder: BaseViewHolder
        when (viewType) {
            1 -> baseHolder = NewsCardHolder(
                inflateView(
                    R.layout.view_news_item,
                    parent
                )
            )

            2, 3, 4, 5 -> baseHolder =
                PeltaVioHeaderHolder(
                    inflateView(R.layout.view_match_center_header, parent)
                )

            7 -> baseHolder = LeagueTableCarouselHolder(
                inflateView(
                    R.layout.view_teamtab_leaguetable_carousel_item,
                    parent
                )
            )

            8 -> baseHolder = LeagueTableHolder(
                inflateView(
                    R.layout.view_teamtab_leaguetable_item,
                    parent
                )
            )

            10 -> baseHolder = LineupHolder(
                inflateView(
                    R.layout.view_bottomsheet_peltavio_lineup,
                    parent
                )
            )

            27 -> baseHolder = LineupButtonHolder(
                inflateView(R.layout.view_bottomsheet_lineup_button_item, parent)
            )

            129 -> baseHolder = PlayersCarouselHolder(
                inflateView(
                    R.layout.view_card_players_carousel,
                    parent
                )
            )

            500 -> baseHolder = MerchandiseCarouselHolder(
                inflateView(
                    R.layout.view_merchandise_carousel,
                    parent
                )
            )

            501 -> baseHolder = MerchandiseItemHolder(
                inflateView(
                    R.layout.view_merchandise_item,
                    parent
                )
            )

            110 -> baseHolder = MatchOverviewHolder(
                inflateView(R.layout.view_match_overview_item_container, parent)
            )

            111 -> baseHolder = TodayMatchHolder(
                inflateView(
                    R.layout.view_card_today_match,
                    parent
                )
            )

            112 -> baseHolder = TodayLiveScoresHolder(
                inflateView(
                    R.layout.view_card_today_live_scores,
                    parent
                )
            )

            114 -> baseHolder = StatsHolder(
                inflateView(
                    R.layout.view_bottomsheet_peltavio_stats,
                    parent
                )
            )

            115 -> baseHolder = NewsCategoryCarouselHolder(
                inflateView(
                    R.layout.view_news_category_carousel_item,
                    parent
                )
            )

            116 -> baseHolder = NewsCategoryItemHolder(
                inflateView(
                    R.layout.view_news_category_carousel_item_item,
                    parent
                )
            )

            117 -> baseHolder = NewsImageTextHolder(
                inflateView(R.layout.view_news_image_text_item, parent)
            )

            118 -> baseHolder = NewsTextImageHolder(
                inflateView(R.layout.view_news_text_image_item, parent)
            )

            119 -> baseHolder = NewsImageTextHolder(
                inflateView(R.layout.view_news_image_text_item, parent)
            )

            120 -> baseHolder = QuizHolder(
                inflateView(R.layout.view_quiz_item, parent)
            )

            121 -> baseHolder = PollHolder(
                inflateView(R.layout.view_poll_item, parent)
            )

            123 -> baseHolder = ScorePredictorHolder(
                inflateView(R.layout.view_score_predictor_item, parent)
            )

            124 -> baseHolder = ContentReferenceHolder(
                inflateView(
                    R.layout.view_content_reference_item,
                    parent
                )
            )

            125 -> baseHolder = ContentReferenceHolder(
                inflateView(
                    R.layout.view_content_image_text_item,
                    parent
                )
            )

            126 -> baseHolder = LineupPredictorHolder(
                inflateView(R.layout.view_lineup_predictor_item, parent)
            )

            131 -> baseHolder = LiveStreamHolder(
                inflateView(
                    R.layout.view_live_stream,
                    parent
                )
            )

            132 -> baseHolder = PollHolder(
                inflateView(R.layout.view_poll_player_item, parent)
            )

            133 -> baseHolder = CommentaryHolder(
                inflateView(R.layout.view_event_commentary_item, parent)
            )

            else -> {
                baseHolder = BaseViewHolder(
                    inflateView(R.layout.view_empty_item, parent)
                )
            }
        }

        return baseHolder
    }

    /**
     * Inflates with the parent's context and layout params but attachToRoot false, because
     * RecyclerView adds the row view itself.
     */
    private fun inflateView(id: Int, viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.getContext()).inflate(id, viewGroup, false)
    }

    /**
     * Base of every holder. item holds the entry from the latest bind. rootView is nullable, but
     * the !! passed to the superclass throws on null, so a holder always has a root. As an inner
     * class it can reach the adapter's state.
     */
    open inner class BaseViewHolder(val rootView: View?) :
        RecyclerView.ViewHolder(rootView!!) {
        var item: ResponseMessage? = null
    }

    inner class CommentaryHolder(mView: View) : BaseViewHolder(mView) {
        val contentContainer = mView.findViewById<LinearLayout>(R.id.container_extra)
        val recyclerview = mView.findViewById<RecyclerView>(R.id.recyclerview)
        val progressBar = mView.findViewById<View>(R.id.container_progress_bar)
        val webviewContainer = mView.findViewById<RelativeLayout>(R.id.webview_container)
        val webview = mView.findViewById<WebView>(R.id.webview)
        val content = mView.findViewById<LabelView>(R.id.lv_title)
        val detailTitle = mView.findViewById<LabelView>(R.id.lv_description)
        val matchTime = mView.findViewById<LabelView>(R.id.lv_match_time)
        val iconView = mView.findViewById<ImageView>(R.id.iw_icon)
        val iconContainer = mView.findViewById<View>(R.id.container_icon)
        val imageView = mView.findViewById<CcImageView>(R.id.iw_image)
        val videoContainer = mView.findViewById<View>(R.id.video_container)
        val videoImage = mView.findViewById<ImageView>(R.id.iw_video_image)
        val videoClip = mView.findViewById<FrameLayout>(R.id.video_frame)
        val playButton = mView.findViewById<ImageView>(R.id.iw_playbutton)
    }

    inner class LeagueTableHolder(view: View) : BaseViewHolder(view) {
        val recyclerView: RecyclerView = view.findViewById<View>(R.id.recyclerview) as RecyclerView
    }

    /**
     * Holds the league table carousel's views plus the scroll listener attached on the last bind,
     * kept so the next bind can remove it.
     */
    inner class LeagueTableCarouselHolder(view: View) : BaseViewHolder(view) {
        val recyclerView: RecyclerView
        val pagerIndicator: IndefinitePagerIndicator
        val titleContainer: View
        val bottomContainer: RelativeLayout
        var scrollListener: RecyclerView.OnScrollListener? = null

        init {
            recyclerView = view.findViewById<View>(R.id.recyclerview) as RecyclerView
            pagerIndicator =
                view.findViewById<View>(R.id.recyclerview_pager_indicator) as IndefinitePagerIndicator
            titleContainer = view.findViewById(R.id.container_title)
            val mainContainer = view.findViewById<View>(R.id.main_container) as RelativeLayout
            bottomContainer = view.findViewById<View>(R.id.container_bottom) as RelativeLayout
        }
    }

    inner class MatchOverviewHolder(view: View) : BaseViewHolder(view) {
        val contentContainer: LinearLayout
        val infoContainer: LinearLayout

        init {
            contentContainer = view.findViewById<View>(R.id.container_content) as LinearLayout
            infoContainer = view.findViewById<View>(R.id.container_info) as LinearLayout
        }
    }

    /**
     * Starts with the body hidden; the bind for code 112 shows it only when there are matches.
     */
    inner class TodayLiveScoresHolder(view: View) : BaseViewHolder(view) {
        val recyclerView: RecyclerView = view.findViewById<View>(R.id.recyclerview) as RecyclerView
        val moreContainer = view.findViewById<View>(R.id.container_more)
        val mainContainer = view.findViewById<View>(R.id.container_main)
        val titleContainer = view.findViewById<View>(R.id.container_title)
        val dateLabel = view.findViewById<LabelView>(R.id.lv_date)
        val sectionTitle = view.findViewById<LabelView>(R.id.lv_section_title)

        init {
            mainContainer.setVisibility(View.GONE)
        }
    }

    inner class TodayMatchHolder(view: View) : BaseViewHolder(view) {
        val recyclerView: RecyclerView = view.findViewById<View>(R.id.recyclerview) as RecyclerView
        val titleContainer: View = view.findViewById(R.id.container_title)
        val matchesContainer = view.findViewById<View>(R.id.container_matches)
    }

    inner class ContentReferenceHolder(view: View) : BaseViewHolder(view) {
        val mainContainer = view.findViewById<View>(R.id.container_main)
    }

    inner class PeltaVioHeaderHolder(view: View) : BaseViewHolder(view) {
        val mainContainer = view.findViewById<View>(R.id.main_container)
    }

    inner class LineupHolder(view: View) : BaseViewHolder(view) {
        val recyclerView: RecyclerView
        val pagerIndicator: IndefinitePagerIndicator
        val titleLabel: LabelView
        val titleContainer: View?

        init {
            recyclerView = view.findViewById<View>(R.id.recyclerview) as RecyclerView
            pagerIndicator =
                view.findViewById<View>(R.id.recyclerview_pager_indicator) as IndefinitePagerIndicator
            val headerContainer: View = view.findViewById(R.id.container_header)
            titleLabel = headerContainer.findViewById<View>(R.id.lv_title) as LabelView
            titleContainer = view.findViewById(R.id.container_title)
        }
    }

    inner class LineupButtonHolder(view: View) : BaseViewHolder(view) {
        val mainContainer = view.findViewById<View>(R.id.main_container)
    }

    inner class LineupPredictorHolder(view: View) : BaseViewHolder(view) {
        val mainContainer = view.findViewById<View>(R.id.main_container)
        val loginWall: View? = view.findViewById(R.id.login_wall)
    }

    inner class MerchandiseCarouselHolder(view: View) : BaseViewHolder(view) {
        val recyclerView: RecyclerView = view.findViewById<View>(R.id.recyclerview) as RecyclerView
        val pagerIndicator: IndefinitePagerIndicator =
            view.findViewById<View>(R.id.recyclerview_pager_indicator) as IndefinitePagerIndicator
    }

    /**
     * Keeps the row view as a property because merchandiseBinder fills the whole view rather than
     * named children.
     */
    inner class MerchandiseItemHolder(val view: View) : BaseViewHolder(view)

    /**
     * Title and image are looked up inside the card subview and the other labels from the root, so
     * view_news_card_item must exist: a null card makes the cast to LabelView throw. The image is
     * clipped to rounded corners of 8 dp, converted by DimensionUtils.
     */
    inner class NewsCardHolder(view: View) : BaseViewHolder(view) {
        val titleLabel: LabelView
        val image: CcImageView
        val dateLabel: LabelView
        val playButton: ImageView
        val categoryLabel: LabelView

        init {
            val cardView = view.findViewById<View>(R.id.view_news_card_item)
            titleLabel = cardView?.findViewById<View>(R.id.content) as LabelView
            image = cardView.findViewById(R.id.iw_image)
            dateLabel = view.findViewById<View>(R.id.date_time) as LabelView
            playButton = view.findViewById<View>(R.id.iw_playbutton) as ImageView
            categoryLabel = view.findViewById<View>(R.id.lv_category) as LabelView

            val radius: Float = DimensionUtils.dpToPx(8f)
            image.setOutlineProvider(CornerOutlineProvider(radius))
            image.setClipToOutline(true)
        }
    }

    /**
     * Shared by codes 117 and 119 and open for the text-image variant; the image gets an
     * OffsetOutlineProvider with an 8 dp radius and is clipped to it.
     */
    open inner class NewsImageTextHolder(view: View) : BaseViewHolder(view) {
        val titleLabel: LabelView
        val image: CcImageView
        val dateLabel: LabelView
        val playButton: ImageView
        val categoryLabel: LabelView

        init {
            titleLabel = view.findViewById<View>(R.id.content) as LabelView
            image = view.findViewById(R.id.iw_image)
            dateLabel = view.findViewById<View>(R.id.date_time) as LabelView
            playButton = view.findViewById<View>(R.id.iw_playbutton) as ImageView
            categoryLabel = view.findViewById<View>(R.id.lv_category) as LabelView

            val radius: Float = DimensionUtils.dpToPx(8f)
            image.setOutlineProvider(OffsetOutlineProvider(radius))
            image.setClipToOutline(true)
        }
    }

    /**
     * The superclass init runs before this one, so the ExpandedOutlineProvider set here replaces
     * the OffsetOutlineProvider set by NewsImageTextHolder.
     */
    inner class NewsTextImageHolder(view: View) : NewsImageTextHolder(view) {
        init {
            val radius: Float = DimensionUtils.dpToPx(8f)
            image.setOutlineProvider(ExpandedOutlineProvider(radius))
            image.setClipToOutline(true)
        }
    }

    inner class NewsCategoryCarouselHolder(view: View) : BaseViewHolder(view) {
        val recyclerView: RecyclerView = view.findViewById<View>(R.id.recyclerview) as RecyclerView
    }

    inner class NewsCategoryItemHolder(view: View) : BaseViewHolder(view) {
        @JvmField val allCategoryContainer: View?
        @JvmField val categoryContainer: View?
        @JvmField val image: CcImageView?
        @JvmField val titleLabel: LabelView

        init {
            allCategoryContainer = view.findViewById(R.id.container_all_category)
            categoryContainer = view.findViewById(R.id.container_category)
            image = view.findViewById(R.id.iw_image)
            titleLabel = view.findViewById<View>(R.id.lv_title) as LabelView
            val container = view.findViewById<View>(R.id.container)!!

            val radius: Float = DimensionUtils.dpToPx(8f)
            container.outlineProvider = CornerOutlineProvider(radius)
            container.setClipToOutline(true)
        }
    }

    /**
     * Holds the players carousel list and its title, whose click is set in the code 129 bind.
     */
    inner class PlayersCarouselHolder(view: View) : BaseViewHolder(view) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)
        val titleContainer = view.findViewById<View>(R.id.container_title)
    }

    /**
     * Used for both poll codes; pollRenderer fills the crests, choices, spinner and expiry label.
     */
    inner class PollHolder(view: View) : BaseViewHolder(view) {
        val awayCrest = view.findViewById<ImageView>(R.id.iw_crest_away)
        val homeCrest = view.findViewById<ImageView>(R.id.iw_crest_home)
        val titleLabel = view.findViewById<LabelView>(R.id.lv_title)
        val image = view.findViewById<ImageView>(R.id.iw_image)
        val dateLabel = view.findViewById<LabelView>(R.id.date_time)
        val spinnerContainer = view.findViewById<View>(R.id.container_spinner)
        val choicesContainer = view.findViewById<LinearLayout>(R.id.container_choices)
        val expireLabel = view.findViewById<LabelView>(R.id.lv_expire_date_label)
    }

    inner class QuizHolder(view: View) : BaseViewHolder(view) {
        val titleLabel = view.findViewById<LabelView>(R.id.lv_title)
        val image = view.findViewById<CcImageView>(R.id.iw_image)
        val dateLabel = view.findViewById<LabelView>(R.id.date_time)
        val sponsorContainer = view.findViewById<View>(R.id.container_sponsor)
        val sponsorImage = view.findViewById<CcImageView>(R.id.iw_sponsor)
    }

    /**
     * The login wall is nullable, which is why the code 123 bind reaches it only with ?.
     */
    inner class ScorePredictorHolder(view: View) : BaseViewHolder(view) {
        val mainContainer = view.findViewById<View>(R.id.main_container)
        val loginWall: View? = view.findViewById(R.id.login_wall)
    }

    /**
     * The content container is the parent that the code 114 stats loop fills with sections and
     * rows.
     */
    inner class StatsHolder(view: View) : BaseViewHolder(view) {
        val contentContainer: LinearLayout = view.findViewById<View>(R.id.container_content) as LinearLayout
    }

    /**
     * Holder for code 131; the view is nullable in the signature, but BaseViewHolder's !! throws
     * on null.
     */
    inner class LiveStreamHolder(view: View?) : BaseViewHolder(view)
}
