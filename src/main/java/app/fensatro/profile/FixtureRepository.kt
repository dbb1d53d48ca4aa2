/*
 * Keeps the latest merged Match per key and pushes each stored match to subscribers. putMatch is
 * the write path: it applies any fensatro id recorded with putFensatroId for that key, then either
 * stores the incoming match or merges it into the stored one with mergeMatch, and publishes the
 * result. Separate locks guard separate maps: matchLock for matches, referenceLock for fensatroIds
 * and subscriberLock for matchSubjects. topKey reads request counts from a TournamentCalendarCache
 * instance shared by every repository. The companion's extensions build a Competition from a
 * reference and find a feed's most frequent competition and tournament ids.
 */
package app.fensatro.profile

import android.content.Context
import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldCcCompetitionReference
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Competition
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.FixtureListFeed
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match

/**
 * Holds merged matches by key and republishes each stored match on that key's BehaviorSubject. putMatch runs
 * entirely under updateLock, so concurrent puts cannot interleave their read, merge and write.
 */
open class FixtureRepository(subscriber: Context?) : FeedCache(subscriber, 0) {
    val feedName = "fixturelisteed"
    /**
     * Held for the whole of putMatch, so the other locks taken inside it (referenceLock,
     * matchLock, subscriberLock) always nest under this one in that order.
     */
    val updateLock = Any()

    val subscriberLock = Any()

    val fensatroIdLock = Any()

    val competitionLock = Any()

    val referenceLock = Any()

    val contestantIdLock = Any()

    val competitions = HashMap<String, Competition>()
    val fensatroIds = HashMap<String, String>()
    val contestantIds = HashMap<String, String>()
    val matches = HashMap<String, Match>()

    val matchLock = Any()


    val matchSubjects = HashMap<String, io.reactivex.subjects.BehaviorSubject<Match>>()

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both passed the outer check from each creating one. The first caller's Context builds
     * the cache, and later repositories reuse it.
     */
    val store: TournamentCalendarCache? = run {
        // Shared instance, created once under the class lock
        if (TournamentCalendarCache.instance == null) {
            synchronized(TournamentCalendarCache::class.java) {
                if (TournamentCalendarCache.instance == null) {
                    TournamentCalendarCache.instance = TournamentCalendarCache(subscriber)
                }
            }
        }
        TournamentCalendarCache.instance
    }

    /**
     * Returns the object that is now stored: the incoming match when it replaces the entry, or the
     * existing match after it has been updated in place. A mode of 1 makes mergeMatch copy live
     * data even when the incoming match is not newer.
     */
    fun putMatch(mode: Int, key: String?, subscriber: Match): Match {
        synchronized(updateLock) {
            val existing = getMatch(key)
            val fensatroId = synchronized(referenceLock) {
                fensatroIds.get(key)
            }
            // A recorded fensatro id overrides the incoming one here. In the merge branch it
            // reaches the stored match only where that match's id is blank.
            if (fensatroId != null) {
                // Mutates the caller's Match. When the incoming matchInfo is null there is nothing
                // to set, and the id is dropped.
                subscriber.matchInfo?.fensatro_id = fensatroId
            }
            // Whole replacement whenever either side lacks matchInfo. For example, a stored match
            // with info followed by an incoming match with null info leaves only the incoming
            // match stored. A null key passes getMatch but throws at key!! on either branch.
            val settled = if (existing == null || existing.matchInfo == null || subscriber.matchInfo == null) {
                synchronized(matchLock) {
                    matches.put(key!!, subscriber)
                }
                publishMatch(key!!, subscriber)
                subscriber
            } else {
                mergeMatch(existing, subscriber, mode)
                synchronized(matchLock) {
                    // Re-puts the same instance mergeMatch just modified. Subscribers then get
                    // that shared, mutable object rather than a copy.
                    matches.put(key!!, existing)
                }
                publishMatch(key!!, existing)
                existing
            }
            return settled
        }
    }

    /**
     * Creates the key's BehaviorSubject on first use, then passes it the match. This map is guarded by
     * subscriberLock, not matchLock.
     */
    fun publishMatch(key: String, subscriber: Match) {
        synchronized(subscriberLock) {
            if (!matchSubjects.containsKey(key)) {
                matchSubjects.put(key, io.reactivex.subjects.BehaviorSubject.create())
            }
            matchSubjects.get(key)?.onNext(subscriber)
        }
    }

    /**
     * Takes effect on the next putMatch for this key. Matches that are already stored keep their
     * current id.
     */
    fun putFensatroId(key: String, subscriber: String) {
        synchronized(referenceLock) {
            fensatroIds.put(key, subscriber)
        }
    }

