/*
 * Gathers every emitted list into the shared matches list; on completion it sorts them newest
 * first, delivers them, then signals completion.
 */
package app.content

import callbacks.ListCallback
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.fensatro.model.ResponseMessage

/**
 * Observer that collects list emissions and delivers them sorted on completion.
 */
class SortedMatchObserver(
    private val matches: ArrayList<ResponseMessage>,
    repository: MatchRepository,
    private val callback: ListCallback<List<ResponseMessage>>
) : Observer<List<ResponseMessage>> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(messages: List<ResponseMessage>) {
        matches.addAll(messages)
    }

    /**
     * On error the callback gets only onComplete, with no result.
     */
    override fun onError(e: Throwable) {
        callback.onComplete()
    }

    override fun onComplete() {
        // The base comparator puts undated items first, so reversing it places them last.
        val comparator = MatchRepository.MatchDateComparator().reversed()
        matches.sortWith(comparator)
        callback.onResult(matches)
        callback.onComplete()
    }
}
