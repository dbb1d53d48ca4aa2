package othermedia.android.fensatro_lib.fensatro_database;

import android.content.Context;

import androidx.room.Ignore;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.dao.LeagueFeedDao;
import app.database.dao.ProfileFeedDao;
import app.database.dao.TicketsFeedDao;
import app.database.dao.VideoSearchDao;
import app.feed.db.VideoSectionDao;

/**
 * The shared feed cache ("fensatro_base", schema version 9): video search and sections, tickets,
 * polls, commentary, league tables, matches by player, the profile and the allowed content.
 * FensatroDatabaseBase_Impl holds the schema (written out, as no annotation processor runs). The
 * file name is the one the testing options delete.
 */
public abstract class FensatroDatabaseBase extends RoomDatabase {

    public abstract VideoSearchDao videoSearchDao();

    public abstract VideoSectionDao videoSectionDao();

    public abstract TicketsFeedDao ticketsDao();

    public abstract ProfileFeedDao profileFeedDao();

    public abstract LeagueFeedDao leagueDao();

    private static volatile FensatroDatabaseBase instance;

    // Double-checked lazy creation, as in ClubDatabase and SSODatabase: one database per process,
    // built on the application context.
    @Ignore
    public static FensatroDatabaseBase getInstance(Context context) {
        if (instance == null) {
            synchronized (FensatroDatabaseBase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            FensatroDatabaseBase.class, "fensatro_base")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
