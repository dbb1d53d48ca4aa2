/*
 * Builds one player option for a poll by inflating a player layout into this LinearLayout and
 * holding its name and surname labels, player image, percentage label, progress bar, and the
 * choice container with its crosses view. After construction callers set the texts. setProgress
 * then reveals the percentage and fills the bar, either instantly or over 500 ms starting from
 * zero. setTick slides the choice container left and reveals the crosses, and the container's tag
 * carries the ticked state across calls, so the crosses remain shown once the player has been
 * ticked.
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
import othermedia.android.clubcast_lib.fensatro_widgets.CcImageView
import othermedia.android.clubcast_lib.fensatro_widgets.LabelView
import uk.co.wellera.R
import app.outline.DimensionUtils

class WbaPoll_PlayerCardElement : LinearLayout {

    var lv_name: LabelView? = null
    var lv_surname: LabelView? = null
    var iw_icon: ImageView? = null
    var lv_vote_percentage: LabelView? = null

    var iw_player_image: CcImageView? = null

    var container_progress_bar: View? = null
    var contentLoadingProgressBar: ContentLoadingProgressBar? = null


    var container_choice: View? = null
    var crosses: View? = null

    var choice_id: Long? = null
    var ishighlighted = false

    /**
     * Shift that setTick applies as a negative translationX; it is 40 passed through dpToPx.
     */
    var marginLeft: Float = DimensionUtils.dpToPx(40f)

    constructor(context: Context) : super(context) {initViews(context)}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {initViews(context)}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {initViews(context)}

    fun setChoice_id(id: Long) {
        choice_id = id
    }

    @SuppressLint("InflateParams")
    fun initViews(context: Context) {
        // With a null parent the layout's root params are dropped, which is why addView passes
        // MATCH_PARENT params for both dimensions.
        val view= inflate(context, R.layout.layout_club_poll_player_choice_element,null)

        container_progress_bar = view.findViewById(R.id.container_progress_bar)
        container_choice = view.findViewById(R.id.container_choice)
        crosses = view.findViewById(R.id.crosses)

        lv_name = view.findViewById(R.id.lv_name)
        lv_surname = view.findViewById(R.id.lv_surname)
        contentLoadingProgressBar = view.findViewById(R.id.progress_bar)
        iw_player_image = view.findViewById(R.id.iw_player_image)
        lv_vote_percentage = view.findViewById(R.id.lv_vote_percentage)
        // The bar begins at zero, and the percentage label keeps the visibility the layout gives
        // it until setProgress sets it VISIBLE.
        contentLoadingProgressBar!!.progress = 0

        addView(view,ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT))

    }

    fun setIconVisible(show:Boolean){
        iw_icon?.visibility = if(show) View.VISIBLE else View.GONE
    }


    fun setHighlight(value:Boolean){
        ishighlighted = value
    }

    fun setName(name:String){
        lv_name?.text = name
    }

    fun setProgress(progress:Int,animated:Boolean){

        lv_vote_percentage?.visibility = View.VISIBLE

        if(animated){
            // ObjectAnimator calls the bar's progress setter by name on each frame, from 0 up to
            // the target, so a second animated call restarts from empty; for a progress of 60 the
            // bar runs from 0 to 60 over 500 ms.
            val animation1: ObjectAnimator = ObjectAnimator.ofInt(contentLoadingProgressBar, "progress", 0, progress)
            animation1.duration = 500 // 0.5 second
            animation1.start()
        }else{
            contentLoadingProgressBar?.progress=progress
        }


    }

    fun setSurname(surname:String){
        lv_surname?.text = surname
    }


    fun setTick(show:Boolean,animated:Boolean){
        if(show) {

            // Only a true show writes the tag; nothing here resets it to false.
            container_choice?.tag = show

            if (animated)
                container_choice?.animate()?.translationX(-marginLeft)?.start()
            else
                container_choice?.translationX=-marginLeft
        }

        // Visible when show is true now or when the tag holds true from an earlier tick; for a row
        // never ticked the tag is null, so the null check stops before the cast.
        crosses?.visibility = if(show||container_choice?.tag!=null&&container_choice?.tag as Boolean) View.VISIBLE else View.GONE
    }

    fun setVotePercentage(vote_percentage:String){
        lv_vote_percentage?.text = vote_percentage
    }

}
