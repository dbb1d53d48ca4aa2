/*
 * Fills three views from a Match: fixture list card rows, the fixture summary header and the match
 * detail header. Names, dates, venue, tournament and calls to action come from matchInfo, and
 * status and scores come from liveData. Crest URLs come from AppDatabaseHelper and tournament logo
 * URLs from AppStore, and every image is loaded through ImageLoader. Status text is chosen in a
 * set order: first a status that mapMatchStatus accepts, then period details, then a kick-off
 * time. The companion functions need no instance, so other screens can set scores, penalty scores,
 * header heights and click listeners directly, and the only state kept between calls is the fields
 * built at construction.
 */
package app.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.database.AppDatabaseHelper
import app.database.AppStore
import app.fixtures.MatchTimeBinder
import app.icons.TournamentIconResolver
import com.google.android.material.appbar.CollapsingToolbarLayout
import imageloading.ImageLoader
import app.dates.formatKickOff
import app.dates.formatMatchDay
import org.threeten.bp.Duration
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LiveData
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchInfo
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Period
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import othermedia.android.clubcast_lib.fensatro_widgets.DynamicWatch_small
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import textformat.CapitalizeText
import ui.inflate.UserAgentProvider
import uk.co.wellera.R
import uk.co.wellera.ui.fixtures.FixturesListFragment.OnFixtureSelectedListener
import java.util.Collections
import java.util.Locale

/**
 * Binds fixture data to card views and match detail headers.
 *
 * Each `bind*` method takes a [Match] and populates the corresponding
 * set of views (team names, crests, scores, kick-off times, CTAs,
 * sponsor images, and venue information).
 */
class FixtureCardBinder(val context: Context) : UserAgentProvider() {

    /**
     * The colour is resolved once, when the binder is built. bindFixtureSummary passes it as all
     * three colour arguments to MatchTimeBinder.bindMatchTime.
     */
    val labelPrimaryColor: Int = ContextCompat.getColor(context, R.color.label_primary)

    /**
     * This instance is used only as the receiver of the with block in bindFixtureSummary, and the
     * call inside that block goes through MatchTimeBinder.bindMatchTime.
     */
    val periodFormatter: MatchTimeBinder = MatchTimeBinder()
    /**
     * Supplies each contestant's crest URL through getCrestUrl(contestant, null). bindMatchCard,
     * bindMatchHeader and bindContestants all use it.
     */
    val crestUrls: AppDatabaseHelper = AppDatabaseHelper(context)
    /**
     * Supplies tournament logo URLs by tournament external id: getWideUrl for list cards and
     * getShieldUrl for the match header.
     */
    val logoUrls: AppStore = AppStore(context)

    /**
     * Maps a period id to the short label that replaces a running minute. setMatchMinuteStatus
     * calls it for ids 5, 10 to 14 and 16, and with 14 for a played match. Ids 11 and 14 both give
     * "FT", and any unlisted id, such as 6, gives an empty string.
     */
    fun periodLabel(id: Int): String = when (id) {
        1 -> "FH"
        2 -> "SH"
        3 -> "ETFH"
        4 -> "ETSH"
        5 -> "PEN"
        10 -> "HT"
        11 -> "FT"
        12 -> "ETHT"
        13 -> "ETFT"
        14 -> "FT"
        16 -> "KO"
        else -> ""
    }

    /**
     * Populate a fixture list card row with data from [match].
     */
    fun bindMatchCard(
        match: Match,
        crest: ImageView,
        opponentName: LabelView,
        venueTv: LabelView,
        date: LabelView,
        kickOff: LabelView,
        homeAway: LabelView,
        tournamentLogo: ImageView,
        venueIcon: ImageView?,
        secondCta: CardView,
        firstCta: CardView,
        btnCallSecond: LabelView,
        btnCallFirst: LabelView,
    ) {
        // matchInfo and liveData are read without null checks, so the match must carry both.
        val matchInfo = match.matchInfo
        val contestants = matchInfo.contestant
        val liveData = match.liveData

        // Date and kick-off both come from the same field, and later steps may overwrite kickOff
        // in order: TBC replaces the time, and then a mapped status replaces either of them.
        date.text = matchInfo.localDateTime_UTC.formatMatchDay()
        kickOff.text = matchInfo.localDateTime_UTC.formatKickOff()

        if (matchInfo.isTbc) {
            kickOff.text = "KO:TBC"
        }

        // Takes the first status that mapMatchStatus accepts, checking the top-level matchStatus
        // before the one inside matchDetails. A status it maps to null is skipped, so an unmapped
        // top-level status still lets a mapped detail status show. When neither is accepted,
        // status stays null and the kick-off text remains.
        val status = if (liveData.matchStatus != null && mapMatchStatus(liveData.matchStatus, false) != null) {
            liveData.matchStatus
        } else if (liveData.matchDetails != null && mapMatchStatus(liveData.matchDetails.matchStatus, false) != null) {
            liveData.matchDetails.matchStatus
        } else {
            null
        }
        if (status != null) {
            // The mapped text is lowercased with the device locale and then passed to
            // CapitalizeText. The text size is set to 17sp only in this branch.
            kickOff.text = CapitalizeText.capitalize(mapMatchStatus(status, false)!!.lowercase(Locale.getDefault()))
            kickOff.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17F)
        }

