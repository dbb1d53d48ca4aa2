package push

import android.view.LayoutInflater
import common.AppUtils
import consumers.NewsItemsConsumer
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.schedulers.Schedulers
import news.NewsErrorConsumer
import news.NewsItemsMapper
import news.NewsPresenter
import newsui.NewsListAdapter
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
                    // "ok" is emitted only when register returns false, and that path returns
                    // without completing. A true result completes with no item.
                    if(!pushManager.register(pushManager.pushToken)) {
                        e.onNext("ok")
                        return
                    }
                } else {
                    // With no available config the stream fails with message "700". onComplete is
                    // still called afterwards.
                    e.onError(Throwable("700"))
                }
                e.onComplete()
            }

            1 -> {
                val newsPresenter = kind as NewsPresenter
                val newsIdsList = ArrayList<String>(0)

                val databaseReference = newsPresenter.dataSource!!
                // Only the load() call is made under the lock. Subscribing to its result happens
                // outside it.
                synchronized(databaseReference) {
                    databaseReference.load()
                }
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(Schedulers.io())
                    .map(NewsItemsMapper)
                    .subscribe(NewsItemsConsumer(newsIdsList, newsPresenter, e, 3), NewsErrorConsumer(e, newsIdsList))
            }

            else -> {
                // The fallback branch casts kind to NewsListAdapter, emits one inflated view and
                // completes.
                e.onNext(LayoutInflater.from((kind as NewsListAdapter).context).inflate(R.layout.view_news_empty_space, null))
                e.onComplete()
            }
        }
    }
}
