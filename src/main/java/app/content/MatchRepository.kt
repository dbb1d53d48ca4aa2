package app.content

import android.content.Context
import app.feed2.LineupPredictorItem
import app.feed3.LineupPredictionRepository
import app.feed2.MatchHeaderItem
import app.fensatro.model.ResponseMessage
import java.util.Comparator
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

class MatchRepository(context: Context) {

    val scorePredictionCache: PredictionManager?
    val lineupCache: LineupPredictionRepository?

    init {
        // Create the shared instances once, locking on their classes
        if (PredictionRepository.instance == null) {
            // The second null check inside the lock stops two threads from both creating an
            // instance.
            synchronized(PredictionRepository::class.java) {
                if (PredictionRepository.instance == null) {
                    PredictionRepository.instance = PredictionRepository(context)
                }
            }
        }
        // The score predictions come from the score predictor's store, made the same way.
        if (PredictionManager.instance == null) {
            synchronized(PredictionManager::class.java) {
                if (PredictionManager.instance == null) {
                    PredictionManager.instance = PredictionManager(context)
                }
            }
        }
        scorePredictionCache = PredictionManager.instance
        // This uses the same double-checked creation as above, locking on the repository class.
        if (LineupPredictionRepository.instance == null) {
            synchronized(LineupPredictionRepository::class.java) {
                if (LineupPredictionRepository.instance == null) {
                    LineupPredictionRepository.instance = LineupPredictionRepository(context)
                }
            }
        }
        lineupCache = LineupPredictionRepository.instance
        // Called only so that the shared instance exists; the result is not kept.
        MatchRepository2.getInstance(context)
    }

    /**
     * Orders items by match date. Code 126 is read as LineupPredictorItem and 123 as
     * MatchHeaderItem; other codes carry no match.
     */
    class MatchDateComparator : Comparator<ResponseMessage?> {
        override fun compare(o1: ResponseMessage?, o2: ResponseMessage?): Int {
            var m1: Match? = null
            var m2: Match? = null
            var r: Int? = null
            if (o1 != null && o1.code == 126) {
                m1 = (o1 as LineupPredictorItem).match
            } else if (o1 != null && o1.code == 123) {
                m1 = (o1 as MatchHeaderItem).match
            }
            if (o2 != null && o2.code == 126) {
                m2 = (o2 as LineupPredictorItem).match
            } else if (o2 != null && o2.code == 123) {
                m2 = (o2 as MatchHeaderItem).match
            }
            // r stays null when the first item has no match, info or date.
            if (m1 != null) {
                val info = m1.matchInfo
                if (info != null) {
                    val d1 = info.localDateTime_UTC
                    if (d1 != null)
                        r = compareValues(d1, m2?.matchInfo?.localDateTime_UTC)
                }
            }
            // Items without a date come before dated ones and count as equal among themselves, so
            // either order of a pair gives the same answer.
            return r ?: compareValues(null, m2?.matchInfo?.localDateTime_UTC)
        }
    }

    companion object {
        var instance: MatchRepository? = null
    }
}
