/*
 * Serves match lists as subjects that MatchListObserver fills from the shared MatchListRepository.
 * Each loadMatches call builds a key from the date id and list type, reuses the subject stored
 * under that key or stores a new one, and then starts a fetch that pushes its result into that
 * subject. pendingRequests is guarded by requestLock, and tournamentOrders, which the observers
 * read for sorting, by orderLock.
 */
package app.content

import android.content.Context

import base.DatedRepository
import app.feed3.FixtureRepository
import app.feed3.MatchListRepository
import app.fensatro.model.CompetitionUpdate

import java.util.HashMap

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

class MatchRepository3(context: Context) : DatedRepository() {

    val orderLock = Any()
    val requestLock = Any()
    val database: MatchListRepository
    val tournamentOrders: HashMap<String, Int>
    val pendingRequests: HashMap<String, subjects.ResultCallback<List<CompetitionUpdate>>>
    val provider: FixtureRepository?

    init {
        // Double-checked creation of the shared MatchListRepository.
        if (MatchListRepository.instance == null) {
            synchronized(MatchListRepository::class.java) {
                if (MatchListRepository.instance == null) {
                    MatchListRepository.instance = MatchListRepository(context)
                }
            }
        }
        val db: MatchListRepository = MatchListRepository.instance
        database = db
        tournamentOrders = HashMap(0)
        pendingRequests = HashMap(0)
        provider = FixtureRepository.getInstance(context)
    }

    fun loadMatches(matchType: Int, str: String?, m: Match?): subjects.ResultCallback<List<CompetitionUpdate>>? {
        // A null id is answered with a new subject that has already failed with "error"; it is not
        // kept in pendingRequests.
        if (str == null) {
            val errorSubject = subjects.ResultCallback<List<CompetitionUpdate>>()
            errorSubject.onError(Throwable("error"))
            return errorSubject
        }

        // For example, id "d" with type 100 gives "dshort"; types other than 100, 110 and 120 use
        // the bare id.
        val key = when (matchType) {
            100 -> str + "short"
            110 -> str + "full"
            120 -> str + "filtered"
            else -> str
        }

        val subject: subjects.ResultCallback<List<CompetitionUpdate>>?
        if (this.pendingRequests.containsKey(key)) {
            subject = synchronized(this.requestLock) {
                this.pendingRequests[key]
            }
        } else {
            val created = subjects.ResultCallback<List<CompetitionUpdate>>()
            subject = created
            synchronized(this.requestLock) {
                this.pendingRequests[key] = created
            }
        }

        val db = this.database
        // fetchMatchList runs under the repository's monitor.
        val observable = synchronized(db) {
            db.fetchMatchList(str)
        }
        // The fetch is subscribed on io and delivered on computation, so the subject is returned
        // before any result arrives.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(MatchListObserver(subject, this, m, matchType))
        return subject
    }

    companion object {
        @JvmField
        var instance: MatchRepository3? = null

        /**
         * Only the first caller's context builds the shared instance; later contexts are ignored.
         */
        @JvmStatic
        fun getInstance(context: Context): MatchRepository3? {
            if (instance == null) {
                synchronized(MatchRepository3::class.java) {
                    if (instance == null) {
                        instance = MatchRepository3(context)
                    }
                }
            }
            return instance
        }
    }
}
