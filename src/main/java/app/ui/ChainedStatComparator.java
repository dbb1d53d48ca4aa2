/*
 * Orders stat entries by a primary comparator and breaks ties by value, highest first.
 * DateUtils.compareNullable handles entries that are null.
 */
package app.ui;

import java.util.Comparator;

import app.feed2.StatEntry;
import util.DateUtils;

public final class ChainedStatComparator<T> implements Comparator<StatEntry> {
    public final Comparator<StatEntry> first;

    @Override
    public final int compare(StatEntry s1, StatEntry s2) {
        int primary = this.first.compare(s1, s2);
        if (primary == 0) {
            // Ties are ordered by value, highest first
            Integer other = s2 != null ? Integer.valueOf(s2.value) : null;
            Integer self = s1 != null ? Integer.valueOf(s1.value) : null;
            // Passing s2's value first reverses the order. For example, two entries with equal
            // rank and values 7 and 3 put 7 before 3.
            primary = DateUtils.compareNullable(other, self);
        }
        return primary;
    }

    public ChainedStatComparator(StatRankComparator byRank) {
        this.first = byRank;
    }
}
