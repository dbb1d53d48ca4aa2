/*
 * Serves as the subscribe logic for three unrelated streams, chosen by source: 0 checks the push
 * setup and registers the token, 1 loads a news timeline, and any other value emits a single
 * empty-space view. kind carries the object that each branch needs and is cast without a check, so
 * a mismatched pair throws ClassCastException when subscribed.
 */
package push

import android.view.LayoutInflater
import common.AppUtils
import app.content.PrimaryDataManager
import app.fensatro.profile.FeedConsumer
import app.ui.NewsFeedRenderer
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import news.NewsErrorConsumer
import news.NewsItemsMapper
import uk.co.wellera.R
import java.util.ArrayList

// source selects which stream this emitter feeds
class ReactiveEmitter(
    val kind: Any,
    val source: Int
) : ObservableOnSubscribe<Any> {

    override fun subscribe(e: ObservableEmitter<Any>) {
        when(source) {
            0 -> {
                val pushManager = kind as PushManager
                if (AppUtils.isAvailable(pushManager.pushConfig)) {
                    // A false return emits the single item "ok" and returns without completing,
                    // while a true return emits nothing and falls through to completion.
                    if(!pushManager.register(pushManager.pushToken)) {
                        e.onNext("ok")
                        return
                    }
                } else {
                    // A missing or invalid config fails the stream with the message "700".
                    e.onError(Throwable("700"))
                }
                e.onComplete()
            }

            1 -> {
                val newsPresenter = kind as PrimaryDataManager
                val newsIdsList = ArrayList<String>(0)

                val databaseReference = newsPresenter.store
                // The lock covers only the fetchTimeline call, not the later subscription or
                // mapping.
                synchronized(databaseReference) {
                    databaseReference.fetchTimeline()
                }
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(Schedulers.io())
                    .map(NewsItemsMapper)
                    .subscribe(FeedConsumer(newsIdsList, newsPresenter, e, 3), NewsErrorConsumer(e, newsIdsList))
            }

            else -> {
                // The fallback branch casts kind to NewsFeedRenderer, emits one inflated view and
                // completes.
                e.onNext(LayoutInflater.from((kind as NewsFeedRenderer).context3).inflate(R.layout.view_news_empty_space, null))
                e.onComplete()
            }
        }
    }
}
