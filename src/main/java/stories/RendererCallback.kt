package stories

import app.fensatro.model.ResponseMessage
import app.peltavio.adapter.ActionListener
import uk.co.wellera.ui.news.news_stories.StoryFragment

/**
 * Taps on the cards drawn inside a story go to the screen hosting the story, when that screen
 * routes feed actions.
 */
class RendererCallback(val owner: StoryFragment) : ActionListener {
    override fun onAction(message: ResponseMessage?) {
        (owner.activity as? ActionListener)?.onAction(message)
    }
}