        // With no venue the icon becomes INVISIBLE rather than GONE, so it keeps its space and the
        // row does not shift. venueIcon may be null, and then only the venue text is set, to an
        // empty string.
        val venue = if (match.matchInfo.venue != null) {
            venueIcon?.visibility = View.VISIBLE
            match.matchInfo.venue.longName
        } else {
            venueIcon?.visibility = View.INVISIBLE
            ""
        }
        venueTv.text = venue

        // Each contestant is checked against a fixed external id. That contestant only sets the
        // home/away label from its position and is then skipped. Every other contestant writes the
        // opponent name and crest, so if there are several, the last one in the list wins.
        if (contestants != null) {
            for (contestant in contestants) {
                val contestantID = contestant.externalId
                val contestantType = contestant.position ?: ""

                // Positions are compared exactly: "home" gives "Home" and "away" gives "Away". Any
                // other value, including a null position turned into "" above, clears the label.
                if (contestantID == "5g1fnexeromjl0lvnxp8hpnhi") {
                    when (contestantType) {
                        "home" -> homeAway.text = "Home"
                        "away" -> homeAway.text = "Away"
                        else -> homeAway.text = ""
                    }
                    continue
                }

                // The opponent name is shortName with no fallback, and the crest falls back to the
                // tiny padded drawable when the URL does not load.
                val contestantName = contestant.shortName
                val contestantImageUrl = crestUrls.getCrestUrl(contestant, null)
                opponentName.text = contestantName
                ImageLoader.load(crest, contestantImageUrl, R.drawable.ic_fall_back_crest_tiny_padding, null, null)
            }
        }

        // When there is no tournamentCalendar, the logo view is not touched and keeps whatever it
        // showed before.
        if (match.matchInfo != null && match.matchInfo.tournamentCalendar != null) {
            bindTournamentLogo(tournamentLogo, match.matchInfo.tournamentCalendar)
        }

