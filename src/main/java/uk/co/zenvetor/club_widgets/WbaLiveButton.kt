/*
 * Live indicator whose image pulses continuously from the moment the view is built. initView
 * inflates the layout, starts the animation if the image is found, and attaches the layout to fill
 * this view.
 */
package uk.co.zenvetor.club_widgets

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import uk.co.wellera.R

class WbaLiveButton : LinearLayout {
    var iw_icon: ImageView? = null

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
        val view = inflate(context, R.layout.layout_live_button, null)
        val imageView = view.findViewById<View>(R.id.iw_image) as ImageView?
        if (imageView != null) {
            // With one value per property, the animator runs from the image's current scale,
            // normally 1.0, up to 1.2.
            val scaleDown = ObjectAnimator.ofPropertyValuesHolder(
                imageView,
                PropertyValuesHolder.ofFloat("scaleX", 1.2f),
                PropertyValuesHolder.ofFloat("scaleY", 1.2f)
            )
            scaleDown.duration = 550
            scaleDown.repeatCount = ObjectAnimator.INFINITE
            // Infinite repeats in reverse mode make each 550 ms run grow and then shrink, so one
            // full pulse takes 1.1 seconds.
            scaleDown.repeatMode = ObjectAnimator.REVERSE
            scaleDown.start()
        }
        addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }
}
