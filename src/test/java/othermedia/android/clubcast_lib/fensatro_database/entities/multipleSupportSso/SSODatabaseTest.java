/*
 * Builds the SSO Room database on the Robolectric application. The opened schema version must
 * equal DATABASE_VER. Inserting the same AuthToken twice must keep only the latest values under
 * its username. User info rows must store and read back by sub. The two DAOs report a missing row
 * differently: the token query errors with NoSuchElementException, while the user info query
 * yields null.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.NoSuchElementException;

import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.dao.SSO_Dao;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo;
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken;

@RunWith(RobolectricTestRunner.class)
public class SSODatabaseTest {

    @Test
    public void storesAndReadsBackTokenAndUserInfo() {
        // fallbackToDestructiveMigration recreates the tables if an existing file has another
        // version. allowMainThreadQueries lets the blocking DAO calls run on the test thread.
        SSODatabase db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), SSODatabase.class, "sso")
                .fallbackToDestructiveMigration().allowMainThreadQueries().build();
        try {
            assertEquals(SSODatabase.DATABASE_VER, db.getOpenHelper().getReadableDatabase().getVersion());
            SSO_Dao dao = db.sso_dao();

            AuthToken token = new AuthToken();
            token.setUsername("fan@example.org");
            token.setAccessToken("access-1");
            token.setExpiresIn(3600);
            token.setRefreshTokenExpiresUtc("2030-01-01T10:00:00Z");
            // The second insert under the same username must replace the row, so "access-2" is
            // read back rather than the first value.
            dao.insert_updateAuthToken(token);
            token.setAccessToken("access-2");
            dao.insert_updateAuthToken(token);
            AuthToken stored = dao.getAuthToken("fan@example.org").blockingGet();
            assertEquals("access-2", stored.getAccessToken());
            assertEquals(Integer.valueOf(3600), stored.getExpiresIn());
            // The getter parses the stored refresh expiry string into a LocalDateTime. Year 2030
            // shows the text survived storage and parses.
            assertEquals(2030, stored.getrefresh_token_expires_utc_LocalDateTime().getYear());
            // test() subscribes without blocking, so the error can be inspected instead of being
            // thrown.
            assertTrue(dao.getAuthToken("nobody").test().errors().get(0) instanceof NoSuchElementException);

            UserInfo info = new UserInfo();
            info.setSub("sub-1");
            info.setGivenName("Alex");
            info.setBirthdate("1990-05-31");
            dao.insert_updateUserInfo(info);
            UserInfo storedInfo = dao.getUserInfo("sub-1").blockingGet();
            assertEquals("Alex", storedInfo.getGivenName());
            assertEquals("1990-05-31", storedInfo.getBirthdate());
            // For an unknown sub, this query completes without a value instead of failing.
            assertNull(dao.getUserInfo("sub-2").blockingGet());
        } finally {
            // Closing in finally releases the database even when an assertion fails.
            db.close();
        }
    }
}
