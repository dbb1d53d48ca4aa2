/*
 * Match update messages keyed by an int code, each nested subclass fixing its own: preview 1, live
 * 2, start 3, end 4 and named 7. Four of them wrap a Match; the named variant carries only a
 * string.
 */
package app.fensatro.model;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.Match;

@Deprecated
public class MatchUpdate {
    public final int code;

    public MatchUpdate(final int code) {
        this.code = code;
    }

    public static final class MatchEndUpdate extends MatchUpdate {
        public final Match match;

        public MatchEndUpdate(final Match match) {
            super(4);
            this.match = match;
        }
    }

    public static final class MatchPreviewUpdate extends MatchUpdate {
        public final Match match;

        public MatchPreviewUpdate(final Match match) {
            super(1);
            this.match = match;
        }
    }

    public static final class MatchLiveUpdate extends MatchUpdate {
        public final Match match;

        public MatchLiveUpdate(final Match match) {
            super(2);
            this.match = match;
        }
    }

    /**
     * Identified by a name string instead of a Match, with code 7.
     */
    public static final class NamedMatchUpdate extends MatchUpdate {
        public final String name;

        public NamedMatchUpdate(final String name) {
            super(7);
            this.name = name;
        }
    }

    public static final class MatchStartUpdate extends MatchUpdate {
        public final Match match;

        public MatchStartUpdate(final Match match) {
            super(3);
            this.match = match;
        }
    }
}
