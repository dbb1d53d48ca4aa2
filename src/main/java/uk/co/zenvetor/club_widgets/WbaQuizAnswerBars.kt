/*
 * Draws a horizontal strip of oval dots, one per quiz question, inside an inner horizontal
 * LinearLayout created in initViews. setAnswerList rebuilds every dot from an answer list and the
 * current question index, choosing each dot's size and colour. onSizeChanged recomputes the dot
 * sizes and margin from the view height. The size fields are read only while dots are being built,
 * so dots already on screen keep their old size until setAnswerList runs again; colours are read
 * once from resources at construction.
 */
package uk.co.zenvetor.club_widgets

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import uk.co.wellera.R
import app.outline.DimensionUtils

class WbaQuizAnswerBars:LinearLayout {

    var rootView:LinearLayout? = null
    private var primaryColor: Int? = null
    private var redColor: Int? = null
    private var transparentColor: Int? = null
    private var claretColor: Int? = null

    private var normalWidth:Int? = null
    private var normalHeight:Int? = null
    private var selectedWidth:Int? = null
    private var selectedHeight:Int? = null
    private var barMargin:Int? = null

    constructor(context: Context) : super(context) {initViews(context)}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {initViews(context)}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {initViews(context)}

    fun initViews(context: Context){

        primaryColor = ContextCompat.getColor(getContext(), R.color.fill_primary)
        redColor = ContextCompat.getColor(getContext(), R.color.fill_red)
        transparentColor = ContextCompat.getColor(getContext(), R.color.transparent)
        claretColor = ContextCompat.getColor(getContext(), R.color.claret)

        // Defaults that setAnswerList uses until the first onSizeChanged replaces them with
        // height-based values.
        normalHeight = DimensionUtils.dpToPx(18f).toInt()
        normalWidth = DimensionUtils.dpToPx(4f).toInt()

        barMargin = DimensionUtils.dpToPx(4f).toInt()

        selectedWidth = DimensionUtils.dpToPx(4f).toInt()
        selectedHeight = DimensionUtils.dpToPx(20f).toInt()


        rootView = LinearLayout(context)
        rootView!!.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
        rootView!!.orientation = HORIZONTAL
        addView(rootView,ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Bar sizes follow the view height

        val size = DimensionUtils.dpToPx((h/Resources.getSystem().displayMetrics.density)-10).toInt()

        selectedHeight = size
        selectedWidth = size

        // Normal dots are half the selected size and the margin is half the selected width, using
        // integer division, so a size of 41 gives normal dots and a margin of 20.
        normalHeight = size/2
        normalWidth = size/2

        barMargin = selectedWidth!!/2
    }

    fun setAnswerList(answers:List<Boolean>,total_questions:Int,question:Int?){



        // Every call starts from an empty strip, so the dot count equals total_questions; a count
        // of zero or less leaves the strip empty.
        rootView?.removeAllViews()

        for (i in 0 until total_questions){


            // Indexes beyond answers.size count as unanswered (null), and entries past
            // total_questions are never read.
            val correct = if(answers.size>i) answers[i] else null

            // question is a zero-based index compared with i; null marks no dot as current.
            val current = if(question!=null) i == question else null

            rootView?.apply {

                val imageView = ImageView(this@WbaQuizAnswerBars.context)

                val layoutParams = if(current!=null&&current) LayoutParams(selectedWidth!!,selectedHeight!!) else LayoutParams(normalWidth!!,normalHeight!!)

                // Margins are set on the top, right and bottom only, so the first dot sits flush
                // with the left edge and each later dot is spaced by barMargin.
                layoutParams.setMargins(0,barMargin!!,barMargin!!,barMargin!!)
                layoutParams.gravity = Gravity.CENTER_VERTICAL

                // The current question takes priority over its answer: claret, then primary for a
                // correct answer, red for a wrong one, and transparent when there is no answer;
                // for example, answers [true, false] with total 4 and question 2 give primary,
                // red, a larger claret dot, then transparent.
                val fillColor = if(current!=null && current) claretColor else if(correct!=null&&correct) primaryColor else if(correct!=null&&!correct) redColor else transparentColor

                imageView.setImageDrawable(ShapeDrawable(OvalShape()).apply {
                    // The drawable's intrinsic size is set to match the layout params, so the oval
                    // fills its slot.
                    intrinsicHeight = layoutParams.height
                    intrinsicWidth = layoutParams.width
                    paint.color = fillColor!!
                })
                imageView.layoutParams = layoutParams
                addView(imageView)
            }
        }
    }
}