        // Passing true as fix_ls makes isCtaAllowed accept every icon type for list cards.
        bindCallToActions(matchInfo, secondCta, firstCta, btnCallSecond, btnCallFirst, true)
    }

    /**
     * Show or hide both CTA buttons.
     */
    fun bindCallToActions(
        callToActionInfo: MatchInfo,
        secondCallToAction: CardView,
        firstCallToAction: CardView,
        btnCallSecond: LabelView,
        btnCallFirst: LabelView,
        fix_ls: Boolean,
    ) {
        // A CTA is shown only when it exists and isCtaAllowed accepts its icon; otherwise it
        // becomes GONE and takes no space. A null icon, title or uri is turned into "" before use.
        if (callToActionInfo.firstcallToAction != null) {
            val icon = callToActionInfo.firstcallToAction.icon ?: ""
            if (isCtaAllowed(icon, fix_ls)) {
                firstCallToAction.visibility = View.VISIBLE
                val label = callToActionInfo.firstcallToAction.title ?: ""
                btnCallFirst.text = label
                val cta1 = callToActionInfo.firstcallToAction.uri ?: ""
                // The first CTA's listener gets 2 as its first argument, along with this binder
                // and the CTA uri.
                firstCallToAction.setOnClickListener(CtaClickListener(2, this, cta1))
            } else {
                firstCallToAction.visibility = View.GONE
            }
        } else {
            firstCallToAction.visibility = View.GONE
        }

        // The second CTA follows the same rules as the first, but its CtaClickListener gets 0 as
        // its first argument.
        if (callToActionInfo.secondCallToAction != null) {
            val icon = callToActionInfo.secondCallToAction.icon ?: ""
            if (isCtaAllowed(icon, fix_ls)) {
                secondCallToAction.visibility = View.VISIBLE
                val label = callToActionInfo.secondCallToAction.title ?: ""
                btnCallSecond.text = label
                val cta2 = callToActionInfo.secondCallToAction.uri ?: ""
                secondCallToAction.setOnClickListener(CtaClickListener(0, this, cta2))
            } else {
                secondCallToAction.visibility = View.GONE
            }
        } else {
            secondCallToAction.visibility = View.GONE
        }
    }

    /**
     * Load the tournament/competition logo into an image view.
     */
    fun bindTournamentLogo(crestView: ImageView?, tournamentCalendar: TournamentCalendar?) {
        // A null calendar does nothing, so the view keeps its previous image.
        if (tournamentCalendar != null) {
            val externalId = tournamentCalendar.externalId
            // The wide logo URL is requested with both flags false. ImageLoader gets no
            // placeholder, so nothing is shown while it loads or on failure.
            val logoUrl = logoUrls.getWideUrl(externalId, false, false)
            ImageLoader.load(crestView, logoUrl, null, null, null)
        }
    }

    /**
     * Populate the fixture summary header: competition logo, team crests/names,
     * scores, status label, and kick-off time.
     */
    fun bindFixtureSummary(fixtureSummaryView: View, match: Match?) {
        // Every lookup uses !!, so the view passed in must contain view_fixture_summary and every
        // id below, or this throws NullPointerException.
        val view = fixtureSummaryView.findViewById<View>(R.id.view_fixture_summary)!!
        val home = view.findViewById<View>(R.id.container_left)!!
        val id_iw_logo = view.findViewById<ImageView>(R.id.iw_logo)!!
        val id_iw_home = view.findViewById<ImageView>(R.id.iw_home_crest)!!
        val id_lv_home = view.findViewById<LabelView>(R.id.lv_home_name)!!
        val id_lv_home_score = view.findViewById<LabelView>(R.id.lv_home_score)!!
        val id_lv_home_more_score = view.findViewById<LabelView>(R.id.lv_home_more_score)!!
        val id_iw_away = view.findViewById<ImageView>(R.id.iw_away_crest)!!
        val id_lv_away = view.findViewById<LabelView>(R.id.lv_away_name)!!
        val id_lv_away_score = view.findViewById<LabelView>(R.id.lv_away_score)!!
        val id_lv_away_more_score = view.findViewById<LabelView>(R.id.lv_away_more_score)!!

        val ll_one_line = view.findViewById<View>(R.id.container_oneLine)!!
        val id_iw_opponents = view.findViewById<ImageView>(R.id.iw_opponent_crest)!!
        val id_lv_opponents = view.findViewById<LabelView>(R.id.lv_opponent_name)!!
        val lv_score = view.findViewById<LabelView>(R.id.lv_score_text)!!

        val id_icon = view.findViewById<DynamicWatch_small>(R.id.dcclock)!!
        val lv_clock = view.findViewById<LabelView>(R.id.lv_time)!!
        val lv_date = view.findViewById<LabelView>(R.id.lv_time_2)!!
        val lv_day = view.findViewById<LabelView>(R.id.lv_date)!!

        val ll_time_score = view.findViewById<View>(R.id.container_time)!!
        val ll_score = view.findViewById<View>(R.id.container_score)!!
        val iw_status = view.findViewById<ImageView>(R.id.iw_icon)!!

        // With no match, only the team names and scores get "-". Crests, the clock, the date and
        // the layout visibility keep their previous state.
        if (match == null) {
            id_lv_home.text = "-"         // Home Team name
            id_lv_home_score.text = "-"      // Home Team score
            id_lv_away.text = "-"         // Away Team name
            id_lv_away_score.text = "-"      // Away Team score
            return
        }
        val match_info = match.matchInfo
        val contestants = match_info.contestant
        val live = match.liveData

        // setPenaltyScores returns without touching the labels when there is no complete penalty
        // pair, so those labels keep their earlier text.
        setPenaltyScores(live, id_lv_home_more_score, id_lv_away_more_score)    // Home/away penalty scores (e.g. "(3)")
        setTotalScores(live, id_lv_home_score, id_lv_away_score)                 // Home/away total scores (e.g. "2")

        // bindContestants fills both the two-team slots and the one-line opponent slot. The status
        // check below decides which of the two layouts is visible.
        bindContestants(contestants, id_iw_home, id_iw_away, id_lv_home, id_lv_away, id_iw_opponents, id_lv_opponents)

        val match_status = live.matchStatus ?: ""

        // Only the exact status "Fixture" selects the one-line layout. Any other status, including
        // a missing one turned into "", shows the two-team layout.
        if (match_status == "Fixture") {
            home.visibility = View.GONE         // Two-team layout
            ll_one_line.visibility = View.VISIBLE // One-line layout for an upcoming fixture
        } else {
            ll_one_line.visibility = View.GONE
            home.visibility = View.VISIBLE
        }

        // The competition badge comes from TournamentIconResolver using the competition external
        // id. With no competition, the logo view is left unchanged.
        if (match_info.competition != null) {
            val competition = match_info.competition
            if (competition != null) {
                TournamentIconResolver.setCompetitionBadge(competition.externalId, id_iw_logo)
            }
        }

        val label_primary = labelPrimaryColor

        // The time/score area has three cases. A mapped status is shown at 12sp with the score
        // hidden. With no period id, the kick-off time or "-" is shown. Otherwise
        // MatchTimeBinder.bindMatchTime fills the score, clock icon, clock and both containers.
        if (live.matchStatus != null && mapMatchStatus(
                live.matchStatus,
                false
            ) != null
        ) {
            ll_score.visibility = View.GONE      // Hiding score
            ll_time_score.visibility = View.VISIBLE // Showing time

            lv_clock.text =
                CapitalizeText.capitalize(mapMatchStatus(live.matchStatus, false)!!.lowercase(Locale.getDefault()))
            lv_clock.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
        } else {
            if (live.matchDetails == null || live.matchDetails.periodId == null) {
                ll_score.visibility = View.GONE      // Hiding the entire score
                ll_time_score.visibility = View.VISIBLE // Showing time
                lv_clock.text = "-"    // Default time
                // "-" stays when there is no match date. Otherwise formatKickOff replaces it with
                // the kick-off time.
                if (match_info.match_Date != null) {
                    lv_clock.text = match_info.match_Date.formatKickOff()
                }
            } else {
                // The primary label colour is passed for all three colour arguments, so
                // bindMatchTime draws every state in the same colour.
                with(periodFormatter) {
                    MatchTimeBinder.bindMatchTime(
                        live, match_info,
                        lv_score, id_icon, lv_clock, ll_score,
                        ll_time_score, iw_status,
                        label_primary, label_primary, label_primary
                    )
                }
            }
        }

        // These labels are set whenever a date exists, whichever branch ran above. lv_date gets
        // the kick-off time and lv_day gets the match day.
        if (match_info.match_Date != null) {
            lv_date.text = match_info.match_Date.formatKickOff()
            lv_day.text = match_info.match_Date.formatMatchDay()
        }
    }

    /**
     * Populate the match header: crests, names, scores, status, date, venue,
     * tournament logo and call-to-action buttons.
     */
    fun bindMatchHeader(view: View, match: Match?) {
        // These lookups have no !!. lv_date, lv_venue and iw_logo are null-checked before use, but
        // the other views are used directly, so the header layout must contain them.
        val iw_crest_home = view.findViewById<ImageView>(R.id.iw_crest_home)
        val iw_crest_away = view.findViewById<ImageView>(R.id.iw_crest_away)
        val lv_match_status = view.findViewById<LabelView>(R.id.lv_match_status)
        val lv_venue = view.findViewById<LabelView>(R.id.lv_venue)
        val lv_date = view.findViewById<LabelView>(R.id.lv_date)
        val iw_logo = view.findViewById<ImageView>(R.id.iw_logo)
        val lv_home_score = view.findViewById<LabelView>(R.id.lv_home_score)
        val lv_away_score = view.findViewById<LabelView>(R.id.lv_away_score)
        val lv_home_name = view.findViewById<LabelView>(R.id.lv_home_name)
        val lv_away_name = view.findViewById<LabelView>(R.id.lv_away_name)
        val lv_home_more_score = view.findViewById<LabelView>(R.id.lv_home_more_score)
        val lv_away_more_score = view.findViewById<LabelView>(R.id.lv_away_more_score)
        val lv_status = view.findViewById<LabelView>(R.id.lv_status)

        // With no match, only the two scores are reset to "-", and everything else keeps its
        // previous content.
        if (match == null) {
            lv_home_score.text = "-"
            lv_away_score.text = "-"
            return
        }
        val live = match.liveData
        val match_info = match.matchInfo

        // setMatchMinuteStatus may write lv_status first. A TBC match then replaces that text with
        // "TBC", so the order of these two steps decides which text shows.
        setPenaltyScores(live, lv_home_more_score, lv_away_more_score)
        setMatchMinuteStatus(match_info, live, lv_status)

        if (match_info.isTbc) {
            lv_status.text = "TBC"
        }

        // The mapped status goes into its own lv_match_status label. When no mapping exists, that
        // label keeps its previous text.
        if (live.matchStatus != null && mapMatchStatus(live.matchStatus, false) != null) {
            lv_match_status.text =
                CapitalizeText.capitalize(mapMatchStatus(live.matchStatus, false)!!.lowercase(Locale.getDefault()))
        }

        val contestants = match_info.contestant

        if (lv_date != null) {
            val match_Date = match_info.match_Date
            if (match_Date != null) {
                lv_date.text = match_Date.formatMatchDay()
            }
        }

        if (lv_venue != null) {
            // A venue with no long name shows "-", the same as no venue at all.
            if (match_info.venue != null && match_info.venue.longName != null) {
                lv_venue.text = match_info.venue.longName
            } else {
                lv_venue.text = "-"
            }
        }

        // The header uses the shield URL, requested with flags true and false. With no calendar
        // the logo becomes INVISIBLE. A calendar without an external id leaves the view as it was.
        if (iw_logo != null) {
            if (match_info.tournamentCalendar != null) {
                val tournamentCalendar = match_info.tournamentCalendar
                if (tournamentCalendar != null && tournamentCalendar.externalId != null) {
                    val externalId = tournamentCalendar.externalId
                    ImageLoader.load(iw_logo, logoUrls.getShieldUrl(externalId, true, false), null, null, null)
                }
            } else {
                iw_logo.visibility = View.INVISIBLE
            }
        }

        // Total scores are set after the penalty and status labels, and each score falls back to
        // an empty string rather than "-".
        setTotalScores(live, lv_home_score, lv_away_score)

        // Unlike the list card, the slot here is chosen only by position and no contestant is
        // skipped. A null shortName shows as an empty name, and a position other than home or away
        // is ignored.
        if (contestants != null) {
            for (contestant in contestants) {
                val contestantName = contestant.shortName ?: ""
                val contestantImageUrl = crestUrls.getCrestUrl(contestant, null)

                when (contestant.position) {
                    "away" -> {
                        ImageLoader.load(
                            iw_crest_away,
                            contestantImageUrl,
                            R.drawable.ic_fall_back_crest_tiny_padding,
                            null,
                            null
                        )
                        lv_away_name.text = contestantName
                    }

                    "home" -> {
                        ImageLoader.load(
                            iw_crest_home,
                            contestantImageUrl,
                            R.drawable.ic_fall_back_crest_tiny_padding,
                            null,
                            null
                        )
                        lv_home_name.text = contestantName
                    }

                    else -> {}
                }
            }
        }

        // The CTA container is used without a null check, so the header layout must include
        // view_buttons_cta_container with both cards and both label views.
        val ctaContainer = view.findViewById<View>(R.id.view_buttons_cta_container)
        val card_first_cta = ctaContainer.findViewById<CardView>(R.id.card_first_cta)
        val card_second_cta = ctaContainer.findViewById<CardView>(R.id.card_second_cta)
        ctaContainer.findViewById<View>(R.id.container_first_cta_icon)
        ctaContainer.findViewById<View>(R.id.container_second_cta_icon)
        ctaContainer.findViewById<ImageView>(R.id.icon_first_cta)
        ctaContainer.findViewById<ImageView>(R.id.icon_second_cta_icon)
        val lv_first_cta = ctaContainer.findViewById<LabelView>(R.id.lv_first_cta)
        // Passing true as fix_ls lets every CTA icon type show in the header.
        bindCallToActions(
            match_info,
            card_second_cta,
            card_first_cta,
            ctaContainer.findViewById(R.id.lv_second_cta),
            lv_first_cta,
            true
        )
    }

    /**
     * Show or hide the main sponsor image on the sponsor banner widget.
     * Hides the sponsor view when no sponsor data is available.
     */
    fun bindSponsor(match: Match?, sponsorIV: CcImageView?) {
        // The sponsor shows only when every link in the chain is present, from matchInfo down to
        // the 640x360 image URI. Any missing link, or a null match, ends at the INVISIBLE step
        // below.
        if (match != null) {
            val match_info = match.matchInfo
            if (match_info != null && match_info.seasonSponsor != null && match_info.seasonSponsor.fieldCcSponsorMedia != null && match_info.seasonSponsor.fieldCcSponsorMedia.fieldMediaCcSponsor != null && match_info.seasonSponsor.fieldCcSponsorMedia.fieldMediaCcSponsor.uriCc640x360 != null) {
                sponsorIV?.visibility = View.VISIBLE

                ImageLoader.load(
                    sponsorIV,
                    match_info.seasonSponsor.fieldCcSponsorMedia.fieldMediaCcSponsor.uriCc640x360,
                    R.drawable.ic_image_placeholder2,
                    null, null
                )
                // A click listener is attached only for a non-empty main link uri. The return that
                // follows skips the hiding step whether or not a link was set.
                if (match_info.seasonSponsor.fieldMainLink != null && match_info.seasonSponsor.fieldMainLink.uri != null && !match_info.seasonSponsor.fieldMainLink.uri.isEmpty()) {
                    val uri = match_info.seasonSponsor.fieldMainLink.uri
                    sponsorIV?.setOnClickListener(UrlClickListener(this, uri))
                }
                return
            }
        }
        sponsorIV?.visibility = View.INVISIBLE
    }

    /**
     * For each contestant, the position routes the name and crest to the home or away slot.
     * Separately, any contestant whose external id is neither of two fixed ids is written to the
     * opponent slot. A null external id becomes "", so it counts as an opponent. With several such
     * contestants, the last one wins.
     */
    fun bindContestants(
        contestants: List<Contestant>?,
        homeLogoIV: ImageView?, awayLogoIV: ImageView?, homeNameTV: LabelView?,
        awayNameTV: LabelView?, opponentsLogoIV: ImageView?, opponentNameTV: LabelView?
    ) {
        if (contestants != null) {
            for (contestant in contestants) {
                var contestantName: String? = ""
                if (contestant.shortName != null) {
                    contestantName = contestant.name
                }

                // The "" default lets the id comparison below run without a null check.
                val contestantID = contestant.externalId ?: ""

                val contestantImageUrl = crestUrls.getCrestUrl(contestant, null)

                val contestantType = contestant.position

                // A null or unknown position fills neither the home nor the away slot, but the
                // contestant can still be picked as the opponent.
                when (contestantType) {
                    "home" -> {
                        homeNameTV?.text = contestantName
                        ImageLoader.load(
                            homeLogoIV,
                            contestantImageUrl,
                            R.drawable.ic_fall_back_crest_tiny_padding,
                            null,
                            null
                        )
                    }

                    "away" -> {
                        awayNameTV?.text = contestantName
                        ImageLoader.load(
                            awayLogoIV,
                            contestantImageUrl,
                            R.drawable.ic_fall_back_crest_tiny_padding,
                            null,
                            null
                        )
                    }

                    else -> {}
                }

                if (contestantID != "5g1fnexeromjl0lvnxp8hpnhi" && contestantID != "734") {
                    opponentNameTV?.text = contestantName

                    // The opponent name is set through a safe call, while the crest load is
                    // skipped entirely when there is no opponent image view.
                    if (opponentsLogoIV != null) {
                        ImageLoader.load(
                            opponentsLogoIV,
                            contestantImageUrl,
                            R.drawable.ic_fall_back_crest_tiny_padding,
                            null,
                            null
                        )
                    }

                }
            }
        }
    }

    /**
     * Set the match minute/period status on the view.
     */
    fun setMatchMinuteStatus(match_info: MatchInfo?, live: LiveData, minutes_tv: LabelView?) {
        // The view is written only at the end, or in the period-label branch, and every early
        // return leaves its existing text in place.
        if (minutes_tv == null) return

        val period_text: String

        if (live.matchDetails != null && live.matchDetails.matchStatus != null && mapMatchStatus(
                live.matchDetails.matchStatus,
                false
            ) != null
        ) {
            // A mapped match status leaves this view unchanged
            live.matchDetails.matchStatus
            return
        } else if (live.matchDetails != null && live.matchDetails.periodId != null) {
            val periodID = live.matchDetails.periodId
            if (periodID == null) return
            if (periodID != 5 && periodID != 10 && periodID != 11 && periodID != 12 && periodID != 13 && periodID != 14 && periodID != 16) {
                if (live.matchDetails == null || live.matchDetails.period == null) return
                live.matchDetails.matchStatus ?: ""
                val periods = live.matchDetails.period
                if (periods == null) return

                // Highest period id first
                Collections.sort(periods, PeriodIdComparator())

                // The sort reorders the period list in place, and only its first element, the
                // highest id, is used.
                if (periods.size <= 0) return
                val period = periods.get(0)
                if (period == null) return

                var minute = 0
                var from = 0
                var to = 0

                // Each running period has a window of regular minutes: 0 to 45, 45 to 90, 90 to
                // 105 and 105 to 120. For any other id, such as a penalties period, the method
                // returns without writing anything.
                when (period.id) {
                    1 -> {
                        from = 0
                        to = 45
                    }

                    2 -> {
                        from = 45
                        to = 90
                    }

                    3 -> {
                        from = 90
                        to = 105
                    }

                    4 -> {
                        from = 105
                        to = 120
                    }

                    else -> {
                        return
                    }
                }

                // A recorded lengthMin wins. Otherwise the minute is the time from the period
                // start, read as UTC, to now. If that calculation throws, the minute stays 0.
                if (period.lengthMin != null) {
                    minute = period.lengthMin!!
                } else {
                    // The start is read as UTC and compared with the current zoned time.
                    // Duration.between works on instants, so the device zone does not shift the
                    // result.
                    val now = ZonedDateTime.now()
                    if (period.localDateTime_start != null) {
                        val start = period.localDateTime_start!!.atZone(ZoneId.of("UTC"))

                        if (start != null && now != null) {
                            try {
                                // Whole minutes are truncated, so 119 seconds counts as 1 minute.
                                val minutes = Duration.between(start, now).seconds / 60
                                minute = minutes.toInt()
                            } catch (ex: Exception) {
                            }
                        }
                    }
                }

                // Minutes beyond the period's end are shown as added time
                var time = 0

                // Example for period 2, a 45-minute window: a lengthMin of 52 exceeds 45, giving
                // time 7 and minute 90, shown as "90' +7'". A lengthMin of 30 gives minute 75,
                // shown as "75' " with a trailing space.
                if (minute > to - from) {
                    time = minute - (to - from)
                    minute = to
                } else {
                    minute += from
                }

                var strAdded: String

                if (time == 0) {
                    strAdded = ""
                } else {
                    strAdded = "+"
                    strAdded = strAdded + time + "'"
                }
                period_text = minute.toString() + "' " + strAdded
            } else {
                // The label is written straight away. Only id 16 with a known match and date
                // continues on, and the text is then replaced with "KO", a line break and the
                // kick-off time.
                minutes_tv.text = periodLabel(periodID)
                if (periodID != 16 || match_info == null) return
                val match_Date = match_info.match_Date ?: return
                val time = match_Date.formatKickOff()
                period_text = "KO\n" + time
            }
        } else if (live.matchStatus != null) {
            // When there are no period details, a "Played" status gives "FT". A "Fixture" status
            // with a date gives "KO - " plus the time. Anything else leaves the view unchanged.
            if (live.matchStatus == "Played") {
                period_text = periodLabel(14)  // 'FT'
            } else if (live.matchStatus == "Fixture" && match_info != null) {
                val match_Date = match_info.match_Date ?: return
                val time = match_Date.formatKickOff()
                period_text = "KO - " + time
            } else {
                return
            }
        } else {
            return
        }

        // Only the running-minute, kick-off and top-level status paths reach this write.
        minutes_tv.text = period_text
    }

    /**
     * Orders periods by descending id, so ids 1, 3 and 2 sort to 3, 2 and 1. A null period, or a
     * period without an id, compares as equal to anything.
     */
    class PeriodIdComparator : Comparator<Period?> {

        override fun compare(first: Period?, second: Period?): Int {
            if (first == null || first.id == null) return 0
            if (second == null || second.id == null) return 0

            // Comparing second to first reverses the natural Int order, which puts the highest id
            // first.
            return second.id.compareTo(first.id)
        }
    }

    companion object {
        @JvmStatic
        fun setTotalScores(
            live: LiveData,
            score_home_tv: LabelView,
            score_away_tv: LabelView,
        ) {
            // -1 means "no score" and becomes empty text. Sources are tried in order: matchDetails
            // total, then ft, then ht, then the live home/away scores, then the scoreEntries ft
            // pair. When matchDetails.scores exists but has no complete pair, the later sources
            // are not tried and both labels are blanked.
            var score_home = -1
            var score_away = -1

            if (live.matchDetails != null && live.matchDetails.scores != null) {
                val scores = live.matchDetails.scores
                // A pair is used only when both sides are present. For example, a total of home 2
                // with away null falls through to ft, and an ft of 1-0 gives "1" and "0".
                if (scores.total != null && scores.total.home != null && scores.total.away != null) {
                    score_home = scores.total.home
                    score_away = scores.total.away
                } else if (scores.ft != null && scores.ft.home != null && scores.ft.away != null) {
                    score_home = scores.ft.home
                    score_away = scores.ft.away
                } else if (scores.ht != null && scores.ht.home != null && scores.ht.away != null) {
                    score_home = scores.ht.home
                    score_away = scores.ht.away
                }
            } else if (live.homeScore != null && live.awayScore != null) {
                score_home = live.homeScore
                score_away = live.awayScore
            } else if (live.scoreEntries != null && live.scoreEntries.ft != null && live.scoreEntries.ft.homeScore != null && live.scoreEntries.ft.awayScore != null) {
                score_home = live.scoreEntries.ft.homeScore
                score_away = live.scoreEntries.ft.awayScore
            }

            val score_home_card = if (score_home != -1) score_home.toString() else ""
            val score_away_card = if (score_away != -1) score_away.toString() else ""

            score_home_tv.text = score_home_card
            score_away_tv.text = score_away_card
        }

        /**
         * Set the penalty shootout scores on the view.
         */
        @JvmStatic
        fun setPenaltyScores(
            live: LiveData,
            score_home_pen_tv: LabelView, score_away_pen_tv: LabelView,
        ) {
            var pen_home: String
            var pen_away: String

            // scoreEntries is checked before matchDetails. If scoreEntries exists but lacks a
            // complete penalty pair, the method returns without looking at matchDetails. A
            // homeScore of 4 is shown as "(4)".
            if (live.scoreEntries != null) {
                val score = live.scoreEntries
                if (score.pen == null || score.pen.homeScore == null || score.pen.awayScore == null) return

                pen_home = "(" + score.pen.homeScore + ")"
                pen_away = "(" + score.pen.awayScore + ")"
            } else if (live.matchDetails != null && live.matchDetails.scores != null) {
                val score = live.matchDetails.scores
                // As in the scoreEntries branch, a partial penalty pair leaves both labels
                // untouched.
                if (score.pen == null || score.pen.home == null || score.pen.away == null) return

                pen_home = "(" + score.pen.home + ")"
                pen_away = "(" + score.pen.away + ")"
            } else {
                return
            }

            score_home_pen_tv.text = pen_home
            score_away_pen_tv.text = pen_away
        }

        @JvmStatic
        fun adjustHeaderHeights(match: Match?, header: View, context: Context) {
            // placeholder_space is optional and accessed with safe calls. The background, the
            // collapsing toolbar and the CTA container must exist in the header.
            val placeholder_space = header.findViewById<View>(R.id.placeholder_space)
            val container_background = header.findViewById<View>(R.id.container_background)
            val collapsing_toolbar =
                header.findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
            val view_buttons = header.findViewById<View>(R.id.view_buttons_cta_container)

            // All dimensions are read before the null check, and a null match or matchInfo then
            // returns leaving every height as it was.
            val header_height =
                context.resources.getDimension(R.dimen.container_background_height).toInt()
            val header_height_wo_cta = context.resources.getDimension(R.dimen.container_background_height_without_call_to_action).toInt()
            val placeholder_height_wo_ = context.resources.getDimension(R.dimen.placeholder_container_without_callToActioncell).toInt()
            val placeholder_height = context.resources.getDimension(R.dimen.placeholder_container_height).toInt()
            val minHeight =
                context.resources.getDimension(R.dimen.match_center_min_header_height).toInt()
            val minHeight_wo_ = context.resources.getDimension(R.dimen.match_center_min_header_height_without_call_to_action).toInt()

            if (match == null || match.matchInfo == null) return

            // One CTA is enough to use the taller background, placeholder and minimum toolbar
            // height and to show the button row. With neither CTA, the shorter set is used and the
            // row is GONE.
            if (match.matchInfo.firstcallToAction != null || match.matchInfo.secondCallToAction != null) {

                container_background.layoutParams.height = header_height
                collapsing_toolbar.minimumHeight = minHeight
                placeholder_space?.layoutParams?.height = placeholder_height
                view_buttons.visibility = View.VISIBLE

            } else {
                placeholder_space?.layoutParams?.height = placeholder_height_wo_

                container_background.layoutParams.height = header_height_wo_cta
                view_buttons.visibility = View.GONE
                collapsing_toolbar.minimumHeight = minHeight_wo_
            }
        }

        /**
         * Set a click listener on [view] when the match has an external id.
         */
        @JvmStatic
        fun bindMatchClick(view: View, match: Match, listener: OnFixtureSelectedListener?) {
            // A listener is attached only for a non-empty external id. Otherwise any listener the
            // view already has stays in place.
            if (match.matchInfo != null && match.matchInfo.externalId != null && !match.matchInfo.externalId.isEmpty()) {
                // ActionClickListener gets 2 as its first argument, together with the possibly
                // null selection listener and the match.
                val clickListener = ActionClickListener(2, listener, match)
                view.setOnClickListener(clickListener)
            }
        }

        /**
         * The icon type is compared case-sensitively. With fix_ls false, "shop" is refused, while
         * "Shop" or an empty string is allowed.
         */
        @JvmStatic
        fun isCtaAllowed(icon_type: String, fix_ls: Boolean): Boolean {
            // Every call-to-action type is allowed when fix_ls is set
            if (fix_ls) return true

            // Otherwise tickets, hospitality, generic and shop calls to action are not allowed
            var is_allowed = true

            when (icon_type) {
                "tickets", "hospitality", "generic", "shop" -> is_allowed = false
                else -> {}
            }

            return is_allowed
        }
    }
}
