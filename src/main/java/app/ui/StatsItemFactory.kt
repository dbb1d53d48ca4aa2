/*
 * Builds one stat view from a StatItem by display method: "pitch", "vertical_bar", "card" or
 * "horizontal_bar", with null or any other method falling back to the horizontal bar. Each branch
 * inflates its own layout, fills the home and away value labels, chooses club-colour drawables and
 * label colours by whether the item's team id equals the home team id, and sets the stat's icon
 * through setIconForStat. Colours are resolved once at construction and reused on every call.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ContentLoadingProgressBar
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.feed.StatsEntry.StatItem
import app.outline.DimensionUtils
import app.stats.StatMaps
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import uk.co.wellera.R

class StatsItemFactory(val context: Context) {
    /**
     * Resolved once from the context; claret tints every stat icon except the two card icons.
     */
    private val claretColor = ContextCompat.getColor(context, R.color.claret)
    val homeTheme = StatMaps.statGroups
    val awayTheme = StatMaps.chartTypes
    private val tertiaryFillColor = ContextCompat.getColor(context, R.color.fill_tertiary)
    /**
     * Used only by the vertical bar layout, where the card and horizontal bar layouts use
     * secondaryLabelColor instead.
     */
    private val primaryAltColor =
        ContextCompat.getColor(context, R.color.fill_primary_alt)
    private val secondaryLabelColor = ContextCompat.getColor(context, R.color.label_secondary)
    /**
     * Each call inflates a new, parentless view and returns it unattached; the method string picks
     * the layout and the filling rules.
     */
    fun createItemView(method: String?, statItem: StatItem): View {
        val v: View = when (method) {
            "pitch" -> {
                // Inflating with a null root drops the layout root's own layout attributes, which
                // is why weighted LinearLayout params are set explicitly below.
                val view = LayoutInflater.from(context).inflate(R.layout.layout_stats_pitch_item, null)
                val progressBar = view.findViewById<ContentLoadingProgressBar>(R.id.progress_bar)
                val lvFirstValue = view.findViewById<LabelView>(R.id.lv_first_value)
                val lvSecondValue = view.findViewById<LabelView>(R.id.lv_second_value)
                // fill values
                val valueHome = statItem.value("home")
                val valueAway = statItem.value("away")
                var isHomeStat = false
                // Present values get a percent sign, so "55" becomes "55%", while a null or empty
                // value shows a bare "0".
                if (valueHome?.isNotEmpty() == true) lvFirstValue.text = "$valueHome%" else lvFirstValue.text = "0"
                if (valueAway?.isNotEmpty() == true) lvSecondValue.text = "$valueAway%" else lvSecondValue.text = "0"

                // A null team id becomes empty and so never equals HOME_TEAM_ID, which selects the
                // away drawable.
                if (statItem.teamId.orEmpty() == HOME_TEAM_ID) isHomeStat = true

                // In the pitch layout only the drawable follows the team; label colours are left
                // as the layout defines them.
                val progressBarDrawable = VectorDrawableCompat.create(
                    context.resources,
                    if (isHomeStat)
                        R.drawable.stats_progress_bar_pitch_clubcolor_home
                    else
                        R.drawable.stats_progress_bar_pitch_clubcolor_away,
                    null
                )

                // set color
                progressBar.progressDrawable = progressBarDrawable
                // Set progress
                progressBar.progress = statItem.percentage("home")!!
                // Width and height wrap content, and weight 1 makes sibling stat views in a
                // LinearLayout share its spare space evenly.
                view.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                view
            }
            "vertical_bar" -> {
                // Two bars, one per side, plus a title and an icon chosen by stat key.
                val view = LayoutInflater.from(context).inflate(R.layout.layout_stats_vertical_bar_item, null)

                val progressBarHome = view.findViewById<ContentLoadingProgressBar>(R.id.progress_bar_home)
                val progressBarAway = view.findViewById<ContentLoadingProgressBar>(R.id.progress_bar_away)
                val lvFirstValue = view.findViewById<LabelView>(R.id.lv_first_value)
                val lvSecondValue = view.findViewById<LabelView>(R.id.lv_second_value)
                val lvTitle = view.findViewById<LabelView>(R.id.lv_stat_title)
                val ivIcon = view.findViewById<ImageView>(R.id.iw_icon)

                // Both labels come from the home percentage alone: home 62 shows "62%" and "38%";
                // percentage("home") must be non-null or the !! throws.
                val home = statItem.percentage("home")!!
                val away = 100 - home
                val title = statItem.title
                val key = statItem.statKey

                // Set Icon in the image View
                setIconForStat(ivIcon,key)

                lvFirstValue.setText("${home.toString()}%" )
                lvSecondValue.setText("${away.toString()}%")
                lvTitle.setText(title ?: "")

                val teamId = statItem.teamId.orEmpty()
                val isHomeStat = teamId == HOME_TEAM_ID

                val progressDrawableH: VectorDrawableCompat?
                val progressDrawableA: VectorDrawableCompat?

                if (isHomeStat) {
                    // A home stat gets the home drawable on the home bar and the tertiary colour
                    // on the first label; the else branch swaps drawables and label colours
                    // between the sides.
                    progressDrawableH = VectorDrawableCompat.create(
                        context.resources,
                        R.drawable.stats_progress_bar_vertical_clubcolor_home,
                        null
                    )
                    progressDrawableA = VectorDrawableCompat.create(
                        context.resources,
                        R.drawable.stats_progress_bar_vertical_clubcolor_away,
                        null
                    )
                    tertiaryFillColor?.let { lvFirstValue.setTextColor(it) }
                    primaryAltColor?.let { lvSecondValue.setTextColor(it) }
                } else {
                    progressDrawableH = VectorDrawableCompat.create(
                        context.resources,
                        R.drawable.stats_progress_bar_vertical_clubcolor_away,
                        null
                    )
                    progressDrawableA = VectorDrawableCompat.create(
                        context.resources,
                        R.drawable.stats_progress_bar_vertical_clubcolor_home,
                        null
                    )
                    tertiaryFillColor?.let { lvSecondValue.setTextColor(it) }
                    primaryAltColor?.let { lvFirstValue.setTextColor(it) }
                }

                progressBarHome.progressDrawable = progressDrawableH
                progressBarAway.progressDrawable = progressDrawableA

                // The bars, unlike the labels, read each side's own percentage, so the away bar
                // shows percentage("away") rather than 100 minus home; both must be non-null.
                progressBarHome.progress = statItem.percentage("home")!!
                progressBarAway.progress = statItem.percentage("away")!!

                view.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                view
            }
            "horizontal_bar" -> createHorizontalBarView(statItem)
            "card" -> {
                // Card values show as given, without a percent sign, keeping the same "0" fallback
                // for null or empty values.
                val view = LayoutInflater.from(context).inflate(R.layout.layout_stats_card_item, null)

                val ivIcon = view.findViewById<ImageView>(R.id.iw_icon)
                val lvFirstValue = view.findViewById<LabelView>(R.id.lv_first_value)
                val lvSecondValue = view.findViewById<LabelView>(R.id.lv_second_value)
                val lvTitle = view.findViewById<LabelView>(R.id.lv_stat_title)

                val home = statItem.value("home")
                val away = statItem.value("away")
                val title = statItem.title
                val key = statItem.statKey

                if (home?.isNotEmpty() == true) lvFirstValue.text = home else lvFirstValue.text = "0"
                if (away?.isNotEmpty() == true) lvSecondValue.text = away else lvSecondValue.text = "0"
                lvTitle.text = title ?: ""

                val teamId = statItem.teamId.orEmpty()
                val isHomeStat = teamId == HOME_TEAM_ID

                // Home stats colour the first value tertiary and the second as secondary label;
                // otherwise the two colours swap.
                if (isHomeStat) {
                    tertiaryFillColor?.let {
                        lvFirstValue.setTextColor(it)
                    }
                    secondaryLabelColor?.let {
                        lvSecondValue.setTextColor(it)
                    }
                } else {
                    tertiaryFillColor?.let {
                        lvSecondValue.setTextColor(it)
                    }
                    secondaryLabelColor?.let {
                        lvFirstValue.setTextColor(it)
                    }
                }

                setIconForStat(ivIcon,key)

                view.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                view
            }
            else -> {
                // Any unrecognised method string, and a null method, renders as a horizontal bar.
                createHorizontalBarView(statItem)
            }
        }
        return v
    }

    /**
     * Serves both the "horizontal_bar" case and the fallback; unlike the other branches it returns
     * the view without setting layout params.
     */
    fun createHorizontalBarView(statItem: StatItem): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_stats_horizontal_bar_item, null)
        val progressBar = view.findViewById<ContentLoadingProgressBar>(R.id.progress_bar)
        view.findViewById<View>(R.id.container_image)
        val ivIcon = view.findViewById<ImageView>(R.id.iw_icon)
        val lvFirstValue = view.findViewById<LabelView>(R.id.lv_first_value)
        val lvSecondValue = view.findViewById<LabelView>(R.id.lv_second_value)
        val lvTitle = view.findViewById<LabelView>(R.id.lv_stat_title)
        val drawableBar: VectorDrawableCompat?
        val homeTeamId = "5g1fnexeromjl0lvnxp8hpnhi"
        // Fill values
        val valueHome = statItem.value("home")
        val valueAway = statItem.value("away")
        val title = statItem.title
        var isHomeStat = false

        // Raw values with the "0" fallback, as in the card layout, and an empty title when it is
        // null.
        if (valueHome?.isNotEmpty() == true) lvFirstValue.text = valueHome else lvFirstValue.text = "0"
        if (valueAway?.isNotEmpty() == true) lvSecondValue.text = valueAway else lvSecondValue.text = "0"
        lvTitle.text = title ?: ""

        val teamId = statItem.teamId.orEmpty()
        // The local id equals HOME_TEAM_ID, so this home test agrees with the other layouts; a
        // null team id again counts as away.
        isHomeStat = isHomeStat || teamId == homeTeamId

        // One bar shows the home percentage, drawn with the home or away club-colour drawable
        // depending on the team.
        drawableBar =  VectorDrawableCompat.create(
                context.resources,
                    if (isHomeStat)
                        R.drawable.stats_progress_bar_clubcolor_home
                    else
                        R.drawable.stats_progress_bar_clubcolor_away,
                    null
            )


        // Same label colouring as the card layout: the first value is tertiary for home stats, the
        // second otherwise.
        if (isHomeStat){
            tertiaryFillColor?.let {
                lvFirstValue.setTextColor(it)
            }
            secondaryLabelColor?.let {
                lvSecondValue.setTextColor(it)
            }
        }else{
            tertiaryFillColor?.let {
                lvSecondValue.setTextColor(it)
            }
            secondaryLabelColor?.let {
                lvFirstValue.setTextColor(it)
            }
        }
        progressBar.progressDrawable = drawableBar

        // Set progress
        progressBar.progress = statItem.percentage("home")!!

        // The icon is keyed by statKey as in the vertical bar and card layouts.
        setIconForStat(ivIcon,statItem.statKey)

        return view
    }

    /**
     * Maps a stat key to one of twenty icons, with unknown or null keys getting the generic icon;
     * e.g. "totalTackle" gets the tackles icon tinted claret, while "totalRedCard" gets its icon
     * with a null tint.
     */
    fun setIconForStat(ivIcon:ImageView, key:String?) {
         val icon = when (key) {
            "totalScoringAtt"   -> R.drawable.ic_shots
            "ontargetScoringAtt" -> R.drawable.ic_shot_on_target
            "attemptsObox"     -> R.drawable.ic_shot_outside_box
            "attemptsIbox"     -> R.drawable.ic_shot_inside_box
            "totalYellowCard"       -> R.drawable.ic_yellow_card_commentary
            "totalRedCard"          -> R.drawable.ic_red_card_commentary
            "totalOffside"        -> R.drawable.ic_linesman
            "cornerTaken"               -> R.drawable.ic_corners
            "fkFoulLost"           -> R.drawable.ic_whistle_normal
            "accuratePass"   -> R.drawable.ic_pass_accuracy
            "possessionPercentage_fh"       -> R.drawable.ic_time45
            "possessionPercentage_sh"       -> R.drawable.ic_time90
            "totalPass"          -> R.drawable.ic_passes
            "totalCross"          -> R.drawable.ic_crosses
            "accurateCross"       -> R.drawable.ic_crosses_accurate
            "totalTackle"          -> R.drawable.ic_tackles
            "wonTackle"          -> R.drawable.ic_tackles_won
            "interception"               -> R.drawable.ic_interceptions
            "totalClearance"          -> R.drawable.ic_clearance
            "blockedScoringAtt"         -> R.drawable.ic_blocked_shots
            else               -> R.drawable.ic_generic_icon
        }
         // Apply color 
        val colorToApply = if (key == "totalYellowCard" || key == "totalRedCard") {
            null // no tint for yellow and red card icons
        } else {
            claretColor// claret tint for all other stats
        }
        // tintColor is null for the two card keys and claret for every other key, including
        // unknown ones.
        DimensionUtils.setIcon(
            view = ivIcon,
            drawableRes = icon,
            tintColor = colorToApply
        )
    }

    /**
     * Visible only inside this class; createHorizontalBarView compares against an equal local
     * literal rather than this constant.
     */
    private companion object {
        // Stats of this team id use the home colours
        const val HOME_TEAM_ID = "5g1fnexeromjl0lvnxp8hpnhi"
    }
}
