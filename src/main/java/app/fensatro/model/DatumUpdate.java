/*
 * Update messages keyed by an int code; each nested subclass fixes its own: blank 0, single datum
 * 1, tagged 2, paired datum 3 and feed 27.
 */
package app.fensatro.model;

import java.util.ArrayList;

import othermedia.android.clubcast_lib.fensatro_database.entities.streamamg.sections.ItemDatum;

@Deprecated
public class DatumUpdate {
    public final int code;

    public DatumUpdate(final int code) {
        this.code = code;
    }

    public static final class BlankDatumUpdate extends DatumUpdate {

        /**
         * Protected in a final class, so only same-package code can create it.
         */
        protected BlankDatumUpdate() {
            super(0);
        }
    }

    public static final class SingleDatumUpdate extends DatumUpdate {
        public final ItemDatum datum;

        public SingleDatumUpdate(final ItemDatum datum) {
            super(1);
            this.datum = datum;
        }
    }

    public static final class TaggedDatumUpdate extends DatumUpdate {
        /**
         * Filled by copying the argument's elements, so later changes to the caller's list do not
         * show here; a null argument makes addAll throw NullPointerException.
         */
        public final ArrayList tags = new ArrayList<>(0);
        public String title = "";
        public String body = "";

        public TaggedDatumUpdate(final String name, final ArrayList tags, final String text) {
            super(2);
            this.tags.clear();
            this.tags.addAll(tags);
            // Assigned directly, so a null name or text replaces the empty-string defaults.
            this.title = name;
            this.body = text;
        }
    }

    public static final class PairDatumUpdate extends DatumUpdate {
        public final ItemDatum datum;

        public PairDatumUpdate(final ItemDatum datum) {
            super(3);
            this.datum = datum;
        }

    }

    public static final class FeedDatumUpdate extends DatumUpdate {
        public final LiveStreamsUpdate.LiveStreamsListUpdate feed;

        /**
         * Wraps a LiveStreamsListUpdate, keeping its reference.
         */
        public FeedDatumUpdate(final LiveStreamsUpdate.LiveStreamsListUpdate feed) {
            super(27);
            this.feed = feed;
        }
    }
}
