/*
 * Base update whose code is always 1; the one subclass holds a list of RankingUpdate objects, kept
 * as the passed reference.
 */
package app.fensatro.model;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ItemListUpdate {
    public final int code;

    public ItemListUpdate() {
        this.code = 1;
    }

    public static final class ListedItemsUpdate extends ItemListUpdate {
        public final List<RankingUpdate> items;

        public ListedItemsUpdate(final ArrayList<RankingUpdate> items) {
            super();
            this.items = items;
        }

    }

}
