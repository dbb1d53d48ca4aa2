/*
 * Opens the single Room database file named sso, which stores auth tokens, token inspection
 * results and user info. Callers get the shared instance from getInstance, then call sso_dao for
 * queries.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Ignore;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.dao.SSO_Dao;
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken;
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.InspectAuthToken;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo;

@Database(entities = {AuthToken.class, InspectAuthToken.class, UserInfo.class}, version = SSODatabase.DATABASE_VER, exportSchema = false)
public abstract class SSODatabase extends RoomDatabase {

    // Because destructive fallback is set, raising this number without a migration makes Room drop
    // and recreate every table, losing stored tokens.
    public static final int DATABASE_VER = 6;

    private static SSODatabase instance;

    public abstract SSO_Dao sso_dao();

    @Ignore
    public static SSODatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (SSODatabase.class) {
                // Checked again under the lock so two threads that pass the first check still
                // build only one database.
                if (instance == null) {
                    // The application context is used so the singleton does not keep a passed
                    // Activity alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            SSODatabase.class,
                            "sso")
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }

}
