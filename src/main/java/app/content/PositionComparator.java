/*
 * Orders StatEntry objects by position using Kotlin's compareValues, so a null entry or a null
 * position sorts before any number.
 */
package app.content;

import app.feed2.StatEntry;

import java.util.Comparator;

public final class PositionComparator<T> implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        Integer x1 = lhs != null ? ((StatEntry)lhs).position : null;
        Integer x2 = rhs != null ? ((StatEntry)rhs).position : null;
        return kotlin.comparisons.ComparisonsKt.compareValues(x1, x2);
    }

}
