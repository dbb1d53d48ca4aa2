package stories

import android.view.View
import app.icons.FieldImageUtils
import datetime.DateTimeFormatUtils
import imageloading.ImageLoader
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed
import uk.co.wellera.R
import uk.co.wellera.ui.news.news_stories.StoriesHideCallback
import uk.co.wellera.ui.news.news_stories.StoryFragment

/**
 * Shows a loaded story: its header (image, category, title and age) and its content blocks, which
 * the renderer adds below the header; the loading page is hidden once they are in.
 */
class StoriesHolder(@JvmField val owner: StoryFragment) : Observer<NewsFeed> {

    override fun onSubscribe(d: Disposable) {
    }

    override fun onNext(feed: NewsFeed) {
        owner.titleLabel.text = feed.title ?: ""
        owner.categoryLabel.text = feed.fieldCategory?.name ?: ""
        owner.timeLabel.text = DateTimeFormatUtils.timeAgoFromEpoch(feed.created)
        val image = FieldImageUtils.getFeedImage(feed)
        ImageLoader.load(owner.headerImage, image?.focalPoint, image?.uriCc640x360, R.drawable.latestmagefall)
        owner.playButton.visibility = if (feed.isaVideo()) View.VISIBLE else View.GONE
        owner.videoController.renderFeed(owner.contentContainer, feed, owner.nextNewsPath, StoriesHideCallback(this))
    }

    override fun onError(e: Throwable) {
        owner.webView.visibility = View.GONE
    }

    override fun onComplete() {
    }
}
