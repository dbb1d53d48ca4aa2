package app.sorting;

import java.util.Comparator;

import app.feed.StatsEntry;

/**
 * Orders rows by their place in a table (kind tells the callers' uses apart; kind 7 orders match
 * stat rows by their stat table order, lowest first).
 */
public final class IndexedComparator implements Comparator<Object> {

    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(((StatsEntry.StatItem) a).order, ((StatsEntry.StatItem) b).order);
    }
}
