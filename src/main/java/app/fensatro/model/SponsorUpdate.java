/*
 * Sponsor update messages keyed by an int code: view 0, entries 2, name 4, person 5, secondary 6,
 * primary 7 and empty 9. resolveCode folds any code outside 1 to 7 into 9, so the view variant
 * resolves to 9 like the empty one.
 */
package app.fensatro.model;

import android.view.View;

import java.util.List;

import othermedia.android.clubcast_lib.fensatro_database.entities.players.Person;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.PrimarySponsor;
import othermedia.android.clubcast_lib.fensatro_database.entities.players.SecondarySponsor;

@Deprecated
public class SponsorUpdate {
    public final int code;

    public SponsorUpdate(final int code) {
        this.code = code;
    }

    public static final class EmptySponsorUpdate extends SponsorUpdate {

        public EmptySponsorUpdate() {
            super(9);
        }

    }

    public static final class ViewSponsorUpdate extends SponsorUpdate {

        /**
         * Mutable and unset by the protected constructor, so it stays null until assigned.
         */
        public View view;

        protected ViewSponsorUpdate() {
            super(0);
        }
    }

    public static final class PersonSponsorUpdate extends SponsorUpdate {

        public final Person person;
        /**
         * Mutable and not set by the constructor, so it starts at 0.
         */
        public int rank;

        public PersonSponsorUpdate(final Person person) {
            super(5);
            this.person = person;
        }
    }

    public static final class NameSponsorUpdate extends SponsorUpdate {

        public final String name;

        public NameSponsorUpdate(final String name) {
            super(4);
            this.name = name;
        }

    }

    public static final class EntriesSponsorUpdate extends SponsorUpdate {

        /**
         * List of listed-item updates kept as passed in.
         */
        public final List<ItemListUpdate.ListedItemsUpdate> entries;

        public EntriesSponsorUpdate(final List<ItemListUpdate.ListedItemsUpdate> entries, final boolean special) {
            super(2);
            this.entries = entries;
        }
    }

    public static final class SecondarySponsorUpdate extends SponsorUpdate {

        public final List<SecondarySponsor> secondary;

        public SecondarySponsorUpdate(final List<SecondarySponsor> secondary) {
            super(6);
            this.secondary = secondary;
        }

    }

    public static final class PrimarySponsorUpdate extends SponsorUpdate {

        public final PrimarySponsor primary;

        public PrimarySponsorUpdate(final PrimarySponsor primary) {
            super(7);
            this.primary = primary;
        }

    }

    /**
     * Codes 1 to 7 come back unchanged and all others map to 9; a ViewSponsorUpdate with code 0
     * yields 9, as does EmptySponsorUpdate with 9.
     */
    public final int resolveCode() {
        switch (code) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            case 6:
                return 6;
            case 7:
                return 7;
            default:
                return 9;
        }
    }
}
