/*
 * Update message carrying an int code and an Integer identifier, with two nested subclasses that
 * fix the code: 1 for a competition plus its tournament calendar, 2 for a single match.
 */
package app.fensatro.model;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.TournamentCalendar;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Competition;
import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

@Deprecated
public class CompetitionUpdate {
    public final int code;
    /**
     * Boxed, so unlike code it can be null.
     */
    public final Integer identifier;

    public CompetitionUpdate(final int code, final Integer identif) {
        this.code = code;
        this.identifier = identif;
    }

    /**
     * Both fields are stored as passed, alongside the identifier.
     */
    public static final class CompetitionCalendarUpdate extends CompetitionUpdate {
        public final Competition competition;
        public final TournamentCalendar calendar;

        public CompetitionCalendarUpdate(final Integer identifier, final Competition competition, final TournamentCalendar calendar) {
            super(1, identifier);
            this.competition = competition;
            this.calendar = calendar;
        }
    }

    /**
     * Carries only the match; code 2 marks it.
     */
    public static final class MatchCompetitionUpdate extends CompetitionUpdate {
        public final Match match;

        public MatchCompetitionUpdate(final Integer identifier, final Match match) {
            super(2, identifier);
            this.match = match;
        }
    }
}
