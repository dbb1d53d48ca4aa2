/*
 * Writes one MerchandiseFeed as a row through Room's INSERT OR REPLACE statement. Room calls bind
 * for each entity, and bind fills the thirteen placeholders in the same order as the column list.
 * It turns list fields into JSON text using the converters held by a MerchandiseDaoImpl, booleans
 * into 1 or 0, and any null value into SQL NULL.
 */
package app.database2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import fensatro.database.converters.FeedItemListConverter;
import fensatro.database.converters.MerchandiseListConverter;
import fensatro.database.converters.PromotionListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.merchandise.MerchandiseFeed;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class MerchandiseFeedInsertionAdapter extends EntityInsertionAdapter<MerchandiseFeed> {
    /**
     * The DAO implementation whose promotion, merchandise and feed-item converter fields bind
     * reads; it is fixed at construction.
     */
    public final MerchandiseDaoImpl converters;

    public MerchandiseFeedInsertionAdapter(MerchandiseDaoImpl merchandiseFeedConverters,
            ClubDatabase clubDatabase) {
        super(clubDatabase);
        this.converters = merchandiseFeedConverters;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Placeholder positions 1 to 13 follow this column list, so any column added or reordered
        // here must be matched by the index used in bind.
        return "INSERT OR REPLACE INTO `MerchandiseFeed` (`id`,`promotion`,`merchandise`,"
                + "`changed`,`created`,`fieldCcFeedItems`,`fieldCcMachineName`,`langcode`"
                + ",`name`,`status`,`type`,`userId`,`uuid`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Binds by 1-based index; each getter is checked first so that a null becomes bindNull rather
     * than being passed to bindString or bindLong.
     */
    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, MerchandiseFeed merchandiseFeed) {
        Integer num;
        if (merchandiseFeed.getId() == null) {
            supportSQLiteStatement.bindNull(1);
        } else {
            supportSQLiteStatement.bindString(1, merchandiseFeed.getId());
        }
        PromotionListConverter promotionListConverter = this.converters.promotionConverter;
        // getClass() is called only for its null check: a missing converter field throws
        // NullPointerException here, while toJson itself is invoked statically.
        promotionListConverter.getClass();

        String promotionJson = PromotionListConverter.toJson(merchandiseFeed.getPromotion());
        if (promotionJson == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, promotionJson);
        }
        MerchandiseListConverter merchandiseConverter = this.converters.merchandiseConverter;
        merchandiseConverter.getClass();

        String merchandiseJson = MerchandiseListConverter.toJson(merchandiseFeed.getMerchandise());
        if (merchandiseJson == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, merchandiseJson);
        }
        if (merchandiseFeed.getChanged() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            // changed and created are stored as their intValue() widened to long, and a null
            // getter leaves the column NULL rather than zero.
            supportSQLiteStatement.bindLong(4, (long) merchandiseFeed.getChanged().intValue());
        }
        if (merchandiseFeed.getCreated() == null) {
            supportSQLiteStatement.bindNull(5);
        } else {
            supportSQLiteStatement.bindLong(5, (long) merchandiseFeed.getCreated().intValue());
        }
        // Same null-check pattern as the other converters, before the feed items are serialised
        // into column 6.
        FeedItemListConverter feedItemConverters = this.converters.feedItemsConverter;

        feedItemConverters.getClass();
        String feedItemsJson = FeedItemListConverter.toJson(merchandiseFeed.getFieldCcFeedItems());
        if (feedItemsJson == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, feedItemsJson);
        }
        if (merchandiseFeed.getFieldCcMachineName() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, merchandiseFeed.getFieldCcMachineName());
        }
        if (merchandiseFeed.getLangcode() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, merchandiseFeed.getLangcode());
        }
        if (merchandiseFeed.getName() == null) {
            supportSQLiteStatement.bindNull(9);
        } else {
            supportSQLiteStatement.bindString(9, merchandiseFeed.getName());
        }
        // Status is stored as an integer flag: true binds 1, false binds 0 and null binds NULL,
        // with num as the intermediate.
        if (merchandiseFeed.getStatus() == null) {
            num = null;
        } else {
            num = Integer.valueOf(merchandiseFeed.getStatus().booleanValue() ? 1 : 0);
        }
        if (num == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindLong(10, (long) num.intValue());
        }
        if (merchandiseFeed.getType() == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, merchandiseFeed.getType());
        }
        if (merchandiseFeed.getUserId() == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, merchandiseFeed.getUserId());
        }
        // uuid fills the last placeholder, 13, matching the final column of createQuery.
        if (merchandiseFeed.getUuid() == null) {
            supportSQLiteStatement.bindNull(13);
        } else {
            supportSQLiteStatement.bindString(13, merchandiseFeed.getUuid());
        }
    }
}
