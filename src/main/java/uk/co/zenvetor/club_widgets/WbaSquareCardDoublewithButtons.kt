/*
 * Extends the double square card with two labelled button containers. initViews inflates its
 * layout, binds the containers and labels to public fields and copies nine attribute entries from
 * attrGroupTwo into fields. It then recycles the array and fills the arrow visibility and five
 * label texts. No click handling is set here, and the five setters replace displayed texts only,
 * leaving the attribute-backed fields unchanged.
 */
package uk.co.zenvetor.club_widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import imageloading.ImageLoader
import app.outline.DimensionUtils
import app.stats.ThemeAttrs
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import uk.co.wellera.R

class WbaSquareCardDoublewithButtons : LinearLayout {

    var lv_title: LabelView? = null
    var lv_title_motto: LabelView? = null
    var lv_label_bottom: LabelView? = null
    var lv_label_button_one: LabelView? = null
    var lv_label_button_two: LabelView? = null
    /**
     * Bound from the layout, but this class gives them no listeners.
     */
    var container_button_one: View? = null
    var container_button_two: View? = null
    var iw_icon: ImageView? = null
    var title_label : String? = null
    var link: Boolean? = null
    var motto_label: String? = null
    var label_bottom: String? = null
    var label_button_one: String? = null
    var label_button_two: String? = null

    constructor(context: Context) : super(context) {
        initViews(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initViews(context, attrs, defStyle)
    }

    /**
     * Runs once per constructor; a second call would append another inflated copy and rebind every
     * field to it.
     */
    fun initViews(context: Context,attrs: AttributeSet?, defStyle: Int) {
        var linkValue: Boolean? = null

        val v = View.inflate(context, R.layout.layout_club_double_withbuttons_squarecard, null)
        container_button_one  = v.findViewById(R.id.container_button_one)
        container_button_two  = v.findViewById(R.id.container_button_two)
        lv_label_button_one  = v.findViewById(R.id.lv_label_button_one)
        lv_label_button_two  = v.findViewById(R.id.lv_label_button_two)
        lv_title  = v.findViewById(R.id.lv_title)
        lv_label_bottom  = v.findViewById(R.id.lv_label_bottom)
        lv_title_motto  = v.findViewById(R.id.lv_title_motto)

        // The arrow and the card are required: findViewById followed by !! throws if the layout
        // lacks either id, while the other lookups just leave their fields null.
        val imgRightArrow  = v.findViewById<ImageView>(R.id.iw_right_arrow)!!

        iw_icon  = v.findViewById(R.id.iw_icon)

        val card = v.findViewById<CardView>(R.id.card)!!

        // The index map for this group is 0 bottom label, 1 card colour, 2 icon drawable, 3 icon
        // tint, 4 link flag, 5 and 6 button labels, 7 motto and 8 title. For example, a card that
        // declares only a title at 8 and true at 4 shows that title and the arrow, and the other
        // labels get null.
        val ta = context.obtainStyledAttributes(attrs, ThemeAttrs.attrGroupTwo, defStyle, 0)

        if  (ta!=null && ta.hasValue(1) ){
            card.setCardBackgroundColor(ta.getColor(1, ContextCompat.getColor(this.context, R.color.transparent)))
        }

        if  (ta!=null && ta.hasValue(0) ){
            label_bottom = ta.getString(0) as String
        }

        if  (ta!=null && ta.hasValue(8)  ){
            title_label = ta.getString(8) as String
        }

        if  (ta!=null){
            linkValue = ta.getBoolean(4,false)
        }
        link = linkValue as Boolean

        if  (ta!=null && ta.hasValue(7) ){
            motto_label = ta.getString(7) as String
        }

        // Button labels are read only when present, so an unset button label leaves its field
        // null.
        if  (ta!=null &&  ta.hasValue(5)   ){
            label_button_one = ta.getString(5) as String
        }
        if  (ta!=null &&  ta.hasValue(6)  ){
            label_button_two = ta.getString(6) as String
        }

        // A drawable at 2 with a tint at 3 is loaded and then tinted, a drawable alone is loaded
        // untinted, and a tint alone is ignored.
        if  (ta!=null  &&  ta.hasValue(2) &&  ta.hasValue(3)  ){
            val imageResource = ta.getDrawable(2) as Drawable
            val drawableResource = ta.getColor(3, ContextCompat.getColor(this.context, R.color.transparent))
            ImageLoader.loadDrawable(iw_icon,imageResource)
            DimensionUtils.setImageTint(iw_icon, drawableResource)
        }else  if  (ta!=null  &&   ta.hasValue(2)  ){
            val imageResource = ta.getDrawable(2) as Drawable
            ImageLoader.loadDrawable(iw_icon,imageResource)
        }
        ta.recycle()

        // The arrow shows only when index 4 is true, since getBoolean defaults to false.
        if  (link==true){
            imgRightArrow.visibility=View.VISIBLE
        }else{
            imgRightArrow.visibility=View.GONE
        }

        lv_title?.setText(title_label)
        lv_title_motto?.setText(motto_label)
        lv_label_bottom?.setText(label_bottom)
        // Button two is set before button one, but the two calls are independent, so the order has
        // no effect.
        lv_label_button_two?.setText(label_button_two)
        lv_label_button_one?.setText(label_button_one)

        addView(v, ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setTitleLabel(title_label: String){
        lv_title?.setText(title_label)
    }
    fun setTitleMotto(title_motto: String){
        lv_title_motto?.setText(title_motto)
    }
    fun setLabelBottom(label_bottom: String){
        lv_label_bottom?.setText(label_bottom)
    }
    fun setLabelButton_one(label_button_one_: String){
        lv_label_button_one?.setText(label_button_one_)
    }
    fun setLabelButton_two(label_button_two_: String){
        lv_label_button_two?.setText(label_button_two_)
    }


}
