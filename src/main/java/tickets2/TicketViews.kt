/*
 * Builds the ticket list UI out of Android views. addTicketRows turns each group in a key-ordered
 * map of tickets into one inflated row, and season-ticket groups and match groups fill the row's
 * badge, logo, title, subtitle, count and click listener differently. Match rows load their
 * competition badge through loadTournamentBadge. It picks a light or dark icon URL by screen
 * density from the tournament cache of the AppStore singleton, which is created lazily. Further
 * helpers inflate a titled section header and a horizontal row container, and two comparators sort
 * group keys by their numeric value.
 */
package tickets2

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.viewbinding.ViewBindings
import formatting.TicketFormatter
import imageloading.ImageLoader
import listeners.MatchClickListener
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketClub
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketMatch
import othermedia.android.clubcast_lib.fensatro_database.entities.tickets.TicketSeason
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import app.dates.formatKickOff
import app.dates.formatMatchDay
import app.database.AppStore
import tickets.TicketClickHandler
import app.ui.MultiClickListener
import uk.co.wellera.R
import viewbinding.TicketRowBinding
import java.util.Comparator
import java.util.LinkedHashMap

object TicketViews {

    fun addTicketRows(
        context: Context, layout: LinearLayout,
        ticketsMap: LinkedHashMap<String, List<TicketClub>>,
        clickHandler: TicketClickHandler
    ) {
        // An empty map adds nothing; otherwise rows are appended in the map's insertion order, one
        // row per key.
        if (ticketsMap.isEmpty()) return
        for (s in ticketsMap.keys) {
            val list = ticketsMap[s]
            if (list != null) {
                val ticketCount = list.size
                val firstTicket = list[0]
                // The first ticket alone decides the row kind: a season ticket first makes a
                // season row, a match first makes a match row, and the rest of the list only adds
                // to the count.
                val isTicketGroup = firstTicket is TicketSeason
                var view: View? = null

                if (isTicketGroup) {
                    val ts = firstTicket as TicketSeason
                    val binding = TicketRowBinding.inflate(LayoutInflater.from(context))
                    val labels = TicketFormatter.labels
                    TicketFormatter.applyStyle(binding.badgeContainer, context)

                    // The competition logo is loaded only when the logo view reports a context;
                    // AppStore is created on first use under a class lock, so concurrent callers
                    // end up sharing one instance.
                    val tournamentContext = binding.competitionLogo.context
                    val tournamentCalendar = ts.tournamentCalendar
                    val competitionLogo = binding.competitionLogo
                    if (tournamentContext != null) {
                        val tournamentSlug = tournamentCalendar?.fieldCcExternalId
                        if (AppStore.instance == null) {
                            synchronized(AppStore::class.java) {
                                if (AppStore.instance == null) {
                                    AppStore.instance = AppStore(tournamentContext)
                                }
                            }
                        }
                        val store = AppStore.instance
                        // The shield URL comes from the season's tournament calendar id, and
                        // ic_crest_fallback is passed as the fallback even when the store or
                        // calendar gives no URL.
                        ImageLoader.load(
                            competitionLogo,
                            store?.getShieldUrl(tournamentSlug, false, true),
                            R.drawable.ic_crest_fallback,
                            null,
                            null
                        )
                    }

                    binding.title.setText(TicketFormatter.formatSeasonName(ts.seasonTicketName))
                    binding.subtitle.setText("Season Ticket")
                    val tvCount = binding.ticketCount
                    showTicketCount(tvCount, ticketCount)
                    // A click hands the handler, the group key and the first season ticket to
                    // MultiClickListener.
                    binding.root.setOnClickListener(
                        MultiClickListener(clickHandler,4,s,ts)
                    )
                    view = binding.root
                }
                else {
                    val firstMatch = list?.get(0)
                    val isMatchGroup = (firstMatch is TicketMatch)

                    if (isMatchGroup) {
                        val match = firstMatch as TicketMatch
                        val binding = TicketRowBinding.inflate(LayoutInflater.from(context))
                        val labels = TicketFormatter.labels
                        // Match rows take their crest and competition badge from the first match,
                        // but their count from the whole group, as season rows do.
                        TicketFormatter.applyMatchCrest(context, match.match, binding.badgeContainer)

                        loadTournamentBadge(context, match.match, binding.competitionLogo)

                        val tvCount = binding.ticketCount
                        showTicketCount(tvCount, ticketCount)
                        val scoreString = TicketFormatter.matchTitle(match)
                        binding.subtitle.setText(scoreString)
                        val eventDate = match.getEventMatchLocalDateTime()
                        // Kick-off time and match day are set only when the match has an event
                        // date; otherwise those labels keep their layout text.
                        if (eventDate != null) {
                            binding.time.setText(eventDate.formatKickOff())
                            binding.title.setText(eventDate.formatMatchDay())
                        }
                        binding.root.setOnClickListener(
                            MatchClickListener(clickHandler,3,s,match)
                        )
                        view = binding.root;
                    }

                }
                layout.addView(view)
            }
        }

    }

