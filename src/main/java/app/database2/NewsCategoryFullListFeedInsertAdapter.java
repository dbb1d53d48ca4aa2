/*
 * Binds one NewsCategoryFullListFeed into a five-column INSERT OR REPLACE. It uses the same layout
 * and null rules as the category feed adapter, and takes the items converter from the news DAO.
 */
package app.database2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFullListFeed;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class NewsCategoryFullListFeedInsertAdapter extends EntityInsertionAdapter {
    public final NewsDaoImpl holder;

    public NewsCategoryFullListFeedInsertAdapter(NewsDaoImpl holder, ClubDatabase database) {
        super(database);
        this.holder = holder;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `NewsCategoryFullListFeed` (`id`,`category`,`weight`,`style`,`items`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object value) {
        NewsCategoryFullListFeed entity = (NewsCategoryFullListFeed)value;
        // Indexes 1 to 5 match the column order in createQuery.
        if (entity.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, entity.getId());
        }
        if (entity.getCategory() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity.getCategory());
        }
        // bindLong unboxes the weight, so a null weight is bound as NULL before the unboxing could
        // throw.
        if (entity.getWeight() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindLong(3, entity.getWeight());
        }
        if (entity.getStyle() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, entity.getStyle());
        }
        // Items become text through toJson33; a null result is stored as NULL because bindString
        // rejects null.
        final String _tmp = holder.itemsConverter.toJson33(entity.getItems());
        if (_tmp == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, _tmp);
        }
    }
}
