/*
 * Fixed layouts, each a list of rows, where a row is an ordered list of string labels. In layouts
 * A through M the first row is rowOf("1"), and the layout holds each label "1" to "11" exactly
 * once. In N through X the first row comes from CommonUtils.rowList(), and the remaining rows hold
 * "2" to "11" exactly once each.
 */
package app.database;

import androidx.annotation.NonNull;

import ui.inflate.CommonUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/** Fixed groupings of numbered entries into rows. */
public final class Layouts {

    /**
     * Rows of 1, 4, 4 and 2 entries. In every layout the outer list and each multi-entry row come
     * from Arrays.asList, so they are fixed-size: set works, but add or remove throws
     * UnsupportedOperationException. Rows built by rowOf are ArrayLists and can grow.
     */
    @NonNull public static final List<List<String>> layoutsA = Arrays.asList(
            rowOf("1"),
            Arrays.asList("2", "5", "6", "3"),
            Arrays.asList("7", "4", "8", "11"),
            Arrays.asList("10", "9")
            );

    /**
     * Same labels as A, but 4 and 8 each get a row of their own, and 7 and 11 share one, giving
     * six rows.
     */
    @NonNull public static final List<List<String>> layoutsB = Arrays.asList(
            rowOf("1"),
            Arrays.asList("2", "5", "6", "3"),
            rowOf("4"),
            Arrays.asList("7", "11"),
            rowOf("8"),
            Arrays.asList("10", "9")
    );

    /**
     * Moves 11 from the third row to the last, giving rows of 1, 4, 3 and 3.
     */
    @NonNull public static final List<List<String>> layoutsC = Arrays.asList(
            rowOf("1"),
            Arrays.asList("2", "5", "6", "3"),
            Arrays.asList("7", "4", "8"),
            Arrays.asList("10", "9", "11")
    );

    /**
     * Five entries in the third row, with 9 alone in the last.
     */
    @NonNull public static final List<List<String>> layoutsD = Arrays.asList(
            rowOf("1"),
            Arrays.asList("2", "5", "6", "3"),
            Arrays.asList("7", "4", "10", "8", "11"),
            rowOf("9")
    );

    @NonNull public static final List<List<String>> layoutsE = Arrays.asList(
            rowOf("1"),
            Arrays.asList("2", "5", "6", "3"),
            Arrays.asList("7", "4", "8", "11"),
            rowOf("10"),
            rowOf("9")
            );

    @NonNull public static final List<List<String>> layoutsF = Arrays.asList(
            rowOf("1"),
            Arrays.asList("2", "5", "6", "3"),
            rowOf("4"),
            Arrays.asList("7", "8", "10", "11"),
            rowOf("9")
    );

    @NonNull public static final List<List<String>> layoutsG = Arrays.asList(
            rowOf("1"),
            Arrays.asList("2", "5", "6", "3"),
            Arrays.asList("8", "4"),
            Arrays.asList("7", "10", "11"),
            rowOf("9")
    );

    @NonNull public static final List<List<String>> layoutsH = Arrays.asList(
            rowOf("1"),
            Arrays.asList("2", "5", "6", "3"),
            Arrays.asList("8", "4", "7"),
            Arrays.asList("10", "11"),
            rowOf("9")
    );

    @NonNull public static final List<List<String>> layoutsI = Arrays.asList(
            rowOf("1"),
            Arrays.asList("2", "6", "5", "4", "3"),
            Arrays.asList("7", "8", "11"),
            Arrays.asList("10", "9")
    );

    @NonNull public static final List<List<String>> layoutsJ = Arrays.asList(
            rowOf("1"),
            Arrays.asList("2", "6", "5", "4", "3"),
            Arrays.asList("7", "8", "10", "11"),
            rowOf("9")
    );

    /**
     * K, L and M use 6, 5, 4 as the second row and place 2 and 3 at the two ends of the third row.
     */
    @NonNull public static final List<List<String>> layoutsK = Arrays.asList(
            rowOf("1"),
            Arrays.asList("6", "5", "4"),
            Arrays.asList("2", "7", "11", "8", "3"),
            Arrays.asList("10", "9")
    );

    @NonNull public static final List<List<String>> layoutsL = Arrays.asList(
            rowOf("1"),
            Arrays.asList("6", "5", "4"),
            Arrays.asList("2", "7", "8", "3"),
            Arrays.asList("10", "9", "11")
    );

