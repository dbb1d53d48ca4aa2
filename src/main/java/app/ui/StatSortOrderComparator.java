/*
 * Orders stat entries by their sortOrder through DateUtils.compareNullable. A null entry is passed
 * as a null value rather than dereferenced.
 */
package app.ui;

import java.util.Comparator;

import app.feed2.StatEntry;
import util.DateUtils;

public final class StatSortOrderComparator<T> implements Comparator<StatEntry> {
    @Override
    public final int compare(StatEntry s1, StatEntry s2) {
        Integer self = s1 != null ? Integer.valueOf(s1.sortOrder) : null;
        Integer other = s2 != null ? Integer.valueOf(s2.sortOrder) : null;
        return DateUtils.compareNullable(self, other);
    }
}