    /**
     * Returns the key with the strictly highest count, so on a tie the key met first while
     * iterating wins. For example, {a=2, b=5} gives b. The result is null when store or
     * requestCounts is null, when the map is empty, or when no count exceeds 0.
     */
    val topKey: String?
        get() {
            var bestCount = 0
            var topKey: String? = null
            store?.let { cache ->
                synchronized(cache.countLock) {
                    cache.requestCounts?.forEach { (key, count) ->
                        if (count > bestCount) {
                            bestCount = count
                            topKey = key
                        }
                    }
                }
            }
            return topKey
        }

    fun getMatch(key: String?): Match? = synchronized(matchLock) {
        matches.get(key)
    }

    /**
     * A null argument returns null without a lookup. Keys are the same strings putFensatroId and
     * putMatch use.
     */
    fun getFensatroId(contestantId: String?): String? = synchronized(referenceLock) {
        if (contestantId == null) null else fensatroIds.get(contestantId)
    }

    // the key (external id) of the stored match that carries this fensatro id, or null
    fun findExternalId(fensatroId: String?): String? = synchronized(matchLock) {
        // Linear scan that returns the first hit in HashMap iteration order. A null argument
        // matches any stored match whose matchInfo or fensatro_id is null.
        matches.entries.firstOrNull { it.value.matchInfo?.fensatro_id == fensatroId }?.key
    }

