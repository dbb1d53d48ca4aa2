package app.feed;

import java.util.HashMap;

/**
 * Base of the stats holders; StatItem is one display row of a match stat type, with a value per
 * side ("home", "away").
 */
public class StatsEntry {

    public static final class StatItem {
        public final String type;
        public int order;
        public String homeId;
        public String label;
        public final Object lock = new Object();
        public final HashMap<String, String> teamValues = new HashMap<>(0);

        public StatItem(String type) {
            this.type = type;
        }

        public String getTitle() {
            return label;
        }

        public String getStatKey() {
            return type;
        }

        public String getTeamId() {
            return homeId;
        }

        public String value(String side) {
            synchronized (lock) {
                return teamValues.get(side);
            }
        }

        /**
         * The side's share of the two values in whole percent (0 when both are 0); null when the
         * side's value is not a number.
         */
        public Integer percentage(String side) {
            Double own = number(value(side));
            if (own == null) {
                return null;
            }
            Double home = number(value("home"));
            Double away = number(value("away"));
            double total = (home == null ? 0 : home) + (away == null ? 0 : away);
            if (total == 0) {
                return 0;
            }
            return (int) Math.round(own * 100 / total);
        }

        private static Double number(String text) {
            if (text == null || text.isEmpty()) {
                return null;
            }
            try {
                return Double.parseDouble(text);
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }
}
