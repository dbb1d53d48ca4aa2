/*
 * Carries out the SSO_Dao calls against the AuthToken and UserInfo tables. Each insert runs its
 * adapter's INSERT OR REPLACE inside a transaction on the shared database. Each query binds its
 * key when the method is called and maps the first row back into an entity, using text and isNull
 * checks so NULL columns stay null. The column order in the insert SQL, the bind indices and the
 * read code must match the table layout SSODatabase_Impl creates.
 */
package othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import io.reactivex.Maybe;
import io.reactivex.Single;
import othermedia.android.clubcast_lib.fensatro_database.entities.multipleSupportSso.entities.UserInfo;
import othermedia.android.clubcast_lib.fensatro_database.entities.sso.AuthToken;

/**
 * SSO_Dao over the AuthToken and UserInfo tables, in the form Room generates: one insertion
 * adapter per entity, and queries that run when the returned source is subscribed.
 */
public final class SSO_Dao_Impl implements SSO_Dao {
  private final RoomDatabase __db;

  /**
   * The adapter reuses one compiled statement across inserts while it is free, binding each entity
   * anew.
   */
  private final EntityInsertionAdapter<AuthToken> __insertionAdapterOfAuthToken;

  private final EntityInsertionAdapter<UserInfo> __insertionAdapterOfUserInfo;

  public SSO_Dao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthToken = new EntityInsertionAdapter<AuthToken>(__db) {
      @Override
      public String createQuery() {
        // REPLACE deletes any row with the same username before inserting, so a second token for a
        // user overwrites the first.
        return "INSERT OR REPLACE INTO `AuthToken` (`username`,`tokenType`,`audience`,`expiresIn`,`accessToken`,`accessTokenIssuedUtc`,`accessTokenExpiresUtc`,`refreshToken`,`refreshTokenIssuedUtc`,`refreshTokenExpiresUtc`,`access_token_streamamg`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AuthToken value) {
        // Bound without a null check because username is the NOT NULL key; a null username fails
        // here instead of storing a row.
        stmt.bindString(1, value.username);
        bindText(stmt, 2, value.getTokenType());
        bindText(stmt, 3, value.getAudience());
        // Boxed expiresIn: null becomes NULL, otherwise the int widens to a long, so 3600 is bound
        // as 3600L.
        if (value.getExpiresIn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getExpiresIn());
        }
        bindText(stmt, 5, value.getAccessToken());
        bindText(stmt, 6, value.getAccessTokenIssuedUtc());
        bindText(stmt, 7, value.getAccessTokenExpiresUtc());
        bindText(stmt, 8, value.getRefreshToken());
        bindText(stmt, 9, value.getRefreshTokenIssuedUtc());
        bindText(stmt, 10, value.getRefreshTokenExpiresUtc());
        bindText(stmt, 11, value.getAccess_token_streamamg());
      }
    };
    this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `UserInfo` (`sub`,`givenName`,`familyName`,`email`,`birthdate`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserInfo value) {
        // Like username above, sub is the key and is bound without a null check.
        stmt.bindString(1, value.sub);
        bindText(stmt, 2, value.getGivenName());
        bindText(stmt, 3, value.getFamilyName());
        bindText(stmt, 4, value.getEmail());
        bindText(stmt, 5, value.getBirthdate());
      }
    };
  }

  /**
   * Sends null through bindNull, since bindString does not take a null value.
   */
  private static void bindText(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  /**
   * Checks isNull first, so a stored NULL comes back as null whatever getString would give for it.
   */
  private static String text(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  @Override
  public void insert_updateAuthToken(final AuthToken authToken) {
    // Throws if the current thread is inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAuthToken.insert(authToken);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even on failure; if setTransactionSuccessful was not reached, endTransaction rolls
      // the insert back.
      __db.endTransaction();
    }
  }

  @Override
  public void insert_updateUserInfo(final UserInfo userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserInfo.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Single<AuthToken> getAuthToken(final String username) {
    // Acquired and bound when getAuthToken is called, not at subscription; each subscription
    // reruns the query with the same bound value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM AuthToken WHERE username = (?)", 1);
    // A null username binds NULL, and username = NULL matches no row in SQL, so the Single then
    // fails.
    if (username == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, username);
    }
    // An empty result becomes a NoSuchElementException, the error a Single reports for no row.
    return Maybe.fromCallable(new Callable<AuthToken>() {
      @Override
      public AuthToken call() throws Exception {
        // false asks for no cursor copy, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          AuthToken _result = null;
          // Only the first row is read; username is the key, so there is at most one.
          if (_cursor.moveToFirst()) {
            _result = new AuthToken();
            _result.username = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "username"));
            _result.setTokenType(text(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "tokenType")));
            _result.setAudience(text(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "audience")));
            final int _expiresIn = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresIn");
            // Without the isNull check, getInt would turn a stored NULL into a number; with it, an
            // absent expiry stays null.
            _result.setExpiresIn(_cursor.isNull(_expiresIn) ? null : _cursor.getInt(_expiresIn));
            _result.setAccessToken(text(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken")));
            _result.setAccessTokenIssuedUtc(text(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "accessTokenIssuedUtc")));
            _result.setAccessTokenExpiresUtc(text(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "accessTokenExpiresUtc")));
            _result.setRefreshToken(text(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken")));
            _result.setRefreshTokenIssuedUtc(text(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTokenIssuedUtc")));
            _result.setRefreshTokenExpiresUtc(text(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTokenExpiresUtc")));
            _result.setAccess_token_streamamg(text(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "access_token_streamamg")));
          }
          // Returning null completes the Maybe empty.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to Room's shared pool only once the callable is garbage collected,
        // so it stays usable for every resubscription until then.
        _statement.release();
      }
    }).toSingle();
  }

  @Override
  public Maybe<UserInfo> getUserInfo(final String sub) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM UserInfo WHERE sub = (?)", 1);
    if (sub == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, sub);
    }
    // Same mapping as getAuthToken without the expiry column; a null sub binds NULL and so always
    // completes empty.
    return Maybe.fromCallable(new Callable<UserInfo>() {
      @Override
      public UserInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          UserInfo _result = null;
          if (_cursor.moveToFirst()) {
            _result = new UserInfo();
            _result.sub = _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "sub"));
            _result.setGivenName(text(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "givenName")));
            _result.setFamilyName(text(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "familyName")));
            _result.setEmail(text(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "email")));
            _result.setBirthdate(text(_cursor, CursorUtil.getColumnIndexOrThrow(_cursor, "birthdate")));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
