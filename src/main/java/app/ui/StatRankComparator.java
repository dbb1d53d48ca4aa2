/*
 * Orders stat entries by rank, passing this entry's rank first to DateUtils.compareNullable, which
 * also handles null entries and ranks.
 */
package app.ui;

import java.util.Comparator;

import app.feed2.StatEntry;
import util.DateUtils;

public final class StatRankComparator<T> implements Comparator<StatEntry> {
    @Override
    public final int compare(StatEntry s1, StatEntry s2) {
        Integer self = s1 != null ? s1.rank : null;
        Integer other = s2 != null ? s2.rank : null;
        return DateUtils.compareNullable(self, other);
    }
}
