/*
 * Rebuilds the player stats cache from a season stats feed and delivers one player's ranked stat
 * list to a result callback. It first fills the per-stat entries map, keeping only stats weighted
 * for the player's position. It then ranks each stat's entries by list position and regroups them
 * per player in the backup map. Finally it emits the list stored under playerList, or an empty
 * list, and then completes.
 */
package app.content

import app.feed2.StatEntry
import othermedia.android.clubcast_lib.fensatro_database.entities.seasonStats.SeasonStatsFeed
import subjects.ResultCallback

class SeasonStatsMapper(
    val cache: PlayerStatsCache,
    val playerList: String,
    val source: ResultCallback<List<StatEntry?>>
) : (SeasonStatsFeed?) -> Unit {
    override fun invoke(p1: SeasonStatsFeed?) {
        val config = cache
        // A null feed throws here, before either map is cleared.
        val feed = p1!!
        config.entries.clear()
        val store = config.backupEntries
        store.clear()
        val players = feed.player
        for (one in players) {
            val uuid = one.id
            val position = one.position
            val stats = one.stat ?: continue
            for (two in stats) {
                val name = two.name
                val value = two.value
                if (name != null && value != null) {
                    // A non-integer value such as "12.5", a null position or a null player id
                    // throws inside this try, so only that stat is dropped and the loop goes on.
                    try {
                        val parsed = value.toInt()
                        val weights = PlayerStatsCache.statsForPosition(position!!)
                        if (weights.containsKey(name)) {
                            val weight = weights.get(name)!!.toInt()
                            val entry = StatEntry(
                                name,
                                uuid!!,
                                parsed,
                                weight,
                                0
                            )
                            config.addEntry(name, entry)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
        // Rank the entries of each stat and regroup them per player
        val statsDatabaseDao = config.entries
        val accumulator = statsDatabaseDao.entries.iterator()
        while (accumulator.hasNext()) {
            val next = accumulator.next()
            val option = next.key
            val batch = next.value
            if (batch != null && batch.size > 0) {
                val count = batch.size
                for (index in 0 until count) {
                    val third = batch[index]
                    if (third != null) {
                        // Rank is the index within the stat's list, so entries [A, B, C] under one
                        // stat get ranks 0, 1 and 2.
                        third.rank = index
                    }
                    if (batch[index] != null) {
                        val stat = batch[index]!!
                        val tag = stat.playerId
                        if (store.containsKey(tag)) {
                            val batch = store.get(tag)
                            if (batch != null) {
                                batch.add(stat)
                            }
                            // Each time a player's list grows, it is re-sorted by
                            // PositionComparator and reversed; a new player's first entry starts a
                            // one-item list with no sort.
                            store.put(
                                tag,
                                batch?.sortedWith(PositionComparator<StatEntry>())
                                    ?.reversed()
                                    ?.toMutableList()
                            )
                        } else {
                            val batch = mutableListOf<StatEntry>()
                            batch.add(stat)
                            store.put(tag, batch)
                        }
                    }
                }
                statsDatabaseDao.put(option, batch)
            }
        }
        // If the playerList key exists but maps to null, nothing is emitted before completion.
        var list: MutableList<StatEntry>? = mutableListOf()
        val final = store.containsKey(playerList)
        if (final) {
            list = store.get(playerList)
        }
        if (list != null) {
            source.onNext(list)
        }
        source.onComplete()
    }
}
