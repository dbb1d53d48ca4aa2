package othermedia.android.clubcast_lib.fensatro_behaviors

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * A horizontal linear layout manager (one full-width card after another) whose scrolling can be
 * switched off (the quiz carousel locks it while a question is answered).
 */
class CustomLinearLayout(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    var canScroll: Boolean = true

    override fun canScrollVertically(): Boolean = canScroll && super.canScrollVertically()

    override fun canScrollHorizontally(): Boolean = canScroll && super.canScrollHorizontally()
}
