/*
 * Fills two caller-supplied LinearLayouts with a match summary for a bottom sheet: one list of
 * goal rows, and a set of labelled info cells. bindMatch empties both containers first. If the
 * match has live data, it inflates one row per goal into a key-event container, then appends info
 * cells in a fixed order. addInfoRow places each cell by looking at the container's current last
 * child, so the order of the calls decides which cells share a horizontal row. The companion
 * helpers match a contestant by id and test a goal's type.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.dates.formatLocalDate
import app.dates.formatLocalTime
import app.database.AppDatabaseHelper
import imageloading.ImageLoader

import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

import org.threeten.bp.format.FormatStyle

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Goal
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView

import uk.co.wellera.R

/**
 * Builds the content of the match bottom sheet:
 *   - Key-events container (only when the match has goals)
 *   - Info container: date, kick-off, competition, venue, referee,
 *     partial scores, attendance
 *
 * [bindMatch] clears and re-populates both containers.
 */
class MatchBottomSheetBuilder(val context: Context) {

    /**
     * Gives each crest row its image URL from a Contestant; created once for each builder and
     * shared by every bind.
     */
    val crestHelper = AppDatabaseHelper(context)
    private val colourClaret   = ContextCompat.getColor(context, R.color.claret)
    private val colourFillBlue = ContextCompat.getColor(context, R.color.fill_blue)

    /**
     * Can be called again on the same containers, because both are emptied before anything is
     * added, so views from an earlier match never stay behind.
     */
    fun bindMatch(containerContent: LinearLayout, containerInfo: LinearLayout, match: Match?) {
        containerContent.removeAllViews()
        containerInfo.removeAllViews()
        // A null match or a match without live data leaves both containers empty rather than half
        // filled.
        if (match?.liveData == null) return

        val liveData        = match.liveData!!
        val contestantList  = match.matchInfo?.contestant
        val scores          = liveData.matchDetails?.scores
        // A missing goal list is treated as empty, so the key-event block is skipped instead of
        // failing.
        val goals           = liveData.goal ?: ArrayList<Goal>(0)

        // Key-event views
        if (goals.isNotEmpty()) {
            val keyInflater = LayoutInflater.from(context)
            // Inflated with no parent, so it is attached only when it is added to containerContent
            // after all goal rows are built.
            val keyContainer = keyInflater.inflate(
                    R.layout.view_match_overview_key_event_item_container, null)
            val keyContent = keyContainer.findViewById<LinearLayout>(R.id.container_content)
            keyContent.removeAllViews()
            for (goal in goals) {
                val row = keyInflater.inflate(R.layout.view_bottomsheet_goal_item, null)
                val name = row.findViewById<LabelView>(R.id.lv_player_name)
                val time = row.findViewById<LabelView>(R.id.lv_time)
                val crest = row.findViewById<ImageView>(R.id.iw_image)

                // Build display name
                val displayName = if (isOwnOrPenaltyGoal(goal)) {
                    "${goal.scorerName} (${goal.type!!.lowercase(Locale.ROOT)})"
                } else {
                    // For an own or penalty goal, the branch above appends the goal type in lower
                    // case in parentheses; any other goal shows the scorer name as it is, which
                    // may be null and is shown as blank below.
                    goal.scorerName
                }
                name.text = displayName ?: ""
                // A missing minute is shown as "0'"; a timeMin of 45 becomes "45'".
                time.text = if (goal.timeMin == null) "0'" else "${goal.timeMin}'"

                // Resolve crest contestant; an own goal shows the other side's crest
                val contestantId = goal.contestantId ?: ""
                // A missing contestantId becomes an empty string. It then matches no listed id,
                // unless a contestant has an empty id, so the crest stays unloaded.
                val imageContestant: Contestant? = if (isOwnOrPenaltyGoal(goal)) {
                    when (goal.type) {
                        // Picks the first contestant whose id differs from the scoring side's.
                        // With a two-team list, that is the opponent.
                        Goal.GOAL_TYPE_OG -> contestantList
                                ?.firstOrNull { it.id != contestantId }
                        else -> findContestantById(contestantId, contestantList)
                    }
                } else {
                    findContestantById(contestantId, contestantList)
                }
                // No crest request is made when no contestant matches, so the ImageView keeps
                // whatever its layout gives it.
                imageContestant?.let {
                    ImageLoader.loadImage(crest,
                            crestHelper.getCrestUrl(it, false),
                            R.drawable.ic_fall_back_crest_small,
                            null, null)
                }
                keyContent.addView(row)
            }
            containerContent.addView(keyContainer)
        }

        // Info views
        addInfoRow(createInfoItem(
                "Date",
                match.matchInfo?.localDateTime_UTC
                        .formatLocalDate(FormatStyle.LONG)),
                containerInfo, false)
        // Date and Kick OFF are both unforced, so on an empty container Date starts a new
        // horizontal row and Kick OFF fills its second slot.
        addInfoRow(createInfoItem(
                "Kick OFF",
                match.matchInfo?.localDateTime_UTC
                    .formatLocalTime()!!),
                containerInfo, false)
        // Competition, venue and referee use forceNewRow, so each is added straight to the info
        // container and is not paired with another cell.
        match.matchInfo?.competition?.name?.let {
            addInfoRow(createInfoItem("Competition", it), containerInfo, true)
        }
        match.matchInfo?.venue?.longName?.let {
            addInfoRow(createInfoItem("Venue", it), containerInfo, true)
        }
        // The referee is the last official whose type is "Main". If the list has none, the text
        // stays "NA". The row appears whenever the officials list exists, even if it is empty.
        match.liveData?.matchDetailsExtra?.matchOfficial?.let { officials ->
            var referee = "NA"
            for (official in officials) {
                if (official?.type != null && official.type == "Main") {
                    referee = official.firstName + " " + official.lastName
                }
            }
            addInfoRow(createInfoItem("Match Referee", referee), containerInfo, true)
        }
        // Partial scores are added in the order penalties, extra time, full time, half time, and
        // each one appears only when that score object is present.
        scores?.let {
            it.pen  ?.let { s -> addInfoRow(createPartialScoreItem(s.home, s.away, "pt"), containerInfo, false) }
            it.et   ?.let { s -> addInfoRow(createPartialScoreItem(s.home, s.away, "et"), containerInfo, false) }
            it.ft   ?.let { s -> addInfoRow(createPartialScoreItem(s.home, s.away, "ft"), containerInfo, false) }
            it.ht   ?.let { s -> addInfoRow(createPartialScoreItem(s.home, s.away, "hf"), containerInfo, false) }
        }
        // Tries to show attendance with the default locale's grouping, so "12500" becomes "12,500"
        // in an English locale. Text that does not parse as a number throws, the catch ignores it,
        // and the raw string is shown.
        match?.liveData?.matchDetailsExtra?.attendance?.let { attStr ->
            var formatted = attStr
            try {
                formatted = NumberFormat.getInstance(Locale.getDefault())
                        .format(attStr.toDouble())
            } catch (_: Exception) {}
            addInfoRow(createInfoItem("Attendance", formatted), containerInfo, false)
        }
    }

