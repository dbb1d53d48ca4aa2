/*
 * Match-detail update messages keyed by an int code, each nested subclass fixing its own: text 1,
 * player events 2, contestant 3 and officials 4. All subclasses store their constructor arguments
 * by reference with no checks, so null values and later changes to passed lists pass through to
 * readers unchanged.
 */
package app.fensatro.model;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Card;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Contestant;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Goal;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.MatchOfficial;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Player;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Substitute;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.TeamOfficial;

@Deprecated
public class MatchDetailUpdate {
    public final int code;

    public MatchDetailUpdate(final int code) {
        this.code = code;
    }

    public static final class OfficialsUpdate extends MatchDetailUpdate {
        public final TeamOfficial teamOfficial;
        public final MatchOfficial matchOfficial;

        /**
         * The team argument fills teamOfficial and the match argument fills matchOfficial.
         */
        public OfficialsUpdate(final TeamOfficial team, final MatchOfficial match) {
            super(4);
            this.teamOfficial = team;
            this.matchOfficial = match;
        }
    }

    public static final class ContestantUpdate extends MatchDetailUpdate {
        public final Contestant contestant;

        public ContestantUpdate(final Contestant contestant) {
            super(3);
            this.contestant = contestant;
        }

    }

    /**
     * Groups one player with their goals, cards and substitution; goals and cards are the caller's
     * lists, not copies.
     */
    public static final class PlayerEventUpdate extends MatchDetailUpdate {
        public final Player player;
        public final List<Goal> goals;
        public final List<Card> cards;
        public final Substitute substitute;

        public PlayerEventUpdate(final Player player, final List<Goal> goals, final List<Card> cards, final Substitute substitute) {
            super(2);
            this.player = player;
            this.goals = goals;
            this.cards = cards;
            this.substitute = substitute;
        }

    }

    /**
     * Carries free text only; code 1 is the lowest of the four.
     */
    public static final class TextDetailUpdate extends MatchDetailUpdate {
        public final String text;

        public TextDetailUpdate(final String text) {
            super(1);
            this.text = text;
        }

    }
}