    /**
     * Inflates the header with no parent, so the caller must add it. missingId tracks the first
     * required child not found, container before lv_section, and that id's resource name goes into
     * the thrown exception. The root is cast to RelativeLayout, so the layout's root must be one.
     */
    fun inflateSectionHeader(context: Context, name: String): RelativeLayout {
        val rootView = LayoutInflater.from(context).inflate(R.layout.view_tickets_section, null, false)
        var missingId = R.id.container
        if (ViewBindings.findChildViewById<RelativeLayout>(rootView, R.id.container) != null) {
            missingId = R.id.lv_section
            val tvTitle = ViewBindings.findChildViewById<LabelView>(rootView, R.id.lv_section)
            if (tvTitle != null) {
                val header = rootView as RelativeLayout
                tvTitle.text = name
                return header
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * A weight sum of 3 lets three children with weight 1 share the row in thirds; the margins and
     * gravity sit in the row's own layout params, so they act on how its parent places it.
     */
    fun createRowLayout(context: Context,marginHorizontal: Int,alignGravity: Int): LinearLayout {
        val rowLayout = LinearLayout(context)
        rowLayout.weightSum = 3f
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        params.leftMargin = marginHorizontal
        params.rightMargin = marginHorizontal
        params.gravity = alignGravity
        rowLayout.layoutParams = params
        rowLayout.orientation = LinearLayout.HORIZONTAL
        return rowLayout
    }

    /** Load the tournament badge (stacked icon) using match-level tournament slug. */
    fun loadTournamentBadge(context: Context?, match: Match?, view: ImageView) {
        // Without a context nothing is loaded and the view keeps its current image.
        if (context == null) return
        // The slug is null when any link of the match chain is missing, and it is then passed to
        // getCalendar as is.
        val tournamentSlug = match?.matchInfo?.stage?.fieldCcTournamentCalendar?.fieldCcExternalId
        if (AppStore.instance == null) {
            synchronized(AppStore::class.java) {
                if (AppStore.instance == null) {
                    AppStore.instance = AppStore(context)
                }
            }
        }
        val app = AppStore.instance

        // The URL is chosen by theme and density: 3x from 480 dpi up, 2x from 320, 1x below. For
        // example, 440 dpi in dark mode uses uri2x_dark, or buildIconPath("stacked", "dark", "2x",
        // tc) when that is null. Without the store, its cache or a calendar entry, the URL is
        // null.
        val url = if (app != null) {
            val cc = app.primaryCache
            val dpi = app.densityDpi
            val darkMode = app.darkMode
            if (!darkMode) {
                // Light mode icons
                val tc = cc?.getCalendar(tournamentSlug)
                if (cc != null && tc != null) {
                    val icon = tc.icon
                    when {
                        dpi >= 480 -> icon?.uri3x ?: app.buildIconPath("stacked", "light", "3x", tc)
                        dpi >= 320 -> icon?.uri2x ?: app.buildIconPath("stacked", "light", "2x", tc)
                        else -> icon?.uri1x ?: app.buildIconPath("stacked", "light", "1x", tc)
                    }
                } else {
                    null
                }
            } else {
                // Dark mode icons
                val tc = cc?.getCalendar(tournamentSlug)
                if (cc != null && tc != null) {
                    val icon = tc.icon
                    when {
                        dpi >= 480 -> icon?.uri3x_dark ?: app.buildIconPath("stacked", "dark", "3x", tc)
                        dpi >= 320 -> icon?.uri2x_dark ?: app.buildIconPath("stacked", "dark", "2x", tc)
                        else -> icon?.uri1x_dark ?: app.buildIconPath("stacked", "dark", "1x", tc)
                    }
                } else {
                    null
                }
            }
        } else {
            null
        }
        // The stacked-badge fallback is passed in every case, including a null URL.
        ImageLoader.load(view, url, R.drawable.ic_stacked_badge_fallback, null, null)
    }

    @SuppressLint("SetTextI18n")
    fun showTicketCount(tvCount: LabelView, ticketCount: Int?) {
        // Only counts above 1 are shown, so 3 gives "x3 tickets"; null, 0 and 1 make the label
        // invisible, and it still keeps its space in the layout.
        if (ticketCount != null && ticketCount > 1) {
            tvCount.setText("x" + ticketCount + " tickets")
        } else {
            tvCount.visibility = View.INVISIBLE
        }
    }

    /**
     * Orders ticket keys numerically, lowest first. Null keys or keys that fail to parse
     * compare equal rather than erroring.
     */
    class NumericPrefixAscComparator : Comparator<String> {
        override fun compare(lhs: String?, rhs: String?): Int {
            if (lhs == null || rhs == null) return 0
            return try {
                // Both keys are trimmed, stripped of the literal text DELIMITER and trimmed again
                // before parsing. So " 12DELIMITER " becomes 12, and "3" sorts before "12", unlike
                // text order.
                val l = lhs.trim().replace("DELIMITER", "", false).trim().toLong()
                val r = rhs.trim().replace("DELIMITER", "", false).trim().toLong()
                l.compareTo(r)
            } catch (e: Exception) {
                0
            }
        }
    }

    /** Same as [NumericPrefixAscComparator] but highest first. */
    class NumericPrefixDescComparator : Comparator<String> {
        override fun compare(lhs: String?, rhs: String?): Int {
            if (lhs == null || rhs == null) return 0
            return try {
                val l = lhs.trim().replace("DELIMITER", "", false).trim().toLong()
                val r = rhs.trim().replace("DELIMITER", "", false).trim().toLong()
                // Swapping the operands reverses the order, so "12" comes before "3".
                r.compareTo(l)
            } catch (e: Exception) {
                0
            }
        }
    }
}
