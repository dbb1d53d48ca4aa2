package app.content

import io.reactivex.Observable

/**
 * The screen's side of a predictions list load: the repository the list is observed from.
 */
class PredictionsPresenter(val repository: Source?) {
    interface Source {
        fun observe(): Observable<List<Any?>>
    }
}
