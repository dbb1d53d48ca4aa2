/*
 * Runs a prepared Room query against the database held by a MetaconfigurationFeedDaoImpl and turns
 * the first result row into a MetaconfigurationFeed, or null when there is no row. Column
 * positions are looked up by name first, and then each nullable column is read and passed to a
 * setter. The list, JSON-object and entitlement columns hold text that the DAO's shared converter
 * instances parse back into objects. The DAO builds the query and wraps this callable in a Maybe,
 * so the work runs at subscription time. The query goes back to Room's pool only when this
 * callable is finalized.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.concurrent.Callable;

import othermedia.android.clubcast_lib.fensatro_database.entities.commons_pojos.FieldCcTournamentCalendar;
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.MetaconfigurationFeed;
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.OurTeam;
import othermedia.android.clubcast_lib.fensatro_database.entities.metaconfiguration.Streamamg;
import othermedia.android.clubcast_lib.fensatro_database.entities.sponsors.Sponsor;

public final class MetaconfigurationFeedCallable implements Callable<MetaconfigurationFeed> {
  /**
   * DAO whose database and converter fields are read on every call.
   */
  public final MetaconfigurationFeedDaoImpl dao;
  /**
   * Query prepared by the DAO. It is not released after call(), so it can run again on each call
   * until finalize.
   */
  public final RoomSQLiteQuery _statement;

  public MetaconfigurationFeedCallable(MetaconfigurationFeedDaoImpl __db,
                                   RoomSQLiteQuery statement) {
    dao = __db;
    _statement = statement;
  }

  @Override
  public MetaconfigurationFeed call() throws Exception {
    // The false flag tells DBUtil not to copy the cursor into memory, so the cursor must stay open
    // while reading, which is why it is closed in finally.
    final Cursor _cursor = DBUtil.query(dao.__db, _statement, false, null);
    try {
      // Indexes are resolved once by name before any reading. If the table lacks any of these
      // columns, getColumnIndexOrThrow throws and the callable fails instead of returning a
      // partial feed.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSeasonStart = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonStart");
      final int _cursorIndexOfSeasonAdvanceDays = CursorUtil.getColumnIndexOrThrow(_cursor, "seasonAdvanceDays");
      final int _cursorIndexOfPrimaryTeam = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryTeam");
      final int _cursorIndexOfOurTeams = CursorUtil.getColumnIndexOrThrow(_cursor, "ourTeams");
      final int _cursorIndexOfTournamentCalendars = CursorUtil.getColumnIndexOrThrow(_cursor, "tournamentCalendars");
      final int _cursorIndexOfSponsors = CursorUtil.getColumnIndexOrThrow(_cursor, "sponsors");
      final int _cursorIndexOfCrestVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "crest_version");
      final int _cursorIndexOfAppConfiguration = CursorUtil.getColumnIndexOrThrow(_cursor, "appConfiguration");
      final int _cursorIndexOfDefaultIdentityProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "default_identity_provider");
      final int _cursorIndexOfIdentityProviders = CursorUtil.getColumnIndexOrThrow(_cursor, "identity_providers");
      final int _cursorIndexOfStreamamgRoleBasedEntitlements = CursorUtil.getColumnIndexOrThrow(_cursor, "streamamg_roleBasedEntitlements");
      final MetaconfigurationFeed _result;
      // Only the first row is read. With several rows the rest are ignored, and with none the
      // result is null, which a Maybe built with fromCallable turns into an empty completion.
      if (_cursor.moveToFirst()) {
        // The embedded Streamamg is only created when its column holds a value
        final Streamamg _tmpStreamamg;
        if (!(_cursor.isNull(_cursorIndexOfStreamamgRoleBasedEntitlements))) {
          _tmpStreamamg = new Streamamg();
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfStreamamgRoleBasedEntitlements)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfStreamamgRoleBasedEntitlements);
          }
          // The entitlements are parsed from the column text by the DAO's converter, the same
          // field the insertion adapter uses to write them.
          _tmpStreamamg.setRoleBasedEntitlements(dao.__roleBasedEntitlementListConverter.fromJson14(_tmp));
        } else {
          _tmpStreamamg = null;
        }
        _result = new MetaconfigurationFeed();
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _result.setId(_tmpId);
        final String _tmpSeasonStart;
        if (_cursor.isNull(_cursorIndexOfSeasonStart)) {
          _tmpSeasonStart = null;
        } else {
          _tmpSeasonStart = _cursor.getString(_cursorIndexOfSeasonStart);
        }
        _result.setSeasonStart(_tmpSeasonStart);
        final String _tmpSeasonAdvanceDays;
        if (_cursor.isNull(_cursorIndexOfSeasonAdvanceDays)) {
          _tmpSeasonAdvanceDays = null;
        } else {
          _tmpSeasonAdvanceDays = _cursor.getString(_cursorIndexOfSeasonAdvanceDays);
        }
        _result.setSeasonAdvanceDays(_tmpSeasonAdvanceDays);
        final Integer _tmpPrimaryTeam;
        if (_cursor.isNull(_cursorIndexOfPrimaryTeam)) {
          _tmpPrimaryTeam = null;
        } else {
          // primaryTeam is read as an int and boxed, so a SQL NULL stays null rather than becoming
          // 0.
          _tmpPrimaryTeam = _cursor.getInt(_cursorIndexOfPrimaryTeam);
        }
        _result.setPrimaryTeam(_tmpPrimaryTeam);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfOurTeams)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfOurTeams);
        }
        final List<OurTeam> _tmpOurTeams;
        // Unlike the plain text columns, list columns pass even a null string into the converter,
        // so what a NULL column becomes depends on that converter.
        _tmpOurTeams = dao.__ourTeamListConverter.fromJson2(_tmp_1);
        _result.setOurTeams(_tmpOurTeams);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTournamentCalendars)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTournamentCalendars);
        }
        final List<FieldCcTournamentCalendar> _tmpTournamentCalendars;
        _tmpTournamentCalendars = dao.__tournamentCalendarListConverter.fromJson16(_tmp_2);
        _result.setTournamentCalendars(_tmpTournamentCalendars);
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfSponsors)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfSponsors);
        }
        final List<Sponsor> _tmpSponsors;
        _tmpSponsors = dao.__sponsorListConverter.fromJson18(_tmp_3);
        _result.setSponsors(_tmpSponsors);
        final String _tmpCrest_version;
        if (_cursor.isNull(_cursorIndexOfCrestVersion)) {
          _tmpCrest_version = null;
        } else {
          _tmpCrest_version = _cursor.getString(_cursorIndexOfCrestVersion);
        }
        _result.setCrest_version(_tmpCrest_version);
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfAppConfiguration)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfAppConfiguration);
        }
        final JsonObject _tmpAppConfiguration;
        // appConfiguration is stored as JSON text and rebuilt into a Gson JsonObject by the DAO's
        // converter.
        _tmpAppConfiguration = dao.__jsonObjectConverter.fromJson34(_tmp_4);
        _result.setAppConfiguration(_tmpAppConfiguration);
        final String _tmpDefault_identity_provider;
        if (_cursor.isNull(_cursorIndexOfDefaultIdentityProvider)) {
          _tmpDefault_identity_provider = null;
        } else {
          _tmpDefault_identity_provider = _cursor.getString(_cursorIndexOfDefaultIdentityProvider);
        }
        _result.setDefault_identity_provider(_tmpDefault_identity_provider);
        final String _tmp_5;
        if (_cursor.isNull(_cursorIndexOfIdentityProviders)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getString(_cursorIndexOfIdentityProviders);
        }
        final List<String> _tmpIdentity_providers;
        _tmpIdentity_providers = dao.__stringListConverter.fromJson24(_tmp_5);
        _result.setIdentity_providers(_tmpIdentity_providers);
        // The Streamamg built before the other fields is attached last, and it may be null.
        _result.setStreamamg(_tmpStreamamg);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing in finally frees the cursor both on a normal return and when a column lookup or a
      // converter throws.
      _cursor.close();
    }
  }

  @Override
  public void finalize() {
    // Returns the pooled query to Room when the garbage collector finalizes this callable, not
    // after each call.
    _statement.release();
  }
}
