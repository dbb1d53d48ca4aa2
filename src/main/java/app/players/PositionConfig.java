package app.players;

import java.util.HashMap;

/**
 * Squad order of the player positions, as the squad screens group them: goalkeepers, defenders,
 * midfielders, attackers, then players with no position ("other").
 */
public final class PositionConfig {

    private PositionConfig() {
    }

    public static final class Defaults {
        public static final HashMap<String, Integer> displayOrder = new HashMap<>();

        static {
            displayOrder.put("Goalkeeper", 1);
            displayOrder.put("Defender", 2);
            displayOrder.put("Midfielder", 3);
            displayOrder.put("Attacker", 4);
            displayOrder.put("other", 5);
        }

        private Defaults() {
        }
    }
}
