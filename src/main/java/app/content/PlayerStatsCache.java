/*
 * Keeps per-source lists of StatEntry objects in memory, each kept ordered by rank as entries are
 * added, and holds the process-wide SeasonStatsRepository. The static statsForPosition gives the
 * stat names shown for a playing position and the slot each one takes. The constructor must run
 * before addEntry, because it creates both maps. It also creates the shared repository the first
 * time any cache is built.
 */
package app.content;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feed2.StatEntry;
import app.feed3.SeasonStatsRepository;
import app.tuples.StatPair;
import app.util.CollectionConversionsKt;
import app.util.MapHelpers;

public final class PlayerStatsCache {

    /**
     * Maps a source key to its entries, ordered by ascending rank after each addEntry call to an
     * existing key.
     */
    public final HashMap<String, List<StatEntry>> entries;

    /**
     * Starts empty; nothing in this class reads it or writes to it after construction.
     */
    public final HashMap<String, List<StatEntry>> backupEntries;

    /**
     * The shared SeasonStatsRepository.instance, which may already exist when this cache is built.
     */
    public final SeasonStatsRepository database;

    /**
     * Returns a new map from stat name to a zero-based slot. Defender has 29 slots (0 to 28),
     * Goalkeeper has 17 (0 to 16), and every other position has 27 (0 to 26). A null position
     * throws NullPointerException at hashCode.
     */
    public static HashMap<String, Integer> statsForPosition(String position) {
        // Switches on the string hash first, then confirms with equals in each case. A different
        // string with the same hash therefore falls through to the default list instead of
        // matching.
        switch (position.hashCode()) {
            case 712402435:
                if (position.equals("Defender")) {
                    // Defender order puts defensive stats first, so "Goals Conceded" is slot 3
                    // here but slot 8 for a goalkeeper.
                    return MapHelpers.toHashMap(
                            new StatPair<>("Appearances", 0),
                            new StatPair<>("Time Played", 1),

                            new StatPair<>("Clean Sheets", 2),
                            new StatPair<>("Goals Conceded", 3),

                            new StatPair<>("Total Tackles", 4),
                            new StatPair<>("Last Man Tackle", 5),
                            new StatPair<>("Blocked Shots", 6),
                            new StatPair<>("Interceptions", 7),
                            new StatPair<>("Total Clearances", 8),
                            new StatPair<>("Clearances Off the Line", 9),
                            new StatPair<>("Recoveries", 10),

                            new StatPair<>("Duels won", 11),
                            new StatPair<>("Duels lost", 12),
                            new StatPair<>("Aerial Duels won", 13),
                            new StatPair<>("Aerial Duels lost", 14),
                            new StatPair<>("Own Goal Scored", 15),
                            new StatPair<>("Goal Assists", 16),
                            new StatPair<>("Total Passes", 17),

                            new StatPair<>("Through balls", 18),
                            new StatPair<>("Successful Long Passes", 19),

                            new StatPair<>("Yellow Cards", 20),
                            new StatPair<>("Total Red Cards", 21),
                            new StatPair<>("Total Fouls Conceded", 22),
                            new StatPair<>("Offsides", 23),

                            new StatPair<>("Goals", 24),
                            new StatPair<>("Headed Goals", 25),
                            new StatPair<>("Right Foot Goals", 26),
                            new StatPair<>("Left Foot Goals", 27),
                            new StatPair<>("Hit Woodwork", 28)
                    );
                }
                // Reached only when the hash matches but the text differs, and leads to the
                // default map below.
                break;
            case 1943202789:
                if (position.equals("Goalkeeper")) {
                    // Goalkeeper list: for example, "Saves Made" is slot 3 and "Goals" is slot 13.
                    return MapHelpers.toHashMap(
                            new StatPair<>("Appearances", 0),
                            new StatPair<>("Time Played", 1),
                            new StatPair<>("Clean Sheets", 2),
                            new StatPair<>("Saves Made", 3),
                            new StatPair<>("Penalties Saved", 4),
                            new StatPair<>("Punches", 5),
                            new StatPair<>("Catches", 6),
                            new StatPair<>("Total Clearances", 7),
                            new StatPair<>("Goals Conceded", 8),
                            new StatPair<>("Own Goal Scored", 9),

                            new StatPair<>("Yellow Cards", 10),
                            new StatPair<>("Total Red Cards", 11),
                            new StatPair<>("Total Fouls Conceded", 12),
                            new StatPair<>("Goals", 13),

                            new StatPair<>("Goal Assists", 14),
                            new StatPair<>("Total Passes", 15),
                            new StatPair<>("Successful Long Passes", 16)
                    );
                }
                break;
            case -1429705729:
                if (position.equals("Midfielder")) {
                    // Same names and slots as the Attacker list and the default list, so "Goals"
                    // is slot 2 for all three.
                    return MapHelpers.toHashMap(
                            new StatPair<>("Appearances", 0),
                            new StatPair<>("Time Played", 1),
                            new StatPair<>("Goals", 2),
                            new StatPair<>("Headed Goals", 3),
                            new StatPair<>("Right Foot Goals", 4),
                            new StatPair<>("Left Foot Goals", 5),
                            new StatPair<>("Penalty Goals", 6),
                            new StatPair<>("Total Shots", 7),
                            new StatPair<>("Shots On Target ( inc goals )", 8),
                            new StatPair<>("Hit Woodwork", 9),

                            new StatPair<>("Goal Assists", 10),
                            new StatPair<>("Total Passes", 11),
                            new StatPair<>("Through balls", 12),
                            new StatPair<>("Successful Long Passes", 13),

                            new StatPair<>("Yellow Cards", 14),
                            new StatPair<>("Total Red Cards", 15),
                            new StatPair<>("Total Fouls Conceded", 16),
                            new StatPair<>("Offsides", 17),

                            new StatPair<>("Total Tackles", 18),
                            new StatPair<>("Blocked Shots", 19),
                            new StatPair<>("Interceptions", 20),
                            new StatPair<>("Total Clearances", 21),
                            new StatPair<>("Recoveries", 22),

                            new StatPair<>("Duels won", 23),
                            new StatPair<>("Duels lost", 24),
                            new StatPair<>("Aerial Duels won", 25),
                            new StatPair<>("Aerial Duels lost", 26)
                    );
                }
                break;
            case 603385109:
                if (position.equals("Attacker")) {
                    // Identical to the Midfielder mapping entry for entry.
                    return MapHelpers.toHashMap(
                            new StatPair<>("Appearances", 0),
                            new StatPair<>("Time Played", 1),
                            new StatPair<>("Goals", 2),
                            new StatPair<>("Headed Goals", 3),
                            new StatPair<>("Right Foot Goals", 4),
                            new StatPair<>("Left Foot Goals", 5),
                            new StatPair<>("Penalty Goals", 6),
                            new StatPair<>("Total Shots", 7),
                            new StatPair<>("Shots On Target ( inc goals )", 8),
                            new StatPair<>("Hit Woodwork", 9),

                            new StatPair<>("Goal Assists", 10),
                            new StatPair<>("Total Passes", 11),
                            new StatPair<>("Through balls", 12),
                            new StatPair<>("Successful Long Passes", 13),

                            new StatPair<>("Yellow Cards", 14),
                            new StatPair<>("Total Red Cards", 15),
                            new StatPair<>("Total Fouls Conceded", 16),
                            new StatPair<>("Offsides", 17),

                            new StatPair<>("Total Tackles", 18),
                            new StatPair<>("Blocked Shots", 19),
                            new StatPair<>("Interceptions", 20),
                            new StatPair<>("Total Clearances", 21),
                            new StatPair<>("Recoveries", 22),

                            new StatPair<>("Duels won", 23),
                            new StatPair<>("Duels lost", 24),
                            new StatPair<>("Aerial Duels won", 25),
                            new StatPair<>("Aerial Duels lost", 26)
                    );

                }
                break;
        }

        // Used for any position other than the four exact spellings matched above, including
        // different capitalisation such as "defender".
        return MapHelpers.toHashMap(
                new StatPair<>("Appearances", 0),
                new StatPair<>("Time Played", 1),
                new StatPair<>("Goals", 2),
                new StatPair<>("Headed Goals", 3),
                new StatPair<>("Right Foot Goals", 4),
                new StatPair<>("Left Foot Goals", 5),
                new StatPair<>("Penalty Goals", 6),
                new StatPair<>("Total Shots", 7),
                new StatPair<>("Shots On Target ( inc goals )", 8),
                new StatPair<>("Hit Woodwork", 9),

                new StatPair<>("Goal Assists", 10),
                new StatPair<>("Total Passes", 11),
                new StatPair<>("Through balls", 12),
                new StatPair<>("Successful Long Passes", 13),

                new StatPair<>("Yellow Cards", 14),
                new StatPair<>("Total Red Cards", 15),
                new StatPair<>("Total Fouls Conceded", 16),
                new StatPair<>("Offsides", 17),

                new StatPair<>("Total Tackles", 18),
                new StatPair<>("Blocked Shots", 19),
                new StatPair<>("Interceptions", 20),
                new StatPair<>("Total Clearances", 21),
                new StatPair<>("Recoveries", 22),

                new StatPair<>("Duels won", 23),
                new StatPair<>("Duels lost", 24),
                new StatPair<>("Aerial Duels won", 25),
                new StatPair<>("Aerial Duels lost", 26)
        );
    }

