/*
 * Wraps an inflated score-prediction layout in a LinearLayout and exposes its child views as
 * public nullable fields. Every constructor calls initViews, which binds the fields, gives both
 * pickers the same 0 to 9 range and then attaches the layout. The setters act only on those bound
 * fields, so they depend on initViews having run and on the layout holding the matching ids. If an
 * id is not found, its field stays null and the matching setter does nothing.
 */
package uk.co.zenvetor.club_widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.garlavo.awestbrom_lib.wba_widgets.numberPicker.NumberPickerView
import imageloading.ImageLoader
import app.outline.DimensionUtils
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import uk.co.wellera.R

class WbaScorePredictorView : LinearLayout {
    var numberPicker_away: NumberPickerView? = null

    var numberPicker_home: NumberPickerView? = null

    var iw_competition: ImageView? = null

    var iw_crest_away: ImageView? = null

    var iw_crest_home: ImageView? = null

    var lv_venue: LabelView? = null

    var lv_date: LabelView? = null

    var container_button_cancel: View? = null

    var container_button_save: View? = null

    var container_progress_bar: View? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    /**
     * Each call inflates a fresh copy with no parent, appends it as a MATCH_PARENT child and
     * rebinds every field to the new copy, so it is meant to run once, from a constructor.
     */
    fun initViews(context: Context) {
        val v = View.inflate(context, R.layout.layout_score_predictor_view, null)
        iw_competition = v.findViewById(R.id.iw_competition)
        container_progress_bar = v.findViewById(R.id.container_progress_bar)
        lv_date = v.findViewById(R.id.lv_date)
        lv_venue = v.findViewById(R.id.lv_venue)
        iw_crest_home = v.findViewById(R.id.iw_crest_home)
        iw_crest_away = v.findViewById(R.id.iw_crest_away)
        container_button_cancel = v.findViewById(R.id.container_button_cancel)
        container_button_save = v.findViewById(R.id.container_button_save)

        // Both pickers get setValuesRange(0, 9) only when their id was found; each !! is guarded
        // by the null check just before it.
        numberPicker_home = v
            .findViewById(R.id.np_home)
        if (numberPicker_home != null) {
            numberPicker_home!!.setValuesRange(0, 9)
        }
        numberPicker_away = v
            .findViewById(R.id.np_away)

        if (numberPicker_away != null) {
            numberPicker_away!!.setValuesRange(0, 9)
        }

        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        addView(v, layoutParams)
    }

    /**
     * Scrolls the home picker's LinearLayoutManager so the item at position sits 42 dp, converted
     * to pixels, from the start edge. Nothing happens if the picker or its layout manager is null.
     * setAwayNumberPickerPosition does the same for the away picker.
     */
    fun setHomeNumberPickerPosition(position: Int) {
        if (numberPicker_home != null) {
            numberPicker_home!!.linearLayoutManager?.scrollToPositionWithOffset(
                position,
                DimensionUtils.dpToPx(42.0f).toInt()
            )
        }
    }

    fun setAwayNumberPickerPosition(position: Int) {
        if (numberPicker_away != null) {
            numberPicker_away!!.linearLayoutManager?.scrollToPositionWithOffset(
                position,
                DimensionUtils
                    .dpToPx(42.0f).toInt()
            )
        }
    }

    fun setCompetitionLogo(competitionLogoUrl: String?) {
        ImageLoader.loadUrl(iw_competition, competitionLogoUrl, null, null, null)
    }

    /**
     * A null url returns without calling ImageLoader, so the previous crest stays. Unlike
     * setCompetitionLogo, this passes a drawable resource as the third argument.
     */
    fun setImageViewHome(url: String?) {
        if (url != null) {
            ImageLoader.loadUrl(iw_crest_home, url, R.drawable.ic_fall_back_crest_tiny_padding, null, null)
        }
    }

    fun setImageViewAway(url: String?) {
        if (url != null) {
            ImageLoader.loadUrl(iw_crest_away, url, R.drawable.ic_fall_back_crest_tiny_padding, null, null)
        }
    }

    /**
     * Hiding uses GONE rather than INVISIBLE, so the progress container also gives up its layout
     * space.
     */
    fun setVisibilityLoadSpinner(visible: Boolean) {
        if (container_progress_bar != null) {
            container_progress_bar!!.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    fun setOnHomeNumberPickerListener(listener: NumberPickerView.OnValueSelectedListener) {
        if (numberPicker_home != null) {
            numberPicker_home!!.setListener(listener)
        }
    }

    fun setOnAwayNumberPickerListener(listener: NumberPickerView.OnValueSelectedListener) {
        if (numberPicker_away != null) {
            numberPicker_away!!.setListener(listener)
        }
    }

}