    /**
     * Six rows: 7 and 9 each stand alone between the multi-entry rows.
     */
    @NonNull public static final List<List<String>> layoutsM = Arrays.asList(
            rowOf("1"),
            Arrays.asList("6", "5", "4"),
            rowOf("7"),
            Arrays.asList("2", "8", "3"),
            rowOf("9"),
            Arrays.asList("10", "11")
    );

    /**
     * From here on, "1" appears in no row.
     */
    @NonNull public static final List<List<String>> layoutsN = Arrays.asList(
            CommonUtils.rowList(),
            Arrays.asList("2", "5", "6", "3"),
            Arrays.asList("4", "8"),
            Arrays.asList("7", "11"),
            Arrays.asList("10", "9")
    );

    @NonNull public static final List<List<String>> layoutsO = Arrays.asList(
            CommonUtils.rowList(),
            Arrays.asList("6", "5", "4"),
            Arrays.asList("2", "7", "11", "8", "3"),
            rowOf("10"),
            rowOf("9")
    );

    @NonNull public static final List<List<String>> layoutsP = Arrays.asList(
            CommonUtils.rowList(),
            Arrays.asList("6", "5", "4"),
            Arrays.asList("2", "7", "8", "3"),
            Arrays.asList("10", "11"),
            rowOf("9")
    );

    @NonNull public static final List<List<String>> layoutsQ = Arrays.asList(
            CommonUtils.rowList(),
            Arrays.asList("6", "5", "4"),
            Arrays.asList("2", "7", "8", "3"),
            rowOf("9"),
            Arrays.asList("10", "11")
    );

    /**
     * R alone orders its second row 5, 4, 6, and it puts 9 before 10 in its last row.
     */
    @NonNull public static final List<List<String>> layoutsR = Arrays.asList(
            CommonUtils.rowList(),
            Arrays.asList("5", "4", "6"),
            rowOf("8"),
            Arrays.asList("2", "7", "11", "3"),
            Arrays.asList("9", "10")
    );

    @NonNull public static final List<List<String>> layoutsS = Arrays.asList(
            CommonUtils.rowList(),
            Arrays.asList("6", "5", "4"),
            rowOf("8"),
            Arrays.asList("2", "3"),
            rowOf("7"),
            Arrays.asList("10", "9", "11")
    );

    @NonNull public static final List<List<String>> layoutsT = Arrays.asList(
            CommonUtils.rowList(),
            Arrays.asList("2", "5", "6", "3"),
            rowOf("4"),
            Arrays.asList("7", "8", "11"),
            Arrays.asList("9", "10")
    );

    /**
     * U has the fewest rows in N to X, four, with 9 and 10 joined to 7 and 11.
     */
    @NonNull public static final List<List<String>> layoutsU = Arrays.asList(
            CommonUtils.rowList(),
            Arrays.asList("2", "5", "6", "3"),
            Arrays.asList("4", "8"),
            Arrays.asList("7", "9", "10", "11")
    );

    @NonNull public static final List<List<String>> layoutsV = Arrays.asList(
            CommonUtils.rowList(),
            Arrays.asList("2", "5", "6", "3"),
            Arrays.asList("7", "4", "11"),
            rowOf("8"),
            Arrays.asList("9", "10")
    );

    /**
     * W and X share the rows 6, 5, 4 and a lone 9, and differ only in where 8 sits.
     */
    @NonNull public static final List<List<String>> layoutsW = Arrays.asList(
            CommonUtils.rowList(),
            Arrays.asList("6", "5", "4"),
            Arrays.asList("2", "3"),
            Arrays.asList("10", "7", "8", "11"),
            rowOf("9")
    );

    @NonNull public static final List<List<String>> layoutsX = Arrays.asList(
            CommonUtils.rowList(),
            Arrays.asList("6", "5", "4"),
            Arrays.asList("2", "8", "3"),
            Arrays.asList("10", "7", "11"),
            rowOf("9")
    );

    // Builds a one-entry row through the shared list helper.
    private static List<String> rowOf(final String value) {
        // A capacity of 1 fits the single entry added below. The list stays resizable, unlike the
        // Arrays.asList rows.
        final ArrayList list = new ArrayList<>(1);
        list.add(value);
        return list;
    }
}