    // Adds the entry and keeps the list for this source sorted by rank
    public final void addEntry(String source, StatEntry entry) {
        // An existing key gets the new entry appended and then re-sorted. A new key gets a
        // single-entry list, which needs no sorting.
        if (entries.containsKey(source)) {
            // May be null when the key was stored with a null value, since containsKey is true for
            // such keys.
            List<StatEntry> statEntries = entries.get(source);
            // Appends to the stored list in place before sorting, so the entry lands in that list
            // even if it is replaced below.
            if (statEntries != null) statEntries.add(entry);

            ArrayList<StatEntry> collection = null;
            if (statEntries != null) {
                // Sorts with RankComparator, so entries with a null rank source, that is null
                // StatEntry elements, come first. Then it turns the result into an ArrayList.
                collection = CollectionConversionsKt.toArrayList(CollectionConversionsKt.toList(CollectionConversionsKt.sortedWith(statEntries, new RankComparator<StatEntry>())));
            }
            // When the key held null, collection stays null, nothing is written back and the entry
            // is dropped.
            if (collection != null) {
                // Replaces the stored list with the sorted one. A list obtained from entries
                // before this call is not reordered by it.
                entries.put(source, collection);
            }
        } else {
            List<StatEntry> statEntries = new ArrayList<>();
            statEntries.add(entry);
            // New sources always start with a mutable ArrayList, so later calls can append to it.
            entries.put(source, statEntries);
        }
    }

    /**
     * Static slot for a shared cache; the constructor does not assign it.
     */
    public static PlayerStatsCache instance;

    /**
     * Needs a Context only to build the SeasonStatsRepository the first time; later constructions
     * reuse the existing one.
     */
    public PlayerStatsCache(final Context context) {
        // Checks without a lock first, so the usual case where the repository already exists does
        // not synchronize.
        if (SeasonStatsRepository.instance == null) {
            synchronized (SeasonStatsRepository.class) {
                // Checks again under the class lock, so two threads that both saw null do not each
                // create a repository.
                if (SeasonStatsRepository.instance == null) {
                    SeasonStatsRepository.instance = new SeasonStatsRepository(context);
                }
            }
        }
        database = SeasonStatsRepository.instance;
        // Both maps start empty; addEntry fills entries from here.
        entries = new HashMap<>();
        backupEntries = new HashMap<>();
    }

}
