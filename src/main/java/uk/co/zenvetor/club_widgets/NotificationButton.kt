/*
 * Toggle button that inflates a layout holding a normal and a white copy of its title and icon,
 * plus a slide view and a tick. A click flips selected_, redraws through setIsChecked and then
 * reports the new state to onButtonListener, while calling setIsChecked directly redraws without
 * notifying the listener. When selected it shows the white icon, grows the slide view to
 * notification_button_height and shows the tick, and when unselected it reverses this. setIcon and
 * setTitleLabel write the same value to both copies, so either state shows matching content.
 */
package uk.co.zenvetor.club_widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.outline.DimensionUtils
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import uk.co.wellera.R

class NotificationButton : LinearLayout {
    interface OnButtonListener {
        fun onSelectedChanged(isSelected: Boolean)
    }

    var title_label: String? = null
    var lv_title: LabelView? = null
    var lv_title_white: LabelView? = null
    var iw_icon: ImageView? = null
    var iw_icon_white: ImageView? = null
    var selected_ = false
    var v_slide: View? = null
    var notification_button_height = 0
    var onButtonListener: OnButtonListener? = null
    var tickIcon: ImageView? = null
    val animationDuration = 300L

    constructor(context: Context) : super(context) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs
    ) {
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
        // The layout is inflated without a parent, so it is attached below with match-parent size
        // to fill this button.
        val view = inflate(context, R.layout.layout_club_notification_button, null)
        // The dimension arrives in pixels and is truncated to an int, for example 47.6 becomes 47.
        notification_button_height = resources.getDimension(R.dimen.notification_button_height).toInt()
        lv_title = view.findViewById<View>(R.id.lv_title) as LabelView?
        lv_title_white = view.findViewById<View>(R.id.lv_title_white) as LabelView?
        iw_icon = view.findViewById<View>(R.id.iw_icon) as ImageView?
        iw_icon_white = view.findViewById<View>(R.id.iw_icon_white) as ImageView?
        v_slide = view.findViewById(R.id.v_slide)
        tickIcon = view.findViewById<View>(R.id.iw_tick) as ImageView?
        view.setOnClickListener {
            // The state flips before the redraw and the callback, so both of them see the new
            // value.
            selected_ = !selected_
            setIsChecked(selected_)
            onButtonListener?.onSelectedChanged(selected_)
        }
        addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setIcon(resId: Int) {
        DimensionUtils.tintView(iw_icon_white, resId, null)
        DimensionUtils.tintView(iw_icon, resId, null)
    }

    fun setIsChecked(isSelected: Boolean) {
        selected_ = isSelected
        if (isSelected) {
            iw_icon?.alpha = 0.0f
            iw_icon_white?.alpha = 1.0f
            val layoutParams = v_slide?.layoutParams
            // This throws if the inflated layout has no v_slide view.
            layoutParams!!.height = notification_button_height
            tickIcon?.visibility = VISIBLE
        } else setViewsAsUnSelected()
    }

    fun setTitleLabel(labelText: String) {
        lv_title?.text = labelText
        lv_title_white?.text = labelText
    }

    fun setViewsAsUnSelected() {
        iw_icon?.alpha = 1.0f
        iw_icon_white?.alpha = 0.0f
        val layoutParams = v_slide?.layoutParams
        // When unselected, the slide view collapses to a height of 1 pixel.
        layoutParams!!.height = 1
        tickIcon?.visibility = GONE
    }

    companion object {
        private const val INITIAL_STATE = 0
    }
}
