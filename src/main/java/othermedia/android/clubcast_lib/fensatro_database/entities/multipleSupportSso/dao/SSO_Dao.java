package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Maybe;
import io.reactivex.Single;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo;
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken;

/**
 * Tokens and user info of the SSO database. Both inserts replace the row with the same key, so a
 * refreshed token or a reloaded profile overwrites the stored one.
 */
@Dao
public interface SSO_Dao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert_updateAuthToken(AuthToken authToken);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert_updateUserInfo(UserInfo userInfo);

    /** Fails with NoSuchElementException when no token is stored for this user. */
    @Query("SELECT * FROM AuthToken WHERE username = (:username)")
    Single<AuthToken> getAuthToken(String username);

    /** Completes empty when no user info is stored for this subject. */
    @Query("SELECT * FROM UserInfo WHERE sub = (:sub)")
    Maybe<UserInfo> getUserInfo(String sub);
}
