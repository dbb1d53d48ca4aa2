package app.content

import java.util.ArrayList

import base.DatedRepository

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

class MatchDetailLoader(
    controller: ClubDataManager,
    val matchId: String?, val kind: Int
) : io.reactivex.ObservableOnSubscribe<Any?> {

    val owner: PredictionBaseController = controller

    /**
     * Kind 1 gets 120, the list filtered to the match's competition; any other kind 100, the
     * short list of today (at most 5 rows per competition).
     */
    val matchType = if (kind == 1) 120 else 100

    override fun subscribe(emitter: io.reactivex.ObservableEmitter<Any?>) {
        val owner = this.owner
        val localMatch = owner.configStore.findMatchByKey(matchId)
        val list = ArrayList<Any?>(0)
        val repository = owner.dataSource
        val provider = repository.provider

        // Without a provider there is no cached match, and so no date.
        val cachedMatch: Match? = if (provider != null) {
            provider.getMatch(matchId)
        } else {
            null
        }

        val matchDate: LocalDateTime? = cachedMatch?.matchInfo?.match_Date

        // Kind 1 keys its list by the match date, read in UTC (a missing date gives a null id, and
        // loadMatches then returns an already failed subject); the day's list by today, as its card says.
        val dateKey = DatedRepository.toDateKey(if (kind != 1) ZonedDateTime.now() else if (matchDate == null) null else matchDate.atZone(ZoneId.of("UTC")))
        val id: String? = if (dateKey != null) dateKey.name else null

        val matchType = this.matchType
        val observable = repository.loadMatches(matchType, id, cachedMatch)!!
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.schedulers.Schedulers.computation())

        val createEmitter = emitter as io.reactivex.ObservableEmitter<Any?>
        // The match from the profile repository goes to the result handler, separate from the
        // cached match used for the key.
        val resultHandler = MatchListConsumer(list, matchType, localMatch, createEmitter)
        val errorHandler = ErrorConsumer(createEmitter, list)
        val onComplete = io.reactivex.internal.functions.Functions.EMPTY_ACTION
        observable.subscribe(observers.CallbackObserver(resultHandler, errorHandler, onComplete))
    }
}
