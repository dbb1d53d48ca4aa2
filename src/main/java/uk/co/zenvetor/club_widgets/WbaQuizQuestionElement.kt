/*
 * Shows one quiz question row by inflating a layout into this LinearLayout and keeping its title
 * label, status icon, arrow and main container. setElementStyle switches the container background
 * and the icon between the neutral, wrong and correct states, tinting the icon through
 * DimensionUtils.applyTint. It also shows the arrow for a single question value only, while the
 * text is set separately through setTitle.
 */
package uk.co.zenvetor.club_widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import uk.co.wellera.R
import app.outline.DimensionUtils

class WbaQuizQuestionElement : LinearLayout {

    var lv_title: LabelView? = null
     var iw_icon: ImageView? = null
    var iw_arrow: ImageView? = null
    var container_main: View? = null

    var view_id:String?=null

    /**
     * Read from resources while the object is built, after the LinearLayout constructor has run;
     * it is used only as the tint for the correct tick.
     */
    var color_argyle_fill = ContextCompat.getColor(context, R.color.fill_primary)

    constructor(context: Context) : super(context) {initViews(context)}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {initViews(context)}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {initViews(context)}

    fun initViews(context: Context) {
        @SuppressLint("InflateParams") val view= inflate(context, R.layout.layout_club_quiz_question_element,null)
        lv_title = view.findViewById(R.id.lv_title)
        iw_icon = view.findViewById(R.id.iw_icon)
        iw_arrow = view.findViewById(R.id.iw_arrow)
        container_main = view.findViewById(R.id.container_main)
        addView(view,ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setElementStyle(type:ElementStyle,question:Int?){

        // The arrow shows only when question equals 1; null or any other number hides it with
        // GONE.
        iw_arrow?.visibility = if(question!=null&&question==1) View.VISIBLE else View.GONE

        when(type){
            ElementStyle.NEUTRAL->{
                container_main?.setBackgroundResource(R.drawable.background_quiz_question_element_neutral)
                // INVISIBLE, unlike GONE, still reserves the icon's space in the layout.
                iw_icon?.visibility = View.INVISIBLE
            }
            ElementStyle.WRONG->{
                container_main?.setBackgroundResource(R.drawable.background_quiz_question_element_wrong)
                iw_icon?.visibility = View.VISIBLE
                // The cross is tinted with a null colour argument, whereas the tick below gets
                // color_argyle_fill.
                DimensionUtils.applyTint(iw_icon, R.drawable.ic_icon_quiz_cross,null)
            }
            ElementStyle.CORRECT->{
                container_main?.setBackgroundResource(R.drawable.background_quiz_question_element_correct)
                iw_icon?.visibility = View.VISIBLE
                DimensionUtils.applyTint(iw_icon, R.drawable.ic_icon_quiz_tick,color_argyle_fill)
            }
        }
    }

    fun setTitle(title_label:String){
        lv_title?.text = title_label
    }

    /**
     * Styles accepted by setElementStyle, each mapped to its own background drawable.
     */
    enum class ElementStyle{NEUTRAL,WRONG,CORRECT}
}
