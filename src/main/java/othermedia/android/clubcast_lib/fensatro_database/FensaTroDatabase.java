package othermedia.android.clubcast_lib.fensatro_database;

import androidx.room.RoomDatabase;

import app.database.dao.MetaconfigurationFeedDao;
import app.database.dao.StatsFeedDao;

/**
 * Base of the club database: the DAOs every club database has, whatever feeds it adds.
 */
public abstract class FensaTroDatabase extends RoomDatabase {

    public abstract MetaconfigurationFeedDao metaconfigurationFeedDao();

    public abstract StatsFeedDao statsFeedDao();
}
