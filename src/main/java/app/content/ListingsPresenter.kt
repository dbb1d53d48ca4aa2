package app.content

import io.reactivex.Observable

/**
 * The screen's side of a listings load: the repository the list is observed from.
 */
interface ListingsPresenter {
    val repository: Source

    interface Source {
        fun observe(): Observable<List<Any?>>
    }
}
