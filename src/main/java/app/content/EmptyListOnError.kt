/*
 * Turns any error into an empty stat list on the list subject, then completes that subject.
 */
package app.content

import app.feed2.StatEntry

class EmptyListOnError(presenter: PlayerStatsCache, private val listSubject: subjects.ResultCallback<List<StatEntry?>>) : (Throwable?) -> Unit {
    override fun invoke(e : Throwable?) {
        listSubject.onNext(java.util.ArrayList<StatEntry>())
        listSubject.onComplete()
    }

}
