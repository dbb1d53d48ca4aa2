/*
 * Keeps one process-wide map from contestant id to a possibly null Contestant, and every read and
 * write of that map happens while holding lock.
 */
package app.fensatro.profile

import java.util.HashMap

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant

object ContestantCache {
    /**
     * Values may be null, and a null stored under an id still counts as an existing entry, because
     * presence is decided by containsKey.
     */
    val contestants: MutableMap<String, Contestant?>
    val lock: Any

    init {
        lock = Any()
        contestants = HashMap<String, Contestant?>()
    }

    // An existing entry is only replaced when updateCount is 1.
    @JvmStatic
    fun putContestant(contestant_id: String, contestant: Contestant?, updateCount: Int) {
        var exists: Boolean
        synchronized(lock) {
            exists = contestants.containsKey(contestant_id)
        }
        if (exists) {
            if (updateCount == 1) {
                synchronized(lock) {
                    contestants[contestant_id] = contestant
                }
            }
        } else {
            synchronized(lock) {
                contestants[contestant_id] = contestant
            }
        }
    }
}
