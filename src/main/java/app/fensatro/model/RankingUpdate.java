/*
 * Ranking update messages keyed by an int code: reset 0, calendar 2, cup 3, league 4, default 5
 * and label 7. RankedUpdate is the only non-final nested class; it takes a caller-chosen code with
 * a Ranking, and the cup and league variants extend it with fixed codes.
 */
package app.fensatro.model;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Ranking;

@Deprecated
public class RankingUpdate {

    public final int code;

    public RankingUpdate(final int code) {
        this.code = code;
    }

    /**
     * Public and non-final so the cup and league variants can reuse its ranking field.
     */
    public static class RankedUpdate extends RankingUpdate {

        public final Ranking ranking;

        public RankedUpdate(final int code, final Ranking ranking) {
            super(code);
            this.ranking = ranking;
        }

    }

    public static final class CalendarUpdate extends RankingUpdate {

        public final TournamentCalendar calendar;

        public CalendarUpdate(final TournamentCalendar calendar) {
            super(2);
            this.calendar = calendar;
        }

    }

    public static final class RankingResetUpdate extends RankingUpdate {

        protected RankingResetUpdate() {
            super(0);
        }

    }

    public static final class DefaultRankingUpdate extends RankingUpdate {

        public DefaultRankingUpdate() {
            super(5);
        }

    }

    public static final class RankingLabelUpdate extends RankingUpdate {

        /**
         * Mutable, and the constructor assigns it even when null.
         */
        public String label = "";

        public RankingLabelUpdate(final String label) {
            super(7);
            this.label = label;
        }

    }

    public static final class RankingLeagueUpdate extends RankedUpdate {

        public RankingLeagueUpdate(final Ranking ranking) {
            super(4, ranking);
        }

    }

    public static final class RankingCupUpdate extends RankedUpdate {

        public RankingCupUpdate(final Ranking ranking) {
            super(3, ranking);
        }

    }

}
