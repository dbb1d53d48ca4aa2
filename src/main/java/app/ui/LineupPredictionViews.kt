/*
 * Binds the lineup-prediction UI: formation picker tiles, match rows with date, venue and team
 * crests, and predicted versus confirmed formation labels. bindMatch drives a match row. It fills
 * static info and crests, then subscribes to the match's lineup presenter state and hands each
 * emission to a PredictionStateBinder, which receives this object so it can reuse the helpers
 * here. The subscription is stored as a tag on the row, so rebinding a recycled row disposes the
 * old one first. Colours, the icon table, the crest resolver and the shared MatchPredictionManager
 * are resolved once, when the object is built.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import app.content.LineupPredictionPresenter
import app.content.MatchPredictionManager
import app.database.AppDatabaseHelper
import app.feed2.LineupPredictorItem
import imageloading.ImageLoader
import app.feed2.FormationItem
import app.lineup2.LineupPredictionFragment
import app.dates.formatLongDate
import app.outline.DimensionUtils
import app.outline.ViewSizeHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.LineupPredictionData
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Outcome
import othermedia.android.clubcast_lib.fensatro_database.entities.lineup_prediction.Prediction
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import uk.co.wellera.R
import uk.co.wellera.R.id as ViewId

class LineupPredictionViews(val context: Context) {
    val crestResolver = AppDatabaseHelper(context)
    /**
     * Maps a formation string, written as digits without separators, to its pitch drawable. Lookup
     * is an exact string match, so any key not listed here gets the placeholder in bindFormation.
     */
    val formationIcons = HashMap<String, Int>().apply{
        put("442",R.drawable.ic_442)
        put("433",R.drawable.ic_433)
        put("41212",R.drawable.ic_442d)
        put("433",R.drawable.ic_433)
        put("451",R.drawable.ic_451)
        put("4411",R.drawable.ic_4411)
        put("4141",R.drawable.ic_4141)
        put("4231",R.drawable.ic_4231)
        put("4321",R.drawable.ic_4321)
        put("532",R.drawable.ic_532)
        put("541",R.drawable.ic_541)
        put("352",R.drawable.ic_352)
        put("343",R.drawable.ic_343)
        put("31312",R.drawable.ic_31312)
        put("4222",R.drawable.ic_4222)
        put("3511",R.drawable.ic_3511)
        put("3421",R.drawable.ic_3421)
        put("3412",R.drawable.ic_3412)
        put("3142",R.drawable.ic_3142)
        put("343d",R.drawable.ic_343d)
        put("4132",R.drawable.ic_4132)
        put("4240",R.drawable.ic_424)
        put("4312",R.drawable.ic_4312)
        put("3241",R.drawable.ic_3241)
        put("3331",R.drawable.ic_3331)
    }

    /**
     * Inflates a standalone formation tile, labels it with the dashed form of the formation and
     * shows its icon. Selected styling is applied only when an icon is found, and a null formation
     * leaves the image unset. A click reports the raw formation string, possibly null, to the
     * listener.
     */
    fun bindFormation(formationItem: FormationItem, context: Context, listener: LineupPredictionFragment.FormationListener): View {
        // Inflated with a null parent, so the XML root's layout params are dropped and are set
        // explicitly below.
        val view = LayoutInflater.from(context).inflate(R.layout.view_lineup_predictor_formation_item, null)
        val formationText = view.findViewById<LabelView>(ViewId.lv_title)
        val formationImage = view.findViewById<ImageView>(ViewId.iw_pitch)
        val formationName = formationItem.formation
        val selected = formationItem.selected

        formationText.text = formatFormation(formationName)

        formationName?.let { name ->
            val formationIcon = formationIcons[name]
            if(formationIcon != null){
                ImageLoader.loadDrawable(formationImage,
                    VectorDrawableCompat.create(this.context.resources,formationIcon,null))
                setSelectedStyle(view, selected)
            }else{
                ImageLoader.loadDrawable(formationImage,
                    VectorDrawableCompat.create(this.context.resources, R.drawable.ic_image_placeholder,null))
            }
        }
        // A weight of 1 makes tiles share spare space evenly along the parent LinearLayout's
        // orientation.
        var lp = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,1F)
        view.setOnClickListener {
            listener.onFormationSelected(formationName)
        }
        view.layoutParams = lp
        return view
    }


    /**
     * Double-checked creation of the process-wide MatchPredictionManager singleton. It runs once
     * while this object is constructed, and later instances reuse the existing manager.
     */
    val repository : MatchPredictionManager? = run {
        if (MatchPredictionManager.instance == null) {
            synchronized(MatchPredictionManager::class.java) {
                if (MatchPredictionManager.instance == null) {
                    MatchPredictionManager.instance = MatchPredictionManager(context)
                }
            }
        }
        MatchPredictionManager.instance
    }

    fun bindMatch(view: View, matchItem: LineupPredictorItem) {
        val match = matchItem.match
        // Gets the presenter for this match, then disposes any subscription left on the row's
        // lv_date tag by an earlier bind, so a recycled row stops receiving the previous match's
        // state.
        val lineupController : LineupPredictionPresenter? = repository?.getLineupController(context,match)
        (view.getTag(ViewId.lv_date) as? Disposable)?.dispose()
        bindMatchInfo(view,match)
        bindCrests(view,match)
        if(lineupController != null){
            // State is rendered on the main thread by a fresh PredictionStateBinder per emission,
            // and match is asserted non-null at that point. Any stream error hides the whole row.
            val disposable = lineupController.stateLiveData.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { t -> PredictionStateBinder(view, match!!, this).invoke(t) },{
                        view.visibility = View.GONE
                    }
                )
            // Kept on the row under the lv_date id key so that the next bindMatch call can dispose
            // it.
            view.setTag(ViewId.lv_date, disposable)

        }else{
            // The row is hidden when there is no presenter, whether the manager or the controller
            // is null.
            view.visibility = View.GONE
        }
    }



    companion object {
        @JvmStatic
        fun bindMatchInfo(view: View, match: Match?) {
            // The date text is always written, because formatLongDate is called on the possibly
            // null timestamp. The venue label is written only when a long name exists.
            var matchDate = view.findViewById<LabelView>(ViewId.lv_date)
            var matchVenue = view.findViewById<LabelView>(ViewId.lv_venue)

            val matchInfo = match?.matchInfo
            val date = matchInfo?.localDateTime_UTC.formatLongDate()
                matchDate?.text = date

            val venue = matchInfo?.venue?.longName

            if(venue != null){
                matchVenue?.text = venue
            }
        }

        @JvmStatic
        fun formatFormation(formation: String?): String{
                // Joins each character with a dash, so "4231" becomes "4-2-3-1" and "343d" becomes
                // "3-4-3-d". A null formation yields two spaces.
                return formation?.map { it.toString() }?.joinToString("-")?.trim() ?: "  "
        }
    }

    val colorRed = ContextCompat.getColor(context, R.color.fill_red)

    val colorGreen = ContextCompat.getColor(context, R.color.fill_green)

    val colorBackground = ContextCompat.getColor(context, R.color.background_primary)

    val colorFillQuaternary = ContextCompat.getColor(context, R.color.fill_quaternary)

    val colorLabelPrimary = ContextCompat.getColor(context, R.color.label_primary_alt)

    val colorFillPrimary = ContextCompat.getColor(context, R.color.fill_primary)

    val colorSeparator = ContextCompat.getColor(context, R.color.separator_secondary)

    /**
     * Tints the first fillCount child dots with the primary fill and the rest with the separator
     * colour. For example, 5 dots with fillCount 2 fill children 0 and 1 and leave 2 to 4
     * unfilled. A value of 0 or less fills none, and one at or above childCount fills all.
     */
    fun setProgressDots(container: LinearLayout, fillCount: Int) {

        val sizeNormal = DimensionUtils.dpToPx(7f).toInt()
        val sizeWide = DimensionUtils.dpToPx(8f).toInt()

        val childCount = container.childCount

        (0 until childCount).forEach { i ->
            val c = container.getChildAt(i)

            if (i < fillCount) {
                c.background = DimensionUtils.tintedDrawable(context, R.drawable.ic_xs_1, colorFillPrimary)

                // Filled dots whose current pixel width equals the 7dp size are passed to
                // ViewSizeHelper.setSize with 7dp, then 8dp. Any other width, including 0 before
                // layout, leaves the size alone.
                val width = c.width
                when (width) {
                    sizeNormal -> ViewSizeHelper.setSize(c, sizeNormal,sizeWide)
                }
            } else {
                c.background = DimensionUtils.tintedDrawable(context, R.drawable.ic_xs_1, colorSeparator)

                val width = c.width
                when (width) {
                    // Unfilled dots at the 8dp width get the reverse call: 8dp, then 7dp.
                    sizeWide -> ViewSizeHelper.setSize(c, sizeWide,sizeNormal)
                }
            }
        }
    }

    /**
     * Requires container_main to exist in the view, while divider is optional. When the tile is
     * unselected, the divider is made INVISIBLE rather than GONE, so it keeps its space.
     */
    fun setSelectedStyle(view: View, selected: Boolean) {
        val lineup_container = view.findViewById<View>(ViewId.container_main)
        val indicator = view.findViewById<View>(ViewId.divider)

        if(selected){
            lineup_container.background = ContextCompat.getDrawable(context, R.drawable.background_semicards_selected)
            indicator?.let { it.visibility = View.VISIBLE }
        }else{
            lineup_container.background = ContextCompat.getDrawable(context, R.drawable.background_round_general_item)
            indicator?.let {  it.visibility = View.INVISIBLE }
        }

    }


    /**
     * Loads each contestant's crest into the home or away image according to its position value,
     * with a tiny fallback crest drawable. Any other position, or a missing one, is ignored.
     */
    fun bindCrests(view: View, match: Match?) {

        val home_crest = view.findViewById<ImageView>(ViewId.iw_crest_home)
        val away_crest = view.findViewById<ImageView>(ViewId.iw_crest_away)

        match?.matchInfo?.contestant?.let { c ->
            c.forEach { rel ->
                when(rel.position ?: ""){
                    "home" -> {
                    ImageLoader.loadUrl(home_crest,
                        crestResolver.getCrestUrl(rel, null),
                            R.drawable.ic_fall_back_crest_tiny_padding,
                            null, null
                        )
                    }
                    "away" -> {
                        ImageLoader.loadUrl(away_crest,
                            crestResolver.getCrestUrl(rel, null),
                            R.drawable.ic_fall_back_crest_tiny_padding,
                            null, null
                        )
                    }
                }
            }
        }
    }

    /**
     * Writes the prediction's formation into lv_formation_predicted_label and the outcome's
     * formation into lv_formation_label, both in dashed form. A null value leaves that label's
     * current text in place.
     */
    fun bindFormation(itemView: View, t: LineupPredictionData?) {

        val predictionIndicator = itemView.findViewById<View>(ViewId.container_formation_predicted)
        val formationLabel = itemView.findViewById<LabelView>(ViewId.lv_formation_predicted_label)
        val predictedFormationLabel = itemView.findViewById<LabelView>(ViewId.lv_formation_label)


        val prediction : Prediction? = t?.prediction
        val confirmed : Outcome? = t?.outcome

        val predictedFormation = prediction?.formation
        val confirmedFormation = confirmed?.formation


        if(predictedFormation != null){
            formationLabel.text = formatFormation(predictedFormation)
        }
        if(confirmedFormation != null){
            predictedFormationLabel.text = formatFormation(confirmedFormation)
        }
    }



}
