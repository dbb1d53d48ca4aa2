/*
 * Binds one NewsFeed into a prepared INSERT OR REPLACE statement on the NewsFeed table for Room's
 * insertion adapter. createQuery supplies the SQL with fourteen positional placeholders, and bind
 * fills each one from the entity's getters in the same order as the column list. Scalar fields go
 * in as text or integer. The seven structured fields (path, category, hero, image, content, tags,
 * extra) are first turned into JSON strings by their converters and stored as text. Every
 * placeholder is bound on each call, with NULL where the value or its JSON is null.
 */
package app.database2;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import fensatro.database.converters.PathConverter;
import fensatro.database.converters.FieldCategoryConverter;
import fensatro.database.converters.FieldHeroConverter;
import fensatro.database.converters.FieldImageConverter;
import fensatro.database.converters.ContentListConverter;
import fensatro.database.converters.FieldTagListConverter;
import fensatro.database.converters.ExtraListConverter;
import othermedia.android.clubcast_lib.fensatro_database.entities.news.NewsFeed;
import uk.co.zenvetor.club_database.ClubDatabase;

/**
 * Writes a NewsFeed with INSERT OR REPLACE.
 */
public final class NewsInsertAdapter extends EntityInsertionAdapter<NewsFeed> {
  public final NewsDaoImpl dao;

  public NewsInsertAdapter(NewsDaoImpl dao, ClubDatabase __db) {
    // The database handed to the superclass is where the statement built from createQuery is
    // prepared and run.
    super(__db);
    this.dao = dao;
  }

  @Override
  @NonNull
  public String createQuery() {
    // A row that clashes with a stored one on a primary or unique key replaces that row instead of
    // making the insert fail.
    return "INSERT OR REPLACE INTO `NewsFeed` (`id`,`nid`,`uuid`,`type`,`title`,`created`,`changed`,`path`,`fieldCategory`,`fieldHero`,`fieldImage`,`fieldContent`,`fieldTags`,`extra`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public void bind(@NonNull SupportSQLiteStatement stmt, @NonNull NewsFeed value) {
    // Indexes are 1-based and follow the column list, so 1 is id and 14 is extra. Each branch
    // binds either NULL or the value, so no slot keeps a value from an entity bound earlier
    // through the same statement.
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getNid() == null) {
      stmt.bindNull(2);
    } else {
      // nid, created and changed are stored as SQLite integers; the other scalars are stored as
      // text.
      stmt.bindLong(2, value.getNid());
    }
    if (value.getUuid() == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindString(3, value.getUuid());
    }
    if (value.getType() == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindString(4, value.getType());
    }
    if (value.getTitle() == null) {
      stmt.bindNull(5);
    } else {
      stmt.bindString(5, value.getTitle());
    }
    if (value.getCreated() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindLong(6, value.getCreated());
    }
    if (value.getChanged() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindLong(7, value.getChanged());
    }
    // The null check applies to the converter's JSON result, not to the object, so a null result
    // from toJson is stored as NULL.
    final String _tmpPath = PathConverter.toJson(value.getPath());
    if (_tmpPath == null) {
      stmt.bindNull(8);
    } else {
      stmt.bindString(8, _tmpPath);
    }
    final String _tmpFieldCategory = FieldCategoryConverter.toJson(value.getFieldCategory());
    if (_tmpFieldCategory == null) {
      stmt.bindNull(9);
    } else {
      stmt.bindString(9, _tmpFieldCategory);
    }
    final String _tmpFieldHero = FieldHeroConverter.toJson(value.getFieldHero());
    if (_tmpFieldHero == null) {
      stmt.bindNull(10);
    } else {
      stmt.bindString(10, _tmpFieldHero);
    }
    final String _tmpFieldImage = FieldImageConverter.toJson(value.getFieldImage());
    if (_tmpFieldImage == null) {
      stmt.bindNull(11);
    } else {
      stmt.bindString(11, _tmpFieldImage);
    }
    final String _tmpFieldContent = ContentListConverter.toJson(value.getFieldContent());
    if (_tmpFieldContent == null) {
      stmt.bindNull(12);
    } else {
      stmt.bindString(12, _tmpFieldContent);
    }
    final String _tmpFieldTags = FieldTagListConverter.toJson(value.getFieldTags());
    if (_tmpFieldTags == null) {
      stmt.bindNull(13);
    } else {
      stmt.bindString(13, _tmpFieldTags);
    }
    final String _tmpExtra = ExtraListConverter.toJson(value.getExtra());
    if (_tmpExtra == null) {
      stmt.bindNull(14);
    } else {
      stmt.bindString(14, _tmpExtra);
    }
  }
}
