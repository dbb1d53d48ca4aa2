package app.content

import android.content.Context

import base.DatedRepository
import data.MatchDatabase
import items.MatchListItem

import java.util.HashMap

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

class MatchRepository3(context: Context) : DatedRepository() {

    /**
     * orderLock guards tournamentOrders, and requestLock guards pendingRequests.
     */
    val orderLock = Any()
    val requestLock = Any()
    val database: MatchDatabase
    val tournamentOrders: HashMap<String, Int>
    val pendingRequests: HashMap<String, subjects.ResultCallback<List<MatchListItem>>>
    val provider: ProfileRepository?

    init {
        // Double-checked creation of the shared MatchDatabase.
        if (MatchDatabase.instance == null) {
            synchronized(MatchDatabase::class.java) {
                if (MatchDatabase.instance == null) {
                    MatchDatabase.instance = MatchDatabase(context)
                }
            }
        }
        val db: MatchDatabase = MatchDatabase.instance
        database = db
        tournamentOrders = HashMap(0)
        pendingRequests = HashMap(0)
        provider = ProfileRepository.getInstance(context)
    }

    fun loadMatches(matchType: Int, str: String?, m: Match?): subjects.ResultCallback<List<MatchListItem>>? {
        // A null date key returns a subject that has already failed with "error", without reading
        // the database.
        if (str == null) {
            val errorSubject = subjects.ResultCallback<List<MatchListItem>>()
            errorSubject.onError(Throwable("error"))
            return errorSubject
        }

        // Suffixes keep the list types for one date apart. For example, "abc" with type 100
        // becomes "abcshort".
        val key = when (matchType) {
            100 -> str + "short"
            110 -> str + "full"
            120 -> str + "filtered"
            else -> str
        }

        val subject: subjects.ResultCallback<List<MatchListItem>>?
        if (this.pendingRequests.containsKey(key)) {
            subject = synchronized(this.requestLock) {
                this.pendingRequests[key]
            }
        } else {
            val created = subjects.ResultCallback<List<MatchListItem>>()
            subject = created
            synchronized(this.requestLock) {
                this.pendingRequests[key] = created
            }
        }

        val db = this.database
        // getMatchList runs under the database's monitor.
        val observable = synchronized(db) {
            db.getMatchList(str)
        }
        // Every call starts a fresh read, even when the subject is reused. MatchListObserver
        // pushes the built list into it.
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.computation()).subscribe(MatchListObserver(subject, this, m, matchType))
        return subject
    }

    companion object {
        @JvmField
        var instance: MatchRepository3? = null

        @JvmStatic
        fun getInstance(context: Context): MatchRepository3? {
            // Double-checked singleton, created on first use.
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
