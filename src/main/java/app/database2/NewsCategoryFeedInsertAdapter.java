/*
 * Binds one NewsCategoryFeed into a five-column INSERT OR REPLACE, taking the items converter from
 * the news DAO given at construction.
 */
package app.database2;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsCategoryFeed;

import uk.co.zenvetor.club_database.ClubDatabase;

public final class NewsCategoryFeedInsertAdapter extends EntityInsertionAdapter {
    public final NewsDaoImpl holder;

    public NewsCategoryFeedInsertAdapter(NewsDaoImpl holder, ClubDatabase database) {
        super(database);
        this.holder = holder;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `NewsCategoryFeed` (`id`,`category`,`weight`,`style`,`items`) VALUES (?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, Object value) {
        NewsCategoryFeed entity = (NewsCategoryFeed)value;
        // Bind indexes 1 to 5 follow the column order in createQuery.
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
        // bindLong unboxes the weight, so the null check must come first; a null weight is stored
        // as NULL instead of throwing a NullPointerException.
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
        // Items are stored as the text returned by toJson33. When that returns null, the column is
        // bound to NULL, since bindString rejects null.
        final String _tmp = holder.itemsConverter.toJson33(entity.getItems());
        if (_tmp == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, _tmp);
        }
    }
}
