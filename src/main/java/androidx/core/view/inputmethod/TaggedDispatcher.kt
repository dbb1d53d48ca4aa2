/*
 * Bundles four callback interfaces into one class, with an integer tag selecting the body. The
 * RxJava consumer forwards a streaming session to an emitter or hides a news overlay on error. The
 * mapping function either records feed hashes under cache locks or stamps category ids onto news
 * items. A section-action handler opens a story screen, and an activity-result handler finishes
 * registration. Each branch casts the shared target to its own type, so tag and target must be
 * built as a matching pair; every mapping branch returns the input feed so it can sit inside an Rx
 * chain.
 */
package androidx.core.view.inputmethod

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import app.feed3.NewsRepository
import app.feed3.PlayersRepository
import app.feed3.SeasonStatsRepository
import app.fensatro.profile.PlayerCache
import app.fensatro.profile.StatsCache
import app.news2.NewsListFragment
import app.news2.SectionCallback
import app.overlay.TimedOverlay

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.StatsFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PlayersFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.KSession

import uk.co.wellera.ui.news.news_stories.NewsStoriesActivity
import uk.co.wellera.ui.news.news_stories.StoryFragment
import uk.co.wellera.ui.singlesignon.RegisterActivity

/**
 * Shared implementation of several small callbacks; [tag] selects which body runs and [target] is the captured target.
 * The cases that are a library's own lambda or need classes no registry serves are in TaggedDispatcherLeftOut.kt.
 */
class TaggedDispatcher(@JvmField val target: Any?, @JvmField val tag: Int) : Function<Any?, Any?>, Consumer<Any?>, SectionCallback,
    ActivityResultCallback<ActivityResult> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        when (tag) {
            // Tags 0 and 1 run the same body: the session is emitted once and the stream then
            // completes, so downstream receives exactly one value.
            0 -> {
                val session = value as KSession
                val createEmitter = target as ObservableEmitter<Any?>
                createEmitter.onNext(session)
                createEmitter.onComplete()
            }
            1 -> {
                val session = value as KSession
                val createEmitter = target as ObservableEmitter<Any?>
                createEmitter.onNext(session)
                createEmitter.onComplete()
            }
            else -> {
                // Any other tag treats the value as an error and only hides the overlay; the
                // throwable's contents are not read.
                val fragment: TimedOverlay = target as NewsListFragment
                val error = value as Throwable
                fragment.setVisible(false)
            }
        }
    }

    override fun apply(input: Any): Any? = when (tag) {
        // The stats hash is written to state while holding liveLock, the lock this cache uses for
        // that field.
        10 -> {
            val dataSource = target as StatsCache
            val feed = input as StatsFeed
            val hash: Int? = feed.hashCode()
            synchronized(dataSource.liveLock) {
                dataSource.state = hash
                feed
            }
        }
        11 -> {
            // The cast only checks the target's type; the repository is not used further.
            target as NewsRepository
            val feed: NewsCategoryFeed? = input as NewsCategoryFullListFeed?
            if (feed != null) {
                val id = feed.id
                if (id != null) {
                    val items = feed.items
                    for (i in 0 until items.size) {
                        items[i].category_id = id
                    }
                }
            }
            feed
        }
        12 -> {
            // The target is held as PlayerCache, so indexLock and cacheVersion are resolved
            // through that type.
            val dataSource: PlayerCache = target as PlayersRepository
            val feed = input as PlayersFeed
            val hash: Int? = feed.hashCode()
            synchronized(dataSource.indexLock) {
                dataSource.cacheVersion = hash
                feed
            }
        }
        else -> {
            val repository = target as SeasonStatsRepository
            val feed = input as SeasonStatsFeed
            val hash: Int? = feed.hashCode()
            synchronized(repository.lock) {
                repository.counter = hash
                feed
            }
        }
    }

    override fun onSectionAction(action: Int, path: String?) {
        val fragment = target as StoryFragment
        // Only action code 2 opens a story and other codes are ignored; the path, which may be
        // null, is passed on under news_path.
        if (action == 2) {
            val intent = Intent(fragment.context, NewsStoriesActivity::class.java)
            intent.putExtra("news_path", path)
            fragment.startActivity(intent)
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        val activity = target as RegisterActivity
        // Any result other than RESULT_OK leaves the activity open.
        if (result.resultCode == Activity.RESULT_OK) {
            activity.onFinish()
        }
    }
}