    companion object {
        // Fills blank ids of [a] from [b] and copies every non-null field of [b]'s match info;
        // live data is copied only when [b] is newer or mode is 1.
        fun mergeMatch(a: Match, b: Match, mode: Int) {
            val aMatchInfo = a.matchInfo
            val bMatchInfo = b.matchInfo
            val aTime = aMatchInfo?.lastUpdatedLocalDateTime
            val bTime = bMatchInfo?.lastUpdatedLocalDateTime
            // Identifiers are filled only when blank, so a stored id is never replaced by a later
            // merge. externalLastUpdated and the descriptive fields below are overwritten whenever
            // b has a value.
            if (a.id.isNullOrBlank()) {
                b.id?.let { a.id = it }
            }
            if (a.fensatroContestantId.isNullOrBlank()) {
                b.fensatroContestantId?.let { a.fensatroContestantId = it }
            }
            if (aMatchInfo?.id.isNullOrBlank()) {
                bMatchInfo?.id?.let { aMatchInfo?.id = it }
            }
            if (aMatchInfo?.opId.isNullOrBlank()) {
                bMatchInfo?.opId?.let { aMatchInfo?.opId = it }
            }
            if (aMatchInfo?.externalId.isNullOrBlank()) {
                bMatchInfo?.externalId?.let { aMatchInfo?.externalId = it }
            }
            if (aMatchInfo?.legacyId.isNullOrBlank()) {
                bMatchInfo?.legacyId?.let { aMatchInfo?.legacyId = it }
            }
            bMatchInfo?.externalLastUpdated?.let { aMatchInfo?.externalLastUpdated = it }
            if (aMatchInfo?.fensatro_id.isNullOrBlank()) {
                bMatchInfo?.fensatro_id?.let { aMatchInfo?.fensatro_id = it }
            }
            bMatchInfo?.date?.let { aMatchInfo?.date = it }
            bMatchInfo?.time?.let { aMatchInfo?.time = it }
            bMatchInfo?.week?.let { aMatchInfo?.week = it }
            bMatchInfo?.lastUpdated?.let { aMatchInfo?.lastUpdated = it }
            bMatchInfo?.description?.let { aMatchInfo?.description = it }
            bMatchInfo?.tvChannelName?.let { aMatchInfo?.tvChannelName = it }
            bMatchInfo?.tvChannelImage?.let { aMatchInfo?.tvChannelImage = it }
            bMatchInfo?.competition?.let { aMatchInfo?.competition = it }
            bMatchInfo?.tournamentCalendar?.let { aMatchInfo?.tournamentCalendar = it }
            bMatchInfo?.stage?.let { aMatchInfo?.stage = it }
            bMatchInfo?.contestant?.let { aMatchInfo?.contestant = it }
            bMatchInfo?.venue?.let { aMatchInfo?.venue = it }
            bMatchInfo?.matchReport?.let { aMatchInfo?.matchReport = it }
            bMatchInfo?.matchPreview?.let { aMatchInfo?.matchPreview = it }
            bMatchInfo?.firstcallToAction?.let { aMatchInfo?.firstcallToAction = it }
            bMatchInfo?.secondCallToAction?.let { aMatchInfo?.secondCallToAction = it }
            bMatchInfo?.relatedTags?.let { aMatchInfo?.relatedTags = it }
            bMatchInfo?.polls?.let { aMatchInfo?.polls = it }
            bMatchInfo?.seasonSponsor?.let { aMatchInfo?.seasonSponsor = it }
            bMatchInfo?.match_Date?.let { aMatchInfo?.match_Date = it }
            // aMatchInfo is a's own object, so when a has no matchInfo nothing from b's info is
            // copied. putMatch avoids this case by replacing instead of merging.
            a.matchInfo = aMatchInfo
            // For example, aTime 10:00 and bTime 10:05 copy live data. Equal times, or a null
            // aTime, copy only when mode is 1.
            if ((aTime != null && bTime?.isAfter(aTime) == true) || mode == 1) {
                val aLiveData = a.liveData
                val bLiveData = b.liveData
                bLiveData?.matchStatus?.let { status -> aLiveData?.matchStatus = status }
                // A status inside matchDetails overrides the top-level status set just above. It
                // is written into a's current matchDetails, which the matchDetails copy below may
                // then replace with b's whole object.
                bLiveData?.matchDetails?.matchStatus?.let { matchStatus ->
                    aLiveData?.matchStatus = matchStatus
                    aLiveData?.matchDetails?.matchStatus = matchStatus
                }
                bLiveData?.matchWinner?.let { winner -> aLiveData?.matchWinner = winner }
                bLiveData?.homeScore?.let { homeScore ->
                    aLiveData?.homeScore = homeScore
                }
                bLiveData?.awayScore?.let { awayScore ->
                    aLiveData?.awayScore = awayScore
                }
                bLiveData?.matchLengthMin?.let { matchLengthMin ->
                    aLiveData?.matchLengthMin = matchLengthMin
                }
                bLiveData?.matchDetails?.let { matchDetails -> aLiveData?.matchDetails = matchDetails }
                bLiveData?.goal?.let { goal -> aLiveData?.goal = goal }
                bLiveData?.substitute?.let { substitute -> aLiveData?.substitute = substitute }
                bLiveData?.card?.let { card -> aLiveData?.card = card }
                bLiveData?.lineUp?.let { lineUp -> aLiveData?.lineUp = lineUp }
                bLiveData?.matchDetailsExtra?.let { matchDetailsExtra -> aLiveData?.matchDetailsExtra = matchDetailsExtra }
                bLiveData?.scoreEntries?.let { scoreEntries -> aLiveData?.scoreEntries = scoreEntries }
                // When a has no liveData the copies above do nothing, and b's live data is not
                // adopted.
                a.liveData = aLiveData
            }
        }

        /**
         * A null receiver returns null. Missing fields become empty strings, and both id and
         * externalId come from fieldCcExternalId.
         */
        fun FieldCcCompetitionReference?.toCompetition(): Competition? {
            if (this == null) return null
            val reference = this
            return Competition().apply {
                id = reference.fieldCcExternalId.orEmpty()
                externalId = reference.fieldCcExternalId.orEmpty()
                competitionCode = reference.fieldCcCompetitionCode.orEmpty()
                name = reference.name.orEmpty()
                competitionFormat = reference.fieldCcCompetitionFormat.orEmpty()
                country = reference.fieldCcCompetitionCountry.orEmpty()
            }
        }

        /**
         * Counts each competition external id across the feed's matches, skipping null matches and
         * missing links. For example, [X, Y, X] gives X. maxByOrNull keeps the first maximum in
         * the counts map's order, and a null feed, null list or no ids gives null.
         */
        fun FixtureListFeed?.mostCommonCompetitionId(): String? = this?.matches
            ?.mapNotNull { singleMatch ->
                singleMatch?.matchInfo
                    ?.stage
                    ?.fieldCcTournamentCalendar
                    ?.fieldCcCompetitionReference
                    ?.fieldCcExternalId
            }
            ?.groupingBy { it }
            ?.eachCount()
            ?.maxByOrNull { it.value }?.key

        /**
         * Same counting as mostCommonCompetitionId, but one level up, using the tournament
         * calendar's own external id.
         */
        fun FixtureListFeed?.mostCommonTournamentId(): String? = this?.matches
            ?.mapNotNull { singleMatch ->
                singleMatch?.matchInfo
                    ?.stage
                    ?.fieldCcTournamentCalendar
                    ?.fieldCcExternalId
            }
            ?.groupingBy { it }
            ?.eachCount()
            ?.maxByOrNull { it.value }?.key
    }

}
