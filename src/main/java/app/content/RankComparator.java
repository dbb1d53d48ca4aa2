/*
 * Orders StatEntry objects by ascending rank using Kotlin's compareValues, which treats a null
 * entry as smaller than any real rank.
 */
package app.content;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import app.feed2.StatEntry;

public final class RankComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        StatEntry entry = (StatEntry)a;
        // A null StatEntry becomes a null value, so it sorts before every non-null entry instead
        // of throwing.
        Integer valA = entry != null ? Integer.valueOf(entry.rank) : null;
        entry = (StatEntry)b;
        Integer valB = entry != null ? Integer.valueOf(entry.rank) : null;
            // Ranks 3 and 7 give a negative result, so rank 3 sorts first.
            return ComparisonsKt.compareValues(valA, valB);
    }
}
