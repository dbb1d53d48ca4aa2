/*
 * Static lookup tables for match statistics, all keyed by the same stat names: a display label, a
 * section group, a chart type, a display position and a highlight rank. A caller can combine them
 * per key. For example, totalPass is in group Distribution, drawn as horizontal_bar, at position
 * 6, with no highlight rank.
 */
package app.stats;

import java.util.HashMap;

public final class StatMaps {

    public static final PossessionLabels possessionLabels = new PossessionLabels();

    public static final ChartTypes chartTypes = new ChartTypes();

    public static final StatIndexes statIndexes = new StatIndexes();

    public static final HighlightStats highlightStats = new HighlightStats();

    /**
     * Holds a label only for possessionPercentage; get returns null for every other stat.
     */
    public static final class PossessionLabels extends HashMap<String, String> {

        {
            put("possessionPercentage", "Possession %");
        }
    }

    /**
     * Initialized in textual order with the other tables when StatMaps is first used.
     */
    public static final StatGroups statGroups = new StatGroups();

    /**
     * Groups 21 stats into five sections: six under "Possession %", four under Distribution, five
     * under Attack, and three each under Defence and Discipline.
     */
    public static final class StatGroups extends HashMap<String, String> {

        {
            put("possessionPercentage", "Possession %");
            put("possessionPercentage_fh", "Possession %");
            put("possessionPercentage_sh", "Possession %");
            put("interception", "Possession %");
            put("totalOffside", "Possession %");
            put("cornerTaken", "Possession %");
            put("totalPass", "Distribution");
            put("accuratePass", "Distribution");
            put("totalCross", "Distribution");
            put("accurateCross", "Distribution");
            put("totalScoringAtt", "Attack");
            put("ontargetScoringAtt", "Attack");
            put("blockedScoringAtt", "Attack");
            put("attemptsObox", "Attack");
            put("attemptsIbox", "Attack");
            put("totalTackle", "Defence");
            put("totalClearance", "Defence");
            put("wonTackle", "Defence");
            put("totalYellowCard", "Discipline");
            put("totalRedCard", "Discipline");
            put("fkFoulLost", "Discipline");
        }
    }

    /**
     * Each of the 21 stats maps to horizontal_bar, so a new stat needs an entry here too, or its
     * lookup returns null.
     */
    public static final class ChartTypes extends HashMap<String, String> {

        {
            put("possessionPercentage", "horizontal_bar");
            put("possessionPercentage_fh", "horizontal_bar");
            put("possessionPercentage_sh", "horizontal_bar");
            put("interception", "horizontal_bar");
            put("totalOffside", "horizontal_bar");
            put("cornerTaken", "horizontal_bar");
            put("totalPass", "horizontal_bar");
            put("accuratePass", "horizontal_bar");
            put("totalCross", "horizontal_bar");
            put("accurateCross", "horizontal_bar");
            put("totalScoringAtt", "horizontal_bar");
            put("ontargetScoringAtt", "horizontal_bar");
            put("blockedScoringAtt", "horizontal_bar");
            put("attemptsObox", "horizontal_bar");
            put("attemptsIbox", "horizontal_bar");
            put("totalTackle", "horizontal_bar");
            put("totalClearance", "horizontal_bar");
            put("wonTackle", "horizontal_bar");
            put("totalYellowCard", "horizontal_bar");
            put("totalRedCard", "horizontal_bar");
            put("fkFoulLost", "horizontal_bar");
        }
    }

    /**
     * Positions 0 to 20 follow the insertion order with no gaps or repeats. HashMap iteration
     * order is not insertion order, so display order has to come from these values.
     */
    public static final class StatIndexes extends HashMap<String, Integer> {

        {
            put("possessionPercentage", 0);
            put("possessionPercentage_fh", 1);
            put("possessionPercentage_sh", 2);
            put("interception", 3);
            put("totalOffside", 4);
            put("cornerTaken", 5);
            put("totalPass", 6);
            put("accuratePass", 7);
            put("totalCross", 8);
            put("accurateCross", 9);
            put("totalScoringAtt", 10);
            put("ontargetScoringAtt", 11);
            put("blockedScoringAtt", 12);
            put("attemptsObox", 13);
            put("attemptsIbox", 14);
            put("totalTackle", 15);
            put("totalClearance", 16);
            put("wonTackle", 17);
            put("totalYellowCard", 18);
            put("totalRedCard", 19);
            put("fkFoulLost", 20);
        }
    }

    /**
     * Ranks three headline stats 1 to 3; any stat not listed here returns null from get.
     */
    public static final class HighlightStats extends HashMap<String, Integer> {

        {
            put("possessionPercentage", 1);
            put("totalScoringAtt", 2);
            put("ontargetScoringAtt", 3);
        }
    }
}
