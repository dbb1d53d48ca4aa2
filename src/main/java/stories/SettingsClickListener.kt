package stories

import android.content.Intent
import android.view.View
import uk.co.wellera.ui.news.news_stories.StoryFragment
import uk.co.wellera.ui.settings.SettingsActivity

/**
 * The settings button of a story opens the app settings.
 */
class SettingsClickListener(val owner: StoryFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.startActivity(Intent(owner.requireContext(), SettingsActivity::class.java))
    }
}
