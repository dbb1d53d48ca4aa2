/*
 * Builds one poll answer row by inflating a fixed layout into this LinearLayout and keeping
 * references to the title, icon, percentage and count labels, the progress bar, the choice
 * container and the crosses view. Callers fill the row through the setters after construction.
 * setProgress shows the percentage label and fills the bar, either at once or with a half-second
 * animation from zero. setTick slides the choice container left and shows the crosses view, and
 * the container's tag is the state that keeps the crosses shown once the row has been ticked.
 */
package uk.co.zenvetor.club_widgets

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.ContentLoadingProgressBar
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import uk.co.wellera.R
import app.outline.DimensionUtils

class WbaPollCardElement : LinearLayout {

    var lv_title: LabelView? = null
    var iw_icon: ImageView? = null
    var lv_vote_percentage: LabelView? = null
    var lv_vote_count: LabelView? = null
    var contentLoadingProgressBar: ContentLoadingProgressBar? = null
    var container_choice: View? = null
    var crosses: View? = null

    var choice_id: Long? = null

    constructor(context: Context) : super(context) {initViews(context)}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {initViews(context)}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {initViews(context)}

    /**
     * Distance that setTick shifts the choice container left; it is 40 passed through dpToPx and
     * is applied negated.
     */
    var marginLeft: Float = DimensionUtils.dpToPx(40f)

    fun setChoice_id(id: Long) {
        choice_id = id
    }

    @SuppressLint("InflateParams")
    fun initViews(context: Context) {
        // Inflating with a null parent means the layout's own root params are not applied, so
        // addView below supplies MATCH_PARENT params explicitly.
        val view= inflate(context, R.layout.layout_club_poll_choice_element,null)
        lv_title = view.findViewById(R.id.lv_title)
        iw_icon = view.findViewById(R.id.iw_icon)
        contentLoadingProgressBar = view.findViewById(R.id.progress_bar)
        lv_vote_percentage = view.findViewById(R.id.lv_vote_percentage)
        lv_vote_count = view.findViewById(R.id.lv_vote_count)
        container_choice = view.findViewById(R.id.container_choice)
        crosses = view.findViewById(R.id.crosses)
        // Every bar starts empty and the vote count starts hidden; setVoteCount changes only the
        // count's text, not its visibility.
        contentLoadingProgressBar!!.setProgress(0)
        lv_vote_count?.visibility=View.GONE
        addView(view,ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun setIconVisible(show:Boolean){
        iw_icon?.visibility = if(show) View.VISIBLE else View.GONE
    }

    fun setProgress(progress:Int,animated:Boolean){

        lv_vote_percentage?.visibility=View.VISIBLE

        if(animated){
            // The animator drives the bar's progress property and always starts from 0, so
            // repeated animated calls replay the fill from empty rather than from the current
            // value.
            val animation1: ObjectAnimator = ObjectAnimator.ofInt(contentLoadingProgressBar, "progress", 0, progress)
            animation1.duration = 500 // 0.5 second
            animation1.start()
        }else{
            contentLoadingProgressBar?.progress=progress
        }


    }

    fun setTick(show:Boolean,animated:Boolean){

        if(show) {
            // The tag is written only when show is true and is never cleared here, so it records
            // that this row has been ticked at least once.
            container_choice?.tag = show

            if (animated)
                container_choice?.animate()?.translationX(-marginLeft)?.start()
            else
                container_choice?.translationX=-marginLeft
        }

        // Crosses stay visible after a later setTick(false, ...) if the tag was set earlier, and
        // the translation also stays in place; for example setTick(true, false) followed by
        // setTick(false, false) leaves crosses VISIBLE.
        crosses?.visibility = if(show||container_choice?.tag!=null&&container_choice?.tag as Boolean) View.VISIBLE else View.GONE


    }

    fun setTitle(title_label:String){
        lv_title?.text = title_label
    }

    fun setVoteCount(vote_count:String){
        lv_vote_count?.text = vote_count
    }

    fun setVotePercentage(vote_percentage:String){
        lv_vote_percentage?.text = vote_percentage
    }

}
