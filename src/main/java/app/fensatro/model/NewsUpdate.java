/*
 * News update messages keyed by an int code: item pair 2, single item 5, tagged 6, text 7 and
 * title-summary pair 8, while the item-code variant takes its code from the caller. Item-carrying
 * subclasses receive Item arguments but store them in Fensatro_Item fields.
 */
package app.fensatro.model;

import java.util.ArrayList;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.Fensatro_Item;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.Item;

@Deprecated
public class NewsUpdate {
    public final int code;

    public NewsUpdate(final int code) {
        this.code = code;
    }

    public static final class NewsTaggedUpdate extends NewsUpdate {
        public final ArrayList tags = new ArrayList<>(0);
        public String title = "";
        public String body = "";

        /**
         * Tags are copied element by element; title stays empty on null, while body takes the
         * argument as is, null included.
         */
        public NewsTaggedUpdate(final String title, final String body, final ArrayList tags) {
            super(6);
            this.tags.clear();
            this.tags.addAll(tags);
            if (null != title) {
                this.title = title;
            }
            this.body = body;
        }
    }

    public static final class NewsItemUpdate extends NewsUpdate {
        public final Fensatro_Item item;

        /**
         * Takes an Item but stores it in a Fensatro_Item field, so the types must be assignable.
         */
        public NewsItemUpdate(final Item item) {
            super(5);
            this.item = item;
        }
    }

    public static final class NewsItemCodeUpdate extends NewsUpdate {
        public final Fensatro_Item item;

        /**
         * The caller picks the code, so it may equal a sibling's fixed code; FeedResponse accepts
         * only this subclass.
         */
        public NewsItemCodeUpdate(final int code, final Item item) {
            super(code);
            this.item = item;
        }
    }

    public static final class NewsPairUpdate extends NewsUpdate {
        public final String title;
        public final String summary;

        /**
         * The special argument is stored as summary.
         */
        public NewsPairUpdate(final String title, final String special) {
            super(8);
            this.title = title;
            this.summary = special;
        }
    }

    public static final class NewsItemPairUpdate extends NewsUpdate {
        public final Fensatro_Item first;
        public final Fensatro_Item second;

        /**
         * Same Item-to-Fensatro_Item assignment as NewsItemUpdate, for two items.
         */
        public NewsItemPairUpdate(final Item first, final Item second) {
            super(2);
            this.first = first;
            this.second = second;
        }
    }

    public static final class NewsTextUpdate extends NewsUpdate {
        public final String text;

        public NewsTextUpdate(final String text) {
            super(7);
            this.text = text;
        }
    }
}