    // -------------------------------------------------------------------------
    // Row placement: two views per horizontal LinearLayout row
    // -------------------------------------------------------------------------

    fun addInfoRow(view: View, infolayout: LinearLayout, forceNewRow: Boolean) {
        // Is null when the container has no children, and null fails the LinearLayout check below,
        // which starts the first row.
        val last = infolayout.getChildAt(infolayout.childCount - 1)
        if (!forceNewRow) {
            // Reuses the last child only if it is a horizontal row that still holds fewer than two
            // cells. Otherwise a fresh row is created.
            if (last is LinearLayout && last.childCount < 2) {
                last.addView(view)
            } else {
                // The row's weight of 2 and each cell's weight of 1 (set in the builders below)
                // let two cells share the row's width equally.
                val row = LinearLayout(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            2f)
                    orientation = LinearLayout.HORIZONTAL
                }
                row.addView(view)
                infolayout.addView(row)
            }
        } else {
            // A forced cell goes straight into the info container without a wrapping row.
            infolayout.addView(view)
        }
    }

    // -------------------------------------------------------------------------
    // View builders
    // -------------------------------------------------------------------------

    fun createInfoItem(title: String, value: String): View {
        val inflater = LayoutInflater.from(context)
        val container = inflater.inflate(R.layout.view_bottomsheet_info_item, null)
        (container.findViewById<TextView>(R.id.lv_label) as LabelView).text = title
        (container.findViewById<TextView>(R.id.lv_value) as LabelView).text = value
        // Weight 1 is what lets a cell take half of a two-slot row made by addInfoRow.
        container.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f)
        return container
    }

    /**
     * The tag picks the title: "hf", "ft", "et" or "pt". Any other tag gives an empty title. A
     * null side leaves that score view showing its layout's default text.
     */
    fun createPartialScoreItem(home: Int?, away: Int?, tag: String): View {
        val inflater = LayoutInflater.from(context)
        val container = inflater.inflate(R.layout.view_bottomsheet_partialscore_item, null)
        val scoreHome = container.findViewById<TextView>(R.id.lv_home_score) as LabelView
        val scoreAway = container.findViewById<TextView>(R.id.lv_away_score) as LabelView
        val title = container.findViewById<TextView>(R.id.lv_label) as LabelView
        title.text = when (tag) {
            "hf" -> "Half Time Score"
            "ft" -> "Full Time Score"
            "et" -> "Extra Time Score"
            "pt" -> "Penalty Score"
            else -> ""
        }
        if (home != null) scoreHome.text = "$home"
        if (away != null) scoreAway.text = "$away"
        container.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f)
        return container
    }

    /**
     * Both helpers are static, so they can be used without a builder instance.
     */
    companion object {
        @JvmStatic
        fun findContestantById(id: String, list: List<Contestant>?): Contestant? =
                list?.firstOrNull { it.id == id }

        @JvmStatic
        fun isOwnOrPenaltyGoal(goal: Goal): Boolean {
            // A goal with no type never counts as own or penalty, which keeps the goal.type!! in
            // the display-name branch from being reached with null.
            val t = goal.type ?: return false
            return t == Goal.GOAL_TYPE_OG || t == Goal.GOAL_TYPE_PG
        }
    }
}
