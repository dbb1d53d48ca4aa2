/*
 * Line-up update types: a base that stores no state and two subclasses for the bench and the
 * starting line-up, passing 2 and 3 to it.
 */
package app.fensatro.model;

import othermedia.android.clubcast_lib.fensatro_database.entities.fixtures.LineUp;

@Deprecated
public class LineUpUpdate {

    public LineUpUpdate(final int code) {

    }

    public static final class BenchLineUpUpdate extends LineUpUpdate {

        public BenchLineUpUpdate(final LineUp lineUp) {
            super(2);

        }
    }

    public static final class StartingLineUpUpdate extends LineUpUpdate {

        public StartingLineUpUpdate(final LineUp lineUp) {
            super(3);
        }
    }

}
