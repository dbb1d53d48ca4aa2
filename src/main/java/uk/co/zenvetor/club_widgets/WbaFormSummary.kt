/*
 * Shows a team's recent results as a row of form segments. Each segment has a bar tinted green for
 * a win, red for a loss or the inactive colour for a draw. initView finds the six segment
 * containers and bar images in the inflated layout. setForm then hides all segments and, for each
 * result character in the given string, shows its segment and tints its bar. Calling setForm again
 * resets the row before drawing the new results.
 */
package uk.co.zenvetor.club_widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.outline.DimensionUtils
import java.util.Locale
import uk.co.wellera.R

class WbaFormSummary : LinearLayout {
    private var formSegment1: View? = null
    private var formSegment2: View? = null
    private var formSegment3: View? = null
    private var formSegment4: View? = null
    private var formSegment5: View? = null
    private var formSegment6: View? = null
    private var barView1: ImageView? = null
    private var barView2: ImageView? = null
    private var barView3: ImageView? = null
    private var barView4: ImageView? = null
    private var barView5: ImageView? = null
    private var barView6: ImageView? = null
    /**
     * Property initializers run before the secondary constructor bodies, so these colours are
     * already resolved when initView uses them.
     */
    val color_w = ContextCompat.getColor(context, R.color.fill_green)
    val color_d = ContextCompat.getColor(context, R.color.fill_inactive)
    val color_l = ContextCompat.getColor(context, R.color.fill_red)

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context)
    }

    fun initView(context: Context) {
        val view = inflate(context, R.layout.layout_club_form_summary, null)
        val formIconUnselected = DimensionUtils.tintedDrawable(context, R.drawable.ic_icon_matches, color_d)
        val formIconWin = DimensionUtils.tintedDrawable(context, R.drawable.ic_icon_matches, color_w)
        val formIconLoss = DimensionUtils.tintedDrawable(context, R.drawable.ic_icon_matches, color_l)
        formSegment1 = view.findViewById<View>(R.id.container_1)
        formSegment2 = view.findViewById<View>(R.id.container_2)
        formSegment3 = view.findViewById<View>(R.id.container_3)
        formSegment4 = view.findViewById<View>(R.id.container_4)
        formSegment5 = view.findViewById<View>(R.id.container_5)
        formSegment6 = view.findViewById<View>(R.id.container_6)
        barView1 = view.findViewById<View>(R.id.v_bar_1) as ImageView?
        barView2 = view.findViewById<View>(R.id.v_bar_2) as ImageView?
        barView3 = view.findViewById<View>(R.id.v_bar_3) as ImageView?
        barView4 = view.findViewById<View>(R.id.v_bar_4) as ImageView?
        barView5 = view.findViewById<View>(R.id.v_bar_5) as ImageView?
        barView6 = view.findViewById<View>(R.id.v_bar_6) as ImageView?
        addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setForm(form: String) {
        // Every segment is hidden first, so results from an earlier call never stay visible.
        formSegment1?.visibility = GONE
        formSegment2?.visibility = GONE
        formSegment3?.visibility = GONE
        formSegment4?.visibility = GONE
        formSegment5?.visibility = GONE
        formSegment6?.visibility = GONE
        var string = form
        // Only the first three characters are used; for example, "WDLWW" draws W, D and L into
        // segments 1 to 3. An empty string leaves every segment hidden.
        if (string.length > 3) {
            string = string.substring(0, 3)
        }
        for (index in 0 until string.length) {
            var color: Int? = null
            var segment: View? = null
            var bar: ImageView? = null
            // Case and surrounding whitespace are dropped, so "W" and "w" both give the win
            // colour, and a blank character becomes an empty string.
            val character: String = string[index].toString().lowercase(Locale.getDefault()).trim()

            // Any other character leaves color null, so its segment is shown but its bar keeps
            // whatever tint it had before.
            when (character) {
                "w" -> color = color_w

                "l" -> color = color_l

                "d" -> color = color_d
            }
            // The character's position picks which container and bar it draws into.
            when (index) {
                0 -> {
                    segment = formSegment1; bar = barView1
                }

                1 -> {
                    segment = formSegment2; bar = barView2
                }

                2 -> {
                    segment = formSegment3; bar = barView3
                }

                3 -> {
                    segment = formSegment4; bar = barView4
                }

                4 -> {
                    segment = formSegment5; bar = barView5
                }

                5 -> {
                    segment = formSegment2; bar = barView6
                }
            }
            // Only indexes that map to a segment are shown and tinted.
            if (index in 0..5) {
                segment?.visibility = VISIBLE
                if (color != null) {
                    DimensionUtils.tintImageView(bar, color)
                }
            }
        }
    }
}
