package stories

import android.view.View
import uk.co.wellera.ui.news.news_stories.StoryFragment

/**
 * The left half of a story goes back to the previous story.
 */
class LeftButtonClickListener(val owner: StoryFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.navigationListener?.onDismissed()
    }
}
